/*
 * Binds each LoginAccountData to an item_account_data row: the account name, an avatar and a
 * delete button. The avatar is shown only when a head image URL exists, and taps on the delete
 * button go to the adapter's child-click listener.
 */
package velnelio.m55lp.xizjl.login

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.LoginAccountData
import velnelio.m55lp.xizjl.view.setVisibleOrGone

//账号头像信息绑定
class AccountDataAdapter(val mContext: Context?) : BaseQuickAdapter<LoginAccountData, BaseViewHolder>(R.layout.item_account_data) {

    public override fun convert(helper: BaseViewHolder?, item: LoginAccountData?) {
        if (helper == null || item == null){
            return
        }

        helper.setText(R.id.tv_account_name, item.accountName)
        // Visibility is set in both branches because recycled rows keep their last state. An empty
        // or null headImage hides the view rather than leaving another account's avatar in it.
        if (TextUtils.isEmpty(item.headImage)) {
            helper.getView<ImageView>(R.id.iv_user_head).setVisibleOrGone(false)
        } else {
            helper.getView<ImageView>(R.id.iv_user_head).setVisibleOrGone(true)
            ImageLoader.loadWithPlaceholderBitmap(mContext, item.headImage, helper.getView<ImageView>(R.id.iv_user_head))
        }

        // Registers the delete icon with BaseQuickAdapter, so the hosting screen receives its taps
        // through the item child click listener.
        helper.addOnClickListener(R.id.iv_delete_account)
    }
}

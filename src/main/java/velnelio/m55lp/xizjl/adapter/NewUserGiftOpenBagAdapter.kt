/*
 * Shows new-user gift entries as image cells whose size is set from the screen width, and passes
 * each tap to the caller's callback. The holder sizes the image once, when it is created.
 * `convert` runs on each bind: it sets the click handler and loads the entry's image.
 */
package velnelio.m55lp.xizjl.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.NewUserGiftOpenDataBean

class NewUserGiftOpenBagAdapter(data: MutableList<NewUserGiftOpenDataBean>, val onItemClick: (View, String, Int) -> Unit) :
    BaseQuickAdapter<NewUserGiftOpenDataBean, NewUserGiftOpenBagAdapter.NewUserGiftOpenBagHolder>(R.layout.item_user_open_bag, data) {

    inner class NewUserGiftOpenBagHolder(view: View) : BaseViewHolder(view) {
        val container: ImageView = view.findViewById(R.id.constraintContainer)

        init {
            // The cell is 16.8% of the screen width and 1.1587 times as tall. On a 1080 px screen
            // that gives a 181 px width and a (181 * 1.1587).toInt() = 209 px height.
            val singleW = view.context.resources.displayMetrics.widthPixels * 0.168
            val singleH = { w: Int ->  (w * 1.1587).toInt()}
            val layoutParams = container.layoutParams
            val w = singleW.toInt()
            layoutParams.width = w
            layoutParams.height = singleH(w)
            container.layoutParams = layoutParams
    }

    }

    override fun convert(helper: NewUserGiftOpenBagHolder?, item: NewUserGiftOpenDataBean?) {
        if(helper==null || item==null){
            return
        }

        helper.itemView.setOnClickListener {
            // The third argument is 19.5% of the screen width, so 210 on a 1080 px screen.
            onItemClick(helper.itemView,item.content,(helper.itemView.context.resources.displayMetrics.widthPixels*0.195).toInt())
        }

        ImageLoader.loadPlain(helper.itemView.context,item.url,helper.container)
    }

}

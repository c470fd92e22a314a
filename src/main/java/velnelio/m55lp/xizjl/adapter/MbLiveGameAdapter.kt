/*
 * Shows games grouped under section headers; each header gets a title and, except at position 0, a
 * divider line. Each game row shows a name, an icon, an optional marker image and a pulsing NEW
 * tag. The tag appears when the game is flagged new and its gameId is not in the opened-games set,
 * or when isRedPointNotice is set. Animators are kept per tag ImageView in newTagAnimators, so a
 * recycled view reuses or cancels its own animator.
 */
package velnelio.m55lp.xizjl.adapter

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.widget.ImageView
import app.core.AppCnfSpHelper
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.game.Version
import velnelio.m55lp.xizjl.game.VersionSection
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class MbLiveGameAdapter(val list: MutableList<VersionSection>?) :
    BaseSectionQuickAdapter<VersionSection, BaseViewHolder>(R.layout.layout_mblive_show_game, R.layout.item_mb_live_game_title, list) {

    /**
     * Holds the animator most recently looked up in convert; it only serves as scratch during a
     * single bind.
     */
    private var alphaAnimation: ObjectAnimator? = null //游戏 NEW 闪烁动画
    private val newTagAnimators = HashMap<ImageView, ObjectAnimator>()

    override fun convertHead(helper: BaseViewHolder?, item: VersionSection?) {
        if (helper != null) { //第一个不加分割线
            setVisibleOrGone(helper.getView(R.id.view_show_more_line), helper.layoutPosition != 0)
        }
        helper?.setText(R.id.tv_game_title, item?.header)
    }

    override fun convert(helper: BaseViewHolder?, item: VersionSection?) {
        if (helper == null || item == null) {
            return
        }
        // item.t carries the game entry; a null entry leaves the row untouched, and a non-null one
        // is expected to be a Version.
        val versionOrBean = item.t
        if (versionOrBean == null) {
            return
        }
        val version = versionOrBean as Version
        helper.setText(R.id.tv_name, version.game_name)
        ImageLoader.loadWithIntFallback(mContext, version.icon_url, helper.getView(R.id.iv_game), R.drawable.anthor_moren)
        val mGameNewTags = helper.getView(R.id.iv_game_new) as ImageView

        //0:否 1:是
        val isNew = (version.gm_isnew == 1 && !AppCnfSpHelper.getInstance().haveOpenGames.contains(version.gameId)) //等于1未读 !=1 已读
        //判断游戏NEW是否显示
        if (isNew || version.isRedPointNotice) {
            setVisibleOrGone(mGameNewTags, true)
            // One animator per tag view is created on first need and reused, pulsing alpha 0.5 to 1 to 0.5 over
            // 2 seconds and repeating forever.
            alphaAnimation = newTagAnimators[mGameNewTags]
            if (alphaAnimation == null) {
                alphaAnimation = ObjectAnimator.ofFloat(mGameNewTags, "alpha", 0.5f, 1f, 0.5f)
                alphaAnimation!!.duration = 2000
                alphaAnimation!!.repeatCount = ObjectAnimator.INFINITE
                newTagAnimators[mGameNewTags] = alphaAnimation!!
            }
            // Rebinding a view whose animator is already running leaves it running instead of
            // restarting the pulse.
            if (!alphaAnimation!!.isStarted) alphaAnimation!!.start()
        } else {
            // Stops any pulse kept for this view, so a recycled row without a NEW tag doesn't keep
            // animating.
            newTagAnimators[mGameNewTags]?.cancel()
            setVisibleOrGone(mGameNewTags, false)
        }

        val mIvMarker = helper.getView(R.id.iv_marker) as ImageView
        // A null or empty marker_icon hides the marker view.
        if (!TextUtils.isEmpty(version.marker_icon)) {
            ImageLoader.loadDefaultPlaceholder(mContext, version.marker_icon, mIvMarker)
            setVisibleOrGone(mIvMarker, true)
        } else {
            setVisibleOrGone(mIvMarker, false)
        }
    }

}

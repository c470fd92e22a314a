/*
 * Shows a bottom-sheet dialog for one owned dress-up item. The user can put it on, take it off, or
 * open a purchase dialog for it. `create` builds the dialog. When it is shown, `initView` fills in
 * the name, expiry text, a rounded background loaded with Glide and the frame preview. The state
 * button calls `setDressup`, which sends `StoreHelper.setDressUpShow` with a tab-dependent id
 * string; on success it updates `isactive`, notifies `onDressChange`, refreshes the labels and
 * dismisses. For tab 3, `dressBadgeList` belongs to the caller and is edited in place, so the
 * caller sees the changes.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.android.synthetic.main.dialog_my_dressup.*
import app.net.topic.StoreHelper
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.DressUpGoods
import velnelio.m55lp.xizjl.bean.DressUpTab
import velnelio.m55lp.xizjl.view.DressUpFrameView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dp2px
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * The constructor is private, so instances come only from `create`; `dressUpGoods` and
 * `dressBadgeList` are the caller's own objects and are changed directly.
 */
class MyDressUpDialog private constructor(
    val mContext: Context,
    val dressUpTab: DressUpTab,
    val dressUpGoods: DressUpGoods,
    val dressBadgeList: MutableList<DressUpGoods>,
    var onDressChange: ((dressUpTab: DressUpTab, dressUpGoods: DressUpGoods, dressup: Boolean) -> Unit)?
) : BaseDialog(mContext) {

    override fun getContentView(): Int {
        return R.layout.dialog_my_dressup
    }

    /**
     * Width fraction for the base dialog: 1.0 means full screen width, used together with bottom
     * placement.
     */
    override fun setDialogWith(): Float {
        return 1.0f
    }

    override fun isBottomPop(): Boolean {
        return true
    }

    override fun initDatas() {
        super.initDatas()
        // Requests the opposite of the current state: `isactive` 1 sends 0, any other value sends
        // 1.
        tv_dressup_state.setOnClickListener {
            if (dressUpGoods.isactive == 1) {
                setDressup(0)
            } else {
                setDressup(1)
            }
        }
        tv_dressup_buy.setOnClickListener {
            // Overwrites the goods `id` with `gid` before the same object is handed to the buy
            // dialog, so the caller's object is changed too.
            dressUpGoods.id = dressUpGoods.gid
            DressUpBuyDialog.create(context, dressUpTab, dressUpGoods, false)
                .also { it.show() }
                .apply {
                    // Reopen this dialog when the user backs out of the buy dialog
                    needBackCallBack = {
                        this@MyDressUpDialog.show()
                    }
                }
            // This dialog closes while the buy dialog is open; the back callback shows this same
            // instance again.
            dismiss()
        }
        view_placeholder.setOnClickListener { dismiss() }
    }

    override fun initView() {
        super.initView()
        setupDressup()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        video_dress_up_anim?.release()
    }

    fun setDressup(newState: Int) {
        // Builds the string sent to the server. Tab 1 wearing gives `frame_id`, with null becoming
        // ""; tab 3 gives the joined badge list; every other case gives "".
        val frame_id = if (dressUpTab.id == 1) {
            if (newState == 1) {
                dressUpGoods.frame_id ?: ""
            } else {
                ""
            }
        } else if (dressUpTab.id == 3) {
            // `formatBadge` changes the shared list before the request is sent, so the list
            // already holds the requested state while the call is pending.
            formatBadge(newState)
        } else {
            ""
        }

        StoreHelper.setDressUpShow(
            dressUpTab, dressUpGoods, "$frame_id", newState, {
                // `isactive` is changed only in the success callback, so a failed request leaves
                // the local state as it was.
                dressUpGoods.isactive = newState

                if (newState == 0) {
                    onDressChange?.invoke(dressUpTab, dressUpGoods, false)
                } else {
                    onDressChange?.invoke(dressUpTab, dressUpGoods, true)
                }
                // Labels are refreshed before dismissing, so a later `show()` of this instance
                // shows the new state.
                setupDressState()
                dismiss()
            }, { code, msg ->
                ToastUtil2.showDefaultToast(msg)
                // On failure, a badge added for wearing is removed from the shared list, and a
                // tab 3 badge taken off is put back.
                if (newState == 1) {
                    if (dressBadgeList != null && dressBadgeList.contains(dressUpGoods)) {
                        dressBadgeList.remove(dressUpGoods)
                    }
                } else if (dressUpTab.id == 3 && !dressBadgeList.contains(dressUpGoods)) {
                    dressBadgeList.add(dressUpGoods)
                }
            })
    }

    /**
     * Adds or removes the current badge in [dressBadgeList] and returns
     * the resulting badge ids joined by commas.
     */
    private fun formatBadge(newState: Int): String {
        val badgeBuilder = StringBuilder()

        if (newState == 1) {
            // Checks for a duplicate by `badge_id`, not by object, so a second goods object with
            // the same badge id is not added.
            var flag = false
            for (temp in dressBadgeList) {
                if (TextUtils.equals(temp.badge_id, dressUpGoods.badge_id)) {
                    flag = true
                }
            }
            if (!flag) {
                dressBadgeList.add(dressUpGoods)
            }
        } else if (newState != 1) {
            // Removes through the iterator so the list can be changed during the loop, dropping
            // every entry with a matching `badge_id`.
            val it = dressBadgeList.iterator()
            while (it.hasNext()) {
                if (TextUtils.equals(it.next().badge_id, dressUpGoods.badge_id)) {
                    it.remove()
                }
            }
        }

        // Joins with commas and no trailing comma: ids a, b, c give "a,b,c", one id gives "a", and
        // an empty list gives "".
        var i = 0
        for (temp in dressBadgeList) {
            badgeBuilder.append(temp.badge_id)
            if (i != dressBadgeList.size - 1) {
                badgeBuilder.append(",")
            }
            i++
        }
        return badgeBuilder.toString()
    }

    @SuppressLint("CheckResult")
    private fun setupDressup() {
        tv_dressup_name.text = dressUpGoods.name
        setupDressState()
        // A non-empty `deadLineDetail2` selects the two-part expiry display; otherwise only
        // `deadLine` is shown.
        if (!TextUtils.isEmpty(dressUpGoods.deadLineDetail2)) {
            tv_dress_free_time_remain.text =
                dressUpGoods.deadLineDetail2
            tv_dressup_time_remain.text =
                dressUpGoods.deadLineDetail1
        } else {
            tv_dressup_time_remain.text =
                dressUpGoods.deadLine
        }
        // The buy button is visible only when the goods `state` is 4 or 5.
        tv_dressup_buy.setVisibleOrGone(dressUpGoods.state == 4 || dressUpGoods.state == 5)

        // The fallback art is picked by tab name literal or tab id: id 4 or the first name gives
        // the bubble art, id 2 or the second name gives the car art, and anything else gives a
        // rounded grey shape.
        val placeHolder =
            if (TextUtils.equals(dressUpTab.name, "发言气泡") || dressUpTab.id == 4) {
                R.drawable.ic_dress_up_dialog_bg_bubble
            } else if (TextUtils.equals(dressUpTab.name, "座驾") || dressUpTab.id == 2) {
                R.drawable.ic_dress_up_dialog_bg_car
            } else R.drawable.shape_e9eaeb_corner8

        // The 8dp corner rounding is applied to the main image and to its thumbnail alike.
        val requestOptions =
            RequestOptions().transform(RoundedCornersTransformation(dp2px(context, 8), 0))
        if (!TextUtils.isEmpty(dressUpGoods.background)) {

            // The local fallback drawable loads as a thumbnail and appears first; the remote
            // background then replaces it. Both are set as the container's background through a
            // CustomTarget, not an ImageView.
            Glide.with(context)
                .load(dressUpGoods.background)
                .apply(requestOptions)
                .thumbnail(
                    Glide.with(context)
                        .load(placeHolder)
                        .apply(requestOptions)
                )
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        findViewById<DressUpFrameView>(R.id.cl_dressup_container)?.background =
                            resource
                    }

                    // Left empty, so the last background stays when Glide clears the request.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } else {
            // With no remote background, only the local drawable is loaded; it is also the error
            // drawable, so `onLoadFailed` still sets a background.
            Glide.with(context)
                .load(placeHolder)
                .apply(requestOptions)
                .error(placeHolder)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        findViewById<DressUpFrameView>(R.id.cl_dressup_container)?.background =
                            resource
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        findViewById<DressUpFrameView>(R.id.cl_dressup_container)?.background =
                            errorDrawable
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        // The frame view gets the tab, goods and the video view released in `onDismiss`, so the
        // preview can play its animation.
        findViewById<DressUpFrameView>(R.id.cl_dressup_container)?.initDressupView(
            dressUpTab,
            dressUpGoods,
            video_dress_up_anim,
            true
        )
    }

    /**
     * Styles the status text and the action button from `isactive` only; the safe calls skip any
     * view that is not found.
     */
    private fun setupDressState() {
        if (dressUpGoods.isactive == 1) {
            tv_dressup_desc?.text = "穿戴中"
            tv_dressup_desc?.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff567b))

            tv_dressup_state?.text = "取消穿戴"
            tv_dressup_state?.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff567b))
            tv_dressup_state?.delegate?.setSolidColor(ContextCompat.getColor(mContext, R.color.color_ff567b))
            tv_dressup_state?.delegate?.setStrokeWidth(1)
            tv_dressup_state?.delegate?.setGradientColors(
                ContextCompat.getColor(mContext, R.color.white),
                ContextCompat.getColor(mContext, R.color.white)
            )
        } else {
            tv_dressup_desc?.text = "未穿戴"
            tv_dressup_desc?.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))

            // The label choice follows the `deadLineDetail2` check used for the expiry text in
            // `setupDressup`.
            if (!TextUtils.isEmpty(dressUpGoods.deadLineDetail2)) {
                tv_dressup_state?.text = "免费穿戴"
            } else {
                tv_dressup_state?.text = "穿戴"
            }
            tv_dressup_state?.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            tv_dressup_state?.delegate?.setStrokeWidth(0)
            tv_dressup_state?.delegate?.setGradientColors(
                ContextCompat.getColor(mContext, R.color.color_ff567b),
                ContextCompat.getColor(mContext, R.color.color_FFAD9B)
            )
        }
    }

    companion object {
        const val A_HUNDRED_MILLION = 100000000L
        const val TENTHOUSAND = 10000L
        /**
         * The only way to build the dialog; passing null for `onDressChange` means no one is told
         * of successful changes.
         */
        fun create(
            context: Context,
            dressUpTab: DressUpTab,
            dressUpGoods: DressUpGoods,
            dressBadgeList: MutableList<DressUpGoods>,
            onDressChange: ((dressUpTab: DressUpTab, dressUpGoods: DressUpGoods, dressup: Boolean) -> Unit)?
        ): MyDressUpDialog {
            return MyDressUpDialog(
                context,
                dressUpTab,
                dressUpGoods,
                dressBadgeList,
                onDressChange
            )
        }
    }
}

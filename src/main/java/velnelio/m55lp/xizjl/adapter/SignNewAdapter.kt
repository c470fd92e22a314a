/*
 * Binds one cell per sign-in reward with its day label, icon and amount text. The cell's status is
 * read from signMap, keyed by the 1-based position as a string. The status chooses the result icon
 * and starts or stops a rotating glow. The cell at index signMap.size - 1 also gets a highlight
 * and a looping SVGA stroke while its status is 2. setDataList swaps both sources but does not
 * notify, so the caller must refresh the adapter.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import app.live.core.module.listener.OnRecyclerViewItemClick
import app.util.ClickGuard
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.viewholder.SignDayNewHolder
import velnelio.m55lp.xizjl.bean.SignGiftData
import velnelio.m55lp.xizjl.view.VoiceSouceSVGView

class SignNewAdapter(
    context: Context,
    signGiftInfo: ArrayList<SignGiftData>?,
    list: Map<String, Int>?,
    onRecyclerViewItemClick: OnRecyclerViewItemClick
) : RecyclerView.Adapter<SignDayNewHolder>() {

    private var mContext: Context = context
    private var datas: List<SignGiftData>? = signGiftInfo
    private var signMap: Map<String, Int>? = list
    private var mListener: OnRecyclerViewItemClick = onRecyclerViewItemClick

    /**
     * Index i holds the Chinese numeral for digit i, so day labels cover days 0 to 9.
     */
    var cnNumberChar = charArrayOf('零', '一', '二', '三', '四', '五', '六', '七', '八', '九')

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    /**
     * A missing map or missing key gives defaultValue.
     */
    private fun getMapValue(map: Map<String, Int>?, key: String, defaultValue: Int): Int {
        return map?.get(key) ?: defaultValue
    }

    /**
     * Example: i = 3 gives "第三天".
     */
    private fun fromatDayId(i: Int): String {
        return String.format("第%c天", cnNumberChar[i])
    }

    /**
     * The fifth cell (position 4) is shifted right by half its width plus 2dp, and all others get
     * zero margin, so recycled cells do not keep the offset.
     */
    private fun resetCellMargin(position: Int, holder: SignDayNewHolder) {
        holder.rootView?.let {
            var rootVm: ViewGroup.MarginLayoutParams =
                it.layoutParams as RecyclerView.LayoutParams
            if (position == 4) {
                rootVm.leftMargin = rootVm.width / 2 + ClickGuard.dpToPx(mContext, 2f)
            } else {
                rootVm.leftMargin = 0
            }
        }
    }


    override fun onBindViewHolder(holder: SignDayNewHolder, position: Int) {
        datas?.let {
            if (position < it.size) {
                val data = it[position]
                resetCellMargin(position, holder)

                holder.mSignDayId?.let {
                    // A null day shows the label for 0.
                    it.text = fromatDayId(data?.day ?: 0)
                }

                ImageLoader.loadImage(mContext, data?.pic, holder.mAwardIcon)
                // Order of checks: gift type shows "num个"; otherwise non-empty days shows "days天";
                // otherwise non-empty unit shows num followed by unit; otherwise the raw num.
                var contentTxt = when {
                    TextUtils.equals(data?.type, "gift") -> {
                        "${data?.num}个"
                    }
                    TextUtils.isEmpty(data?.days).not() -> {
                        "${data?.days}天"
                    }
                    TextUtils.isEmpty(data?.unit).not() -> {
                        "${data?.num}${data?.unit}"
                    }
                    else -> {
                        data?.num
                    }
                }
                holder.mAwardContentTv?.text = contentTxt

                val datakey: String = (position + 1).toString()
                // Example: position 0 reads key "1". A key missing from the map counts as status
                // 2.
                val signStatus = getMapValue(signMap, datakey, 2)

                // Only the last mapped cell can be highlighted, and only with status 2. Example: a
                // 3-entry map highlights position 2. A null map makes position 0 the target.
                if (position == (signMap?.size ?: 1) - 1) {
                    if (signStatus == 2) {
                        holder.mSelectDayBg?.visibility = View.VISIBLE
                        holder.mSvgSignStroke?.visibility = View.VISIBLE
                        // Loop count 0 keeps the stroke animation repeating.
                        holder.mSvgSignStroke?.setLoop(0)
                        startSoucesSvga(holder.mSvgSignStroke)
                    } else {
                        holder.mSelectDayBg?.visibility = View.GONE
                        holder.mSvgSignStroke?.visibility = View.GONE
                        stopSoucesSvga(holder.mSvgSignStroke)
                    }
                } else {
                    holder.mSelectDayBg?.visibility = View.GONE
                    holder.mSvgSignStroke?.visibility = View.GONE
                    stopSoucesSvga(holder.mSvgSignStroke)
                }

                // Status 1 or -1 shows the signed icon and 0 shows the buy-day icon; any other
                // status hides the icon.
                if (signStatus == 1 || signStatus == -1) {
                    holder.mSignResultIv?.visibility = View.VISIBLE
                    holder.mSignResultIv?.setImageResource(R.drawable.ic_sign_over_sign)
                } else if (signStatus == 0) {
                    holder.mSignResultIv?.visibility = View.VISIBLE
                    holder.mSignResultIv?.setImageResource(R.drawable.ic_sign_buy_day)
                } else {
                    holder.mSignResultIv?.visibility = View.GONE
                }

               // Signed cells stop the glow. Every other cell starts a new endless 8-second linear
               // spin around the view's center on each bind.
               if (signStatus == 1 || signStatus == -1) {
                   holder.mAwardLigntBg?.clearAnimation()
               } else {
                   val ra = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                       .RELATIVE_TO_SELF, 0.5f)
                   // 设置执行时间
                   ra.duration = 8000
                   // 设置是否在当前位置停留
                   ra.fillAfter = false
                   // 设置重复次数
                   ra.repeatCount = Animation.INFINITE
                   // 设置重复模式
                   ra.repeatMode = Animation.RESTART
                   // 设置插入器
                   ra.interpolator = LinearInterpolator()
                   holder.mAwardLigntBg?.startAnimation(ra)
               }

            }
        }

    }

    /**
     * Only replaces the references; call notifyDataSetChanged afterwards to redraw.
     */
    fun setDataList(mSignDatas: List<SignGiftData>?, map: Map<String, Int>?) {
        datas = mSignDatas
        signMap = map
    }

    /**
     * 播放svga动画
     */
    fun startSoucesSvga(svga: VoiceSouceSVGView?) {
        svga?.playSvga("sign_new_stroke.svga")
    }

    fun stopSoucesSvga(svga: VoiceSouceSVGView?) {
        svga?.stopSvga()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignDayNewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.sign_day_new_cell, parent, false)
        // The holder receives the click listener so cell taps reach it.
        return SignDayNewHolder(view, mListener)
    }

}

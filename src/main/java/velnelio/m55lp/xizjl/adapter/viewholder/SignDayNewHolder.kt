/*
 * Holds the views of one RecyclerView item and reports taps on the whole item to the optional
 * listener. The constructor looks up every child view once from the item layout, so binding code
 * only sets data on the public fields.
 */
package velnelio.m55lp.xizjl.adapter.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.live.core.module.listener.OnRecyclerViewItemClick

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.VoiceSouceSVGView

class SignDayNewHolder(
    itemView: View,
    private val mListener: OnRecyclerViewItemClick?
) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {
    /**
     * A nullable alias of itemView that the lookups below go through.
     */
    var rootView: View? = itemView
    var mSignDayId: TextView? = null
    var mAwardIcon: ImageView? = null
    var mAwardContentTv: TextView? = null
    var mSelectDayBg: ImageView? = null
    var mSignResultIv: ImageButton? = null
    var mContentRoot: View? = null
    var mAwardLigntBg: ImageView? = null
    var mSvgSignStroke: VoiceSouceSVGView? = null

    init {
        mSignDayId = itemView.findViewById<TextView>(R.id.tv_sign_day_id)
        mAwardIcon = rootView?.findViewById(R.id.iv_day_award_icon)
        mAwardContentTv = rootView?.findViewById(R.id.tv_day_award)
        mSelectDayBg = rootView?.findViewById(R.id.iv_select_bg)
        mSignResultIv = rootView?.findViewById(R.id.iv_sign_result)
        mContentRoot = rootView?.findViewById(R.id.cv_content)
        mAwardLigntBg = rootView?.findViewById(R.id.iv_day_award_icon_bg)
        mSvgSignStroke = rootView?.findViewById(R.id.svg_sign_stroke)
        // Only the root view gets a listener, so a tap on any child without its own listener ends
        // up in onClick.
        rootView?.setOnClickListener(this)
    }

    /**
     * getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not bound, so
     * the listener can receive -1. With no listener the tap is ignored.
     */
    override fun onClick(v: View) {
        mListener?.onItemClick(getAdapterPosition(), v)
    }
}

/*
 * Shows a settings list in a RecyclerView, where each bean with a non-null title becomes a header
 * row and every other bean becomes a checkbox option row. Binding reads the bean at the row's
 * position, sets the checkbox from `value == 1`, and sends taps to the two listener fields with
 * the bean's `index`, `value` and `option`. Rows whose option is "allowPart" or "notAllowPart"
 * also get a whole-row tap handler, and when on they show a subtitle and a comma-joined list of
 * nicknames from the matching allow list. The listeners are read when a tap happens, so they may
 * be set before or after rows are bound.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.IsAllowListBean
import velnelio.m55lp.xizjl.bean.ParsePrivateSetBean

class TimVoiceSetAdapter(
    private val context: Context, datas: ArrayList<ParsePrivateSetBean>,
    allowDatas: ArrayList<IsAllowListBean>,
    noAllowdatas: ArrayList<IsAllowListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var datas: ArrayList<ParsePrivateSetBean>? = datas
    private var allowDatas: ArrayList<IsAllowListBean>? = allowDatas
    private var noAllowdatas: ArrayList<IsAllowListBean>? = noAllowdatas
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnCheckClickListener: OnCheckClickListener? = null
    /**
     * Returns the adapter's own list reference, so changes made through it affect what is bound
     * next.
     */
    fun getData(): ArrayList<ParsePrivateSetBean>? {
        return datas
    }

    /**
     * Gives 0 when the list is null, so a null list shows as an empty RecyclerView.
     */
    override fun getItemCount(): Int {
        return if (datas != null) {
            if (datas!!.size > 0) {
                datas!!.size
            } else {
                0
            }
        } else 0
    }

    /**
     * Type 0 is an option row and type 1 is a header row; `onCreateViewHolder` relies on exactly
     * this mapping.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = datas?.get(position)
        return if (bean?.title == null) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = if (datas != null) datas!![position] else null
        if (holder is TimPrivateSetViewHolder) {
            val viewHolder = holder as TimPrivateSetViewHolder
            viewHolder.privateset_check?.setChecked(bean != null && bean.value == 1)
            // Rows past position 7 are numbered from their position rather than from `bean.index`,
            // e.g. position 9 shows "2." and position 5 shows its bean's index.
            if (position > 7) {
                viewHolder.tv_name?.setText((position - 7).toString() + "." + bean?.optioname)
            } else {
                viewHolder.tv_name?.setText(bean?.index.toString() + "." + bean?.optioname)
            }
            // The listener is replaced on every bind because holders are recycled. The inner
            // `position` is the bean's `index`, not the adapter position, and `bean.value` is read
            // when the tap happens.
            viewHolder.privateset_check?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (bean != null) {
                        val position = bean.index
                        if (mOnCheckClickListener != null) mOnCheckClickListener!!.onCheckClick(
                            position,
                            bean.value, bean.option!!
                        )
                    }
                }
            })
            // Only the two partial-visibility options react to a tap on the whole row; all other
            // option rows clear that handler in the else branch.
            if (TextUtils.equals(bean?.option, "allowPart") || TextUtils.equals(
                    bean?.option,
                    "notAllowPart"
                )
            ) {
                if (holder.itemView != null) holder.itemView.setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (bean != null) {
                            val position = bean.index
                            if (mOnItemClickListener != null) mOnItemClickListener!!.onItemClick(
                                position, bean.value,
                                bean.option!!
                            )
                        }
                    }
                })
                // The subtitle is visible only while the option is on (`value == 1`).
                if (bean != null && bean.value == 1) {
                    viewHolder.voiceset_title.setVisibility(View.VISIBLE)
                } else {
                    viewHolder.voiceset_title.setVisibility(View.GONE)
                }
                // The name list is hidden first so it stays hidden when the matching list is null
                // or empty, and so a recycled holder does not keep names from an earlier row.
                viewHolder.nameList.setVisibility(View.GONE)
                if (allowDatas != null && allowDatas!!.size > 0 && TextUtils.equals(
                        bean?.option,
                        "allowPart"
                    )
                ) {
                    // Joins nicknames with a full-width comma, e.g. nicknames A, B and C give
                    // "A，B，C"; a single entry gives just its nickname.
                    var name = allowDatas!![0].nickname
                    for (i in 1 until allowDatas!!.size) {
                        name = name + "，" + allowDatas!![i].nickname
                    }
                    viewHolder.nameList.setText(name)
                    if (bean != null && bean.value == 1) {
                        viewHolder.nameList.setVisibility(View.VISIBLE)
                    } else {
                        viewHolder.nameList.setVisibility(View.GONE)
                    }
                }
                // Same join-and-show rule as above, but it uses the not-allowed list and applies
                // only to the "notAllowPart" row.
                if (noAllowdatas != null && noAllowdatas!!.size > 0 && TextUtils.equals(
                        bean?.option,
                        "notAllowPart"
                    )
                ) {
                    var name = noAllowdatas!![0].nickname
                    for (i in 1 until noAllowdatas!!.size) {
                        name = name + "，" + noAllowdatas!![i].nickname
                    }
                    viewHolder.nameList.setText(name)
                    if (bean != null && bean.value == 1) {
                        viewHolder.nameList.setVisibility(View.VISIBLE)
                    } else {
                        viewHolder.nameList.setVisibility(View.GONE)
                    }
                }
            } else {
                viewHolder.voiceset_title.setVisibility(View.GONE)
                viewHolder.nameList.setVisibility(View.GONE)
                // Clears any row-tap handler left from an earlier bind of this recycled holder.
                holder.itemView.setOnClickListener(null)
            }
        } else if (holder is TimPrivateSetViewTitleHolder) {
            val viewTitleHolder = holder as TimPrivateSetViewTitleHolder
            // Header rows show only the bean's title; they get no tap handling.
            viewTitleHolder.rv_title?.setText(if (bean != null) bean.title else null)
        }
    }

    /**
     * Any view type other than 0 inflates the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == 0) {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.item_recycle_voiceset, parent, false)
            holder = TimPrivateSetViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(context)
                .inflate(R.layout.item_recycle_privatesettitle, parent, false)
            holder = TimPrivateSetViewTitleHolder(view)
        }
        return holder
    }

    /**
     * Holds the four views of an option row, looked up once when the holder is created.
     */
    class TimPrivateSetViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val privateset_check: CheckBox
        val tv_name: TextView
        val voiceset_title: TextView
        val nameList: TextView

        init {
            privateset_check = itemView.findViewById(R.id.item_voiceset_check)
            tv_name = itemView.findViewById(R.id.item_voiceset_tv_name)
            voiceset_title = itemView.findViewById(R.id.item_voiceset_title)
            nameList = itemView.findViewById(R.id.item_voiceset_name)
        }
    }

    /**
     * Holds the single title view of a header row.
     */
    class TimPrivateSetViewTitleHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val rv_title: TextView

        init {
            rv_title = itemView.findViewById(R.id.tim_privateset_rv_title)
        }
    }

    /**
     * Receives whole-row taps on the partial-visibility options, passing the bean's index, current
     * value and option string.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, onoff: Int, name: String)
    }

    /**
     * Receives checkbox taps with the same arguments as the row-tap callback.
     */
    interface OnCheckClickListener {
        fun onCheckClick(position: Int, onoff: Int, name: String)
    }

    /**
     * Sets the checkbox-tap handler; a later call replaces the earlier one.
     */
    fun setOnCheckClickListener(mOnItemClickListener: OnCheckClickListener) {
        mOnCheckClickListener = mOnItemClickListener
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }
}

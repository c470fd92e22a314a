/*
 * Shows a list of ParsePrivateSetBean entries as a mix of header rows and checkbox option rows.
 * getItemViewType picks the row kind from whether a bean has a title, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it. A tap on an option's checkbox is forwarded
 * to the registered OnItemClickListener with the bean's index and value; the adapter itself never
 * changes the beans.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ParsePrivateSetBean

class TimPrivateSetAdapter(
    private var context: Context,
    private var datas: ArrayList<ParsePrivateSetBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var type = 0

    fun getData(): ArrayList<ParsePrivateSetBean>? {
        return datas
    }

    override fun getItemCount(): Int {
        return if (datas != null && datas.size > 0) {
            datas.size
        } else {
            0
        }
    }

    /**
     * A bean with a null title is an option row (type 0); any non-null title, even an empty one,
     * makes a header row (type 1).
     */
    override fun getItemViewType(position: Int): Int {
        val bean: ParsePrivateSetBean? = datas?.get(position)
        val type: String? = bean?.getTitle()
        return if (type == null) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean: ParsePrivateSetBean? = datas?.get(position)

        if (holder is TimPrivateSetViewHolder) {
            val viewHolder: TimPrivateSetViewHolder = holder as TimPrivateSetViewHolder
            // Checked only when the bean's value is exactly 1; any other value leaves it
            // unchecked.
            viewHolder.privateset_check.isChecked = bean != null && 1 == bean.getValue()
            viewHolder.tv_name.text =
                (if (bean != null) bean.getIndex() - 0 else null).toString() + "." + (if (bean != null) bean.getOptioname() else null)
            // Indexes 7, 8 and 9 are relabeled 1., 2. and 3.; e.g. index 8 with option name "A"
            // shows "2.A", while other indexes keep the "index.name" label set above.
            val index= if (bean != null) bean.getIndex() else null
            if (null == index || index != 7) {
                if (null == index || index != 8) {
                    if (null != index && index == 9) {
                        viewHolder.tv_name.text = "3." + if (bean != null) bean.getOptioname() else null
                    }
                } else {
                    viewHolder.tv_name.text = "2." + if (bean != null) bean.getOptioname() else null
                }
            } else {
                viewHolder.tv_name.text = "1." + if (bean != null) bean.getOptioname() else null
            }
            // The bean's own index, not the adapter position, is sent, with its value read at
            // click time; nothing here updates that value, so the listener receives the value from
            // before the tap while the checkbox has already toggled.
            viewHolder.privateset_check.setOnClickListener(object :View.OnClickListener{

                override fun onClick(v: View) {
                    if( bean!=null){
                        var index:Int=bean.getIndex()
                        // Without a registered listener the tap only toggles the checkbox.
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener!!.onItemClick(index, bean!!.getValue())
                        }
                    }

                }

            })
        } else if (holder is TimPrivateSetViewTitleHolder) {
            val viewTitleHolder: TimPrivateSetViewTitleHolder = holder as TimPrivateSetViewTitleHolder
            viewTitleHolder.rv_title.text = if (bean != null) bean.getTitle() else null
        }
    }

    /**
     * View type 0 inflates the option layout; any other type inflates the header layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_recycle_privateset, parent, false)
            holder = TimPrivateSetViewHolder(view)
        } else {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_recycle_privatesettitle, parent, false)
            holder = TimPrivateSetViewTitleHolder(view)
        }
        return holder
    }

    private var mOnItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * The first argument carries the bean's index, not a list position.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, onoff: Int)
    }
    class TimPrivateSetViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val privateset_check: CheckBox
        val tv_name: TextView

        init {
            privateset_check = itemView.findViewById(R.id.item_privateset_check)
            tv_name = itemView.findViewById(R.id.item_privateset_tv_name)
        }
    }

    class TimPrivateSetViewTitleHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val rv_title: TextView

        init {
            rv_title = itemView.findViewById(R.id.tim_privateset_rv_title)
        }
    }

}

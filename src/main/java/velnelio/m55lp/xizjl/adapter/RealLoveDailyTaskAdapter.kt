/*
 * Fills the rows of a daily-task list from RealLoveDailyTaskInfo list entries. Each row's icon,
 * name, description and dividers are chosen from the task id, and the completion button from
 * isAnchor and the task's status. Row taps go to an optional OnItemClickListener, which receives
 * the bound position and the item.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.listener.OnItemClickListener
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RealLoveDailyTaskInfo
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * isAnchor is a var, so a caller can change it, but a row only shows the new value after it is
 * bound again.
 */
class RealLoveDailyTaskAdapter(val context: Context,var isAnchor:Boolean,taskList:ArrayList<RealLoveDailyTaskInfo.DataBean.ListBean>):RecyclerView.Adapter<RealLoveDailyTaskAdapter.RealLoveDailyTaskHolder>() {
    /**
     * Declared without a value and assigned in the init block from the constructor argument of the
     * same name.
     */
    var taskList:ArrayList<RealLoveDailyTaskInfo.DataBean.ListBean>
    /**
     * Null until setOnItemClickListener is called; taps before that do nothing.
     */
    private var onItemClickListener: OnItemClickListener<RealLoveDailyTaskInfo.DataBean.ListBean>?=null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<RealLoveDailyTaskInfo.DataBean.ListBean>?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return taskList.size
    }

    override fun onBindViewHolder(holder: RealLoveDailyTaskHolder, position: Int) {
        // Views are looked up with findViewById on every bind, because the holder keeps only its
        // root view.
        var item = taskList.get(position)
        // Ids 6 to 9 each get a fixed icon and text. Any other id falls through to the last
        // branch, which asks the user to update the app.
        if (item.id == 6) {
            //打卡
            holder.view.findViewById<ImageView>(R.id.iv_reallove_task_icon).setImageResource(R.drawable.icon_reallove_task_daka)
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_name).setText("打卡")
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_desc).setText("每日进入直播间自动打卡可获得10点真爱值")
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_giftremind).setVisibility(View.GONE)
            holder.view.findViewById<View>(R.id.view_line).setVisibility(View.VISIBLE)
        }else if (item.id == 7) {
            //陪伴
            holder.view.findViewById<ImageView>(R.id.iv_reallove_task_icon).setImageResource(R.drawable.icon_reallove_task_peiban)
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_name).setText("陪伴")
            // completed/total are shown as progress, e.g. completed 1 and total 1 show "（1/1）".
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_desc).setText("每日观看5分钟可获得3点真爱值（${item.completed}/${item.total}）")
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_giftremind).setVisibility(View.GONE)
            holder.view.findViewById<View>(R.id.view_line).setVisibility(View.VISIBLE)
        }else if (item.id == 8) {
            //互动
            holder.view.findViewById<ImageView>(R.id.iv_reallove_task_icon).setImageResource(R.drawable.icon_reallove_task_hudong)
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_name).setText("互动")
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_desc).setText("每日在直播间发言一次可获得3点真爱值（${item.completed}/${item.total}）")
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_giftremind).setVisibility(View.GONE)
            holder.view.findViewById<View>(R.id.view_line).setVisibility(View.VISIBLE)
        }else if (item.id == 9) {
            //赠送
            holder.view.findViewById<ImageView>(R.id.iv_reallove_task_icon).setImageResource(R.drawable.icon_reallove_task_zengsong)
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_name).setText("赠送")
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_desc).setText("每日在直播间赠送礼物可以获得真爱值（${item.completed}/${item.total}）")
            // Task 9 is the only one that shows the gift reminder and hides the divider.
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_giftremind).setVisibility(View.VISIBLE)
            holder.view.findViewById<View>(R.id.view_line).setVisibility(View.GONE)
        }else {
            //更新
            holder.view.findViewById<ImageView>(R.id.iv_reallove_task_icon).setImageResource(R.drawable.icon_reallove_task_daka)
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_name).setText("新任务")
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_desc).setText("请更新app至最新版本")
            holder.view.findViewById<TextView>(R.id.tv_reallove_task_giftremind).setVisibility(View.GONE)
            holder.view.findViewById<View>(R.id.view_line).setVisibility(View.VISIBLE)
        }

        // An anchor sees no status button at all. Because this branch only hides the button and
        // never shows it, the view is left GONE after an anchor bind.
        if (isAnchor) {
            //主播不能完成任务状态
            holder.view.findViewById<RoundTextView>(R.id.tv_reallove_task_state).setVisibility(View.GONE)
        } else {
            if (item.status == 1) {
                //已完成
                holder.view.findViewById<RoundTextView>(R.id.tv_reallove_task_state).delegate.backgroundColor=context.resources.getColor(R.color.white)
                holder.view.findViewById<RoundTextView>(R.id.tv_reallove_task_state).setTextColor(context.resources.getColor(R.color.c_ff638a))
                holder.view.findViewById<RoundTextView>(R.id.tv_reallove_task_state).setText("已完成")
            }else{
                holder.view.findViewById<RoundTextView>(R.id.tv_reallove_task_state).delegate.backgroundColor=context.resources.getColor(R.color.c_ff638a)
                holder.view.findViewById<RoundTextView>(R.id.tv_reallove_task_state).setTextColor(context.resources.getColor(R.color.white))
                //未完成
                holder.view.findViewById<RoundTextView>(R.id.tv_reallove_task_state).setText("去完成")
            }
        }

        holder.view.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // position is the value captured at bind time, not the holder's current adapter
                // position.
                if (onItemClickListener != null) onItemClickListener!!.onItemClick(position, item)

            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RealLoveDailyTaskHolder {
        // Inflated with attachToRoot false, so that the RecyclerView adds the row itself.
        var inflate = LayoutInflater.from(context).inflate(R.layout.item_reallove_daily_task, parent, false)
        return RealLoveDailyTaskHolder(inflate)
    }

    /**
     * Holds only the row root; child views are found during binding.
     */
    class RealLoveDailyTaskHolder(val view: View):RecyclerView.ViewHolder(view)

    init {
        /**
         * Runs at construction and stores the passed list itself, so changes the caller makes to
         * that list show here.
         */
        this.taskList=taskList
    }
}

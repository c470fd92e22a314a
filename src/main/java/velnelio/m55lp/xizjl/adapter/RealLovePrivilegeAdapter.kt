/*
 * Shows privileges as tiles in rows of four, each with an icon, a title and a "lv.N解锁" label. The
 * label hides once the privilege's unlockLevel is at or below userLoveLevel. The last row of tiles
 * gets a 100dp bottom padding, found from the list size by isLastRow.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_reallove_privilege.view.*
import app.util.ImageLoader
import ripple.DensityUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RealLovePrivilegeInfo

/**
 * 真爱粉：特权数据適配器
 */
class RealLovePrivilegeAdapter(val context: Context, var privilegeList: ArrayList<RealLovePrivilegeInfo.DataBean.ListBean>) : RecyclerView.Adapter<RealLovePrivilegeAdapter.RealLovePrivilegeHolder>() {
    /**
     * Read only while binding, so after changing it the caller must refresh the list for the
     * unlock labels to update.
     */
    var userLoveLevel=0


    class RealLovePrivilegeHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * 判断是否为最后一行,最后一行的数量少于4则整除4不为0,如果整除4等于0，则表示最后一行正好占满
     */
    private fun isLastRow(position: Int): Boolean {
        /**
         * With 8 items the rows divide evenly and positions 4 to 7 count as last; with 10 items
         * 10/4 is 2, so positions 8 and 9 count as last.
         */
        if ((privilegeList.size % 4) == 0) {
            if (position / 4 >= privilegeList.size / 4 - 1) {
                return true
            }
        } else if (position / 4 >= privilegeList.size / 4) {
            return true
        }
        return false
    }


    override fun getItemCount(): Int {
        return privilegeList.size
    }

    override fun onBindViewHolder(holder: RealLovePrivilegeHolder, position: Int) {
        holder.view.tv_reallove_privilege_level.text = "lv." + privilegeList[position].unlockLevel + "解锁"
        holder.view.tv_reallove_privilege_name.text = privilegeList[position].title
        ImageLoader.loadSimpleCache(context, privilegeList[position].icon, holder.view.iv_reallove_privilege)
        // Padding is set in both branches because holders are reused between last and non-last
        // positions.
        if (isLastRow(position)) {
            holder.view.cl_reallove_privilege.setPadding(0, 0, 0, DensityUtil2.dpToPx(100f))
        } else {
            holder.view.cl_reallove_privilege.setPadding(0, 0, 0, 0)

        }
        // Equal levels count as unlocked: unlockLevel 3 with userLoveLevel 3 hides the label.
        if(privilegeList[position].unlockLevel<=userLoveLevel){
            holder.view.tv_reallove_privilege_level.visibility=View.GONE
        }else{
            holder.view.tv_reallove_privilege_level.visibility=View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RealLovePrivilegeHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_reallove_privilege, parent, false)
        return RealLovePrivilegeHolder(view)
    }
}

/*
 * Shows each IconList entry as a RecyclerView row holding an image loaded from its img_url and its
 * name as text, read from the list by position.
 */
package velnelio.m55lp.xizjl.adapter.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.IconList

/**
 * Description:守护购买特权
 */
class GuardBuyPrivilegeAdapter(
    val context: Context,
    val guardPrivileges: ArrayList<IconList>
) : RecyclerView.Adapter<GuardBuyPrivilegeAdapter.GuardBuyPrivilegeHolder>() {

    /**
     * The count reads the list directly, so later changes to guardPrivileges appear only after the
     * adapter is notified.
     */
    override fun getItemCount(): Int {
        return guardPrivileges.size
    }

    /**
     * Both child views are looked up by id on every bind, because the holder keeps only the row's
     * root view.
     */
    override fun onBindViewHolder(holder: GuardBuyPrivilegeHolder, position: Int) {
        ImageLoader.loadWithPlaceholderBitmap(
            context,
            guardPrivileges[position].img_url,
            holder.view.findViewById(R.id.privilege_iv)
        )
        val descTv = holder.view.findViewById<TextView>(R.id.privilege_tv)
        descTv.text = guardPrivileges[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuardBuyPrivilegeHolder {
        // attachToRoot is false so the row takes the parent's layout params while RecyclerView
        // attaches it itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_guard_buy_privilege, parent, false)
        return GuardBuyPrivilegeHolder(view)
    }

    class GuardBuyPrivilegeHolder(val view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Wraps one inflated card; the adapter finds its child views through contentView.
 */
package velnelio.m55lp.xizjl.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GiftSkinHolder constructor(val contentView: View) : RecyclerView.ViewHolder(contentView)

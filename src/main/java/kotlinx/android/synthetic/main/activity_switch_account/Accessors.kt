// Stands in for the kotlinx.android.synthetic accessors of layout activity_switch_account: each id looked up with findViewById.
package kotlinx.android.synthetic.main.activity_switch_account

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R

/**
 * iv_append_account and tv_append_account are separate ids for an ImageView and a TextView; a
 * click listener set on one does not cover the other.
 */
val Activity.iv_append_account: ImageView get() = findViewById<ImageView>(R.id.iv_append_account)
val Fragment.iv_append_account: ImageView get() = findViewOrNull(R.id.iv_append_account)
val Dialog.iv_append_account: ImageView get() = findViewById<ImageView>(R.id.iv_append_account)
/**
 * Each receiver type gets its own extension: Activity and Dialog search their window's views,
 * while Fragment goes through findViewOrNull, so importing this package gives all three forms
 * under one name and the receiver picks which runs.
 */
val Activity.iv_switch_account_back: ImageView get() = findViewById<ImageView>(R.id.iv_switch_account_back)
val Fragment.iv_switch_account_back: ImageView get() = findViewOrNull(R.id.iv_switch_account_back)
val Dialog.iv_switch_account_back: ImageView get() = findViewById<ImageView>(R.id.iv_switch_account_back)
/**
 * recycler_account_check is a RecyclerView; because every read looks it up again, setting its
 * layout manager and adapter through two separate reads still reaches the same view while the tree
 * is unchanged.
 */
val Activity.recycler_account_check: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_account_check)
val Fragment.recycler_account_check: RecyclerView get() = findViewOrNull(R.id.recycler_account_check)
val Dialog.recycler_account_check: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_account_check)
val Activity.tv_account_manager: TextView get() = findViewById<TextView>(R.id.tv_account_manager)
val Fragment.tv_account_manager: TextView get() = findViewOrNull(R.id.tv_account_manager)
val Dialog.tv_account_manager: TextView get() = findViewById<TextView>(R.id.tv_account_manager)
val Activity.tv_append_account: TextView get() = findViewById<TextView>(R.id.tv_append_account)
val Fragment.tv_append_account: TextView get() = findViewOrNull(R.id.tv_append_account)
val Dialog.tv_append_account: TextView get() = findViewById<TextView>(R.id.tv_append_account)
val Activity.tv_check_account: TextView get() = findViewById<TextView>(R.id.tv_check_account)
val Fragment.tv_check_account: TextView get() = findViewOrNull(R.id.tv_check_account)
val Dialog.tv_check_account: TextView get() = findViewById<TextView>(R.id.tv_check_account)
/**
 * tv_placeholder is an ordinary TextView, so any TextView subclass under this id passes the cast,
 * and it follows the same null rules as the other properties in this package.
 */
val Activity.tv_placeholder: TextView get() = findViewById<TextView>(R.id.tv_placeholder)
val Fragment.tv_placeholder: TextView get() = findViewOrNull(R.id.tv_placeholder)
val Dialog.tv_placeholder: TextView get() = findViewById<TextView>(R.id.tv_placeholder)

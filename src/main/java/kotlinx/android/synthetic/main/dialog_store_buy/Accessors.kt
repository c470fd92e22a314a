// Stands in for the kotlinx.android.synthetic accessors of layout dialog_store_buy: each id looked up with findViewById.
package kotlinx.android.synthetic.main.dialog_store_buy

import kotlinx.android.synthetic.findViewOrNull
import android.view.View
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * cl_buy_container is cast to the app's RoundConstraintLayout, so a stock ConstraintLayout under
 * this id would make the read throw ClassCastException.
 */
val Activity.cl_buy_container: RoundConstraintLayout get() = findViewById<RoundConstraintLayout>(R.id.cl_buy_container)
val Fragment.cl_buy_container: RoundConstraintLayout get() = findViewOrNull(R.id.cl_buy_container)
val Dialog.cl_buy_container: RoundConstraintLayout get() = findViewById<RoundConstraintLayout>(R.id.cl_buy_container)
/**
 * iv_store_goods_cover is an ImageView; the accessor only finds the view and leaves any image
 * loading to its callers.
 */
val Activity.iv_store_goods_cover: ImageView get() = findViewById<ImageView>(R.id.iv_store_goods_cover)
val Fragment.iv_store_goods_cover: ImageView get() = findViewOrNull(R.id.iv_store_goods_cover)
val Dialog.iv_store_goods_cover: ImageView get() = findViewById<ImageView>(R.id.iv_store_goods_cover)
/**
 * rv_price is a RecyclerView looked up again on each read; binding an adapter in one place and
 * notifying changes through another read reaches the same view while the tree is unchanged.
 */
val Activity.rv_price: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_price)
val Fragment.rv_price: RecyclerView get() = findViewOrNull(R.id.rv_price)
val Dialog.rv_price: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_price)
/**
 * tv_beauty_number is read from the current content each time, so a Dialog read before its content
 * is set fails the non-null check.
 */
val Activity.tv_beauty_number: TextView get() = findViewById<TextView>(R.id.tv_beauty_number)
val Fragment.tv_beauty_number: TextView get() = findViewOrNull(R.id.tv_beauty_number)
val Dialog.tv_beauty_number: TextView get() = findViewById<TextView>(R.id.tv_beauty_number)
/**
 * tv_blance_9bi and tv_blance_9dian keep the id spelling blance; both are plain TextViews, and the
 * properties must name these exact ids to compile against R.id.
 */
val Activity.tv_blance_9bi: TextView get() = findViewById<TextView>(R.id.tv_blance_9bi)
val Fragment.tv_blance_9bi: TextView get() = findViewOrNull(R.id.tv_blance_9bi)
val Dialog.tv_blance_9bi: TextView get() = findViewById<TextView>(R.id.tv_blance_9bi)
val Activity.tv_blance_9dian: TextView get() = findViewById<TextView>(R.id.tv_blance_9dian)
val Fragment.tv_blance_9dian: TextView get() = findViewOrNull(R.id.tv_blance_9dian)
val Dialog.tv_blance_9dian: TextView get() = findViewById<TextView>(R.id.tv_blance_9dian)
/**
 * tv_give_other, tv_props_remind, tv_store_goods_buy and tv_store_prop_help are RoundTextView,
 * whereas the name, price and balance texts are plain TextView; swapping a widget class in the
 * layout means changing the type in all three declarations of that property.
 */
val Activity.tv_give_other: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_give_other)
val Fragment.tv_give_other: RoundTextView get() = findViewOrNull(R.id.tv_give_other)
val Dialog.tv_give_other: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_give_other)
val Activity.tv_props_preprice: TextView get() = findViewById<TextView>(R.id.tv_props_preprice)
val Fragment.tv_props_preprice: TextView get() = findViewOrNull(R.id.tv_props_preprice)
val Dialog.tv_props_preprice: TextView get() = findViewById<TextView>(R.id.tv_props_preprice)
val Activity.tv_props_remind: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_props_remind)
val Fragment.tv_props_remind: RoundTextView get() = findViewOrNull(R.id.tv_props_remind)
val Dialog.tv_props_remind: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_props_remind)
val Activity.tv_store_goods_buy: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_store_goods_buy)
val Fragment.tv_store_goods_buy: RoundTextView get() = findViewOrNull(R.id.tv_store_goods_buy)
val Dialog.tv_store_goods_buy: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_store_goods_buy)
val Activity.tv_store_goods_name: TextView get() = findViewById<TextView>(R.id.tv_store_goods_name)
val Fragment.tv_store_goods_name: TextView get() = findViewOrNull(R.id.tv_store_goods_name)
val Dialog.tv_store_goods_name: TextView get() = findViewById<TextView>(R.id.tv_store_goods_name)
/**
 * tv_store_goods_price_desc is distinct from tv_props_preprice; both are TextViews, so a swapped
 * id compiles and runs while filling the wrong field.
 */
val Activity.tv_store_goods_price_desc: TextView get() = findViewById<TextView>(R.id.tv_store_goods_price_desc)
val Fragment.tv_store_goods_price_desc: TextView get() = findViewOrNull(R.id.tv_store_goods_price_desc)
val Dialog.tv_store_goods_price_desc: TextView get() = findViewById<TextView>(R.id.tv_store_goods_price_desc)
val Activity.tv_store_prop_help: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_store_prop_help)
val Fragment.tv_store_prop_help: RoundTextView get() = findViewOrNull(R.id.tv_store_prop_help)
val Dialog.tv_store_prop_help: RoundTextView get() = findViewById<RoundTextView>(R.id.tv_store_prop_help)
/**
 * This view_placeholder shares its name with the one in the dialog_my_dressup package, and both
 * read R.id.view_placeholder as View, so they behave alike at runtime but clash at compile time
 * when both packages are imported by wildcard.
 */
val Activity.view_placeholder: View get() = findViewById<View>(R.id.view_placeholder)
val Fragment.view_placeholder: View get() = findViewOrNull(R.id.view_placeholder)
val Dialog.view_placeholder: View get() = findViewById<View>(R.id.view_placeholder)

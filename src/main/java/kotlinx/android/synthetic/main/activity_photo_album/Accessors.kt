// Stands in for the kotlinx.android.synthetic accessors of layout activity_photo_album: each id looked up with findViewById.
package kotlinx.android.synthetic.main.activity_photo_album

import kotlinx.android.synthetic.findViewOrNull
import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import velnelio.m55lp.xizjl.R

/**
 * The Fragment form passes only the id to findViewOrNull and writes no type argument, so the
 * ImageView type comes from the declared property type; the Activity and Dialog forms name the
 * type in findViewById explicitly.
 */
val Activity.photo_album_close_iv: ImageView get() = findViewById<ImageView>(R.id.photo_album_close_iv)
val Fragment.photo_album_close_iv: ImageView get() = findViewOrNull(R.id.photo_album_close_iv)
val Dialog.photo_album_close_iv: ImageView get() = findViewById<ImageView>(R.id.photo_album_close_iv)
val Activity.photo_album_iv: ImageView get() = findViewById<ImageView>(R.id.photo_album_iv)
val Fragment.photo_album_iv: ImageView get() = findViewOrNull(R.id.photo_album_iv)
val Dialog.photo_album_iv: ImageView get() = findViewById<ImageView>(R.id.photo_album_iv)
/**
 * photo_album_viewpager is typed as androidx ViewPager2, and each read fetches the view from the
 * current tree, so after the content view is replaced a read returns the new tree's pager, or
 * throws if that tree lacks this id.
 */
val Activity.photo_album_viewpager: ViewPager2 get() = findViewById<ViewPager2>(R.id.photo_album_viewpager)
val Fragment.photo_album_viewpager: ViewPager2 get() = findViewOrNull(R.id.photo_album_viewpager)
val Dialog.photo_album_viewpager: ViewPager2 get() = findViewById<ViewPager2>(R.id.photo_album_viewpager)
val Activity.photo_select_tag: TextView get() = findViewById<TextView>(R.id.photo_select_tag)
val Fragment.photo_select_tag: TextView get() = findViewOrNull(R.id.photo_select_tag)
val Dialog.photo_select_tag: TextView get() = findViewById<TextView>(R.id.photo_select_tag)

/*
 * Renders one selectable recharge option that shows either a fixed coin-and-price pair or an
 * editable custom amount. The type chosen through setItemType decides which of the two rows is
 * visible. setPrices only writes text while the type is normal, so callers should set the type
 * first. setSelectedState restyles the item and, for the custom type, swaps the cover label for
 * the amount input and opens or closes the keyboard. Every text change in the amount input is
 * passed on to userInputMoney.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import kotlin.jvm.JvmOverloads

import app.core.util.KeyboardUtil
import app.gift.callback.SimpleTextWatcher

import velnelio.m55lp.xizjl.R

class ZhiFuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the raw text of the amount input on every change, including the empty text written
     * when a custom item is deselected; while it is null, changes are ignored.
     */
    var userInputMoney:((CharSequence?)->Unit)?=null

    /**
     * Starts as TYPE_NORMAL, so a freshly inflated item shows the fixed price row until
     * setItemType is called.
     */
    var type = TYPE_NORMAL
        private set

    init {
        // Inflates into this layout itself, so all later findViewById lookups resolve against the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.item_zhifu, this)

        updateTypeLayout()

        // The watcher is attached once here and reads userInputMoney on each change, so
        // reassigning the callback later still takes effect.
        findViewById<EditText>(R.id.etMoney).addTextChangedListener(object :SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)

                userInputMoney?.invoke(s)

            }
        })
    }

    // Shows the fixed price row or the custom amount input, depending on the type
    private fun updateTypeLayout() {

        // A type value other than the two constants matches neither branch and leaves the current
        // visibility unchanged.
        when (type) {
            TYPE_CUSTOM -> {

                findViewById<LinearLayout>(R.id.llMoney).setVisibleOrGone(false)
                findViewById<LinearLayout>(R.id.rlMonoey).setVisibleOrGone(true)
            }
            TYPE_NORMAL -> {
                findViewById<LinearLayout>(R.id.llMoney).setVisibleOrGone(true)
                findViewById<LinearLayout>(R.id.rlMonoey).setVisibleOrGone(false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setPrices(coin: Int, money: Int): ZhiFuItemView {


        // For a custom item nothing is written; for example, setPrices(60, 6) after
        // setItemType(TYPE_CUSTOM) only returns this.
        if (type == TYPE_NORMAL) {
            // For coin 60 and money 6 the labels read 60九币 and 6元.
            findViewById<TextView>(R.id.tvCoin).text = "$coin" + "九币"
            findViewById<TextView>(R.id.tvMoney).text = "$money" + "元"
        }

        return this
    }

    /**
     * Returns this so calls chain, for example setItemType(TYPE_CUSTOM).setSelectedState(false).
     */
    fun setItemType(type: Int): ZhiFuItemView {
        this.type = type
        updateTypeLayout()
        return this
    }

    fun setSelectedState(selected: Boolean):ZhiFuItemView {

        when (selected) {
            true -> {

                setBackgroundResource(R.drawable.shap_item_zhifu_selected)
                findViewById<TextView>(R.id.tvCoin).setTextColor(resources.getColor(R.color.color_ff567b))
                findViewById<TextView>(R.id.tvMoney).setTextColor(resources.getColor(R.color.color_ff567b))
                findViewById<ImageView>(R.id.ivSelected).setVisibleOrGone(true)

                // Only custom items swap the cover label for the input; normal items change just
                // background, colors and the check mark.
                if (type == TYPE_CUSTOM) {

                    findViewById<TextView>(R.id.tvCover).setVisibleOrGone(false)
                    findViewById<EditText>(R.id.etMoney).setVisibleOrGone(true)
                    findViewById<TextView>(R.id.tvCustomMoney).setVisibleOrGone(true)

                    // Posted so the keyboard request runs after the input has been made visible
                    // and laid out in the current pass.
                    findViewById<EditText>(R.id.etMoney).post(object : Runnable {
                        override fun run() {
                            KeyboardUtil.showKeyboard(findViewById<EditText>(R.id.etMoney))
                        }
                    })
                }
            }

            false -> {
                setBackgroundResource(R.drawable.shap_item_zhifu_normal)
                findViewById<TextView>(R.id.tvCoin).setTextColor(resources.getColor(R.color.color_333333))
                findViewById<TextView>(R.id.tvMoney).setTextColor(resources.getColor(R.color.color_cccccc))
                findViewById<ImageView>(R.id.ivSelected).setVisibleOrGone(false)

                if(type==TYPE_CUSTOM){
                    findViewById<TextView>(R.id.tvCover).setVisibleOrGone(true)
                    findViewById<EditText>(R.id.etMoney).setVisibleOrGone(false)
                    findViewById<TextView>(R.id.tvCustomMoney).setVisibleOrGone(false)
                    // Clearing the input also fires the text watcher, so userInputMoney receives
                    // the empty text.
                    findViewById<EditText>(R.id.etMoney).setText("")
                    findViewById<EditText>(R.id.etMoney).post(object : Runnable {
                        override fun run() {
                            KeyboardUtil.hideKeyboard(findViewById<EditText>(R.id.etMoney))
                        }
                    })
                }
            }
        }

        return this
    }

    /**
     * Opens the keyboard on the amount input without changing selection or visibility, deferred
     * with post as in the selected case.
     */
    fun showMoneyKeyboard() {

        val et = findViewById<EditText>(R.id.etMoney)
        et?.post(object : Runnable {
            override fun run() {
                KeyboardUtil.showKeyboard(et)
            }
        })
    }

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_CUSTOM = 1
    }


}

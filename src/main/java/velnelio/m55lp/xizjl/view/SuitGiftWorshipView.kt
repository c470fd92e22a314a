/*
 * Shows a worship panel that follows the shared AppConfig worship flag and shows countdown text
 * set by callers. The flag is read only inside refreshView. That method runs once at construction
 * and must be called again after the flag changes.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.core.AppConfig
import velnelio.m55lp.xizjl.R

class SuitGiftWorshipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    init {
        LayoutInflater.from(context).inflate(R.layout.view_suit_gift_worship, this)
        refreshView()
    }

    /**
     * Exactly one is visible: the worship group when the flag is set, the guide otherwise.
     */
    fun refreshView(){
        val appConfig = AppConfig.getInstance()
        if (appConfig.isWorshipStatus) {
            findViewById<Group>(R.id.group_worship).visibility = View.VISIBLE
            findViewById<View>(R.id.worshipGuide).visibility = View.GONE
        } else {
            findViewById<Group>(R.id.group_worship).visibility = View.GONE
            findViewById<View>(R.id.worshipGuide).visibility = View.VISIBLE
        }
    }

    /**
     * The text is shown as given, with no formatting here.
     */
    fun setCountDownText(text: String) {
        findViewById<TextView>(R.id.tv_worship_time).text = text
    }
}

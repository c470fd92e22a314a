/*
 * Shows a two-state toggle image and remembers the state it was last given, so callers can read it
 * back from currentStatus.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import kotlin.jvm.JvmOverloads
import velnelio.m55lp.xizjl.R

@SuppressLint("Recycle")
class PersonCenterToggleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * Assigning this directly does not change the image. Only setGiftStatus updates the state and
     * the picture together.
     */
    var currentStatus: Boolean = false

    fun setGiftStatus(status: Boolean) {
        this.currentStatus = status
        if (status){
            setImageResource(R.drawable.ic_toggle_selected)
        }else{
            setImageResource(R.drawable.ic_toggle_unselected)
        }
    }


}

package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The root of the video comment panel. */
class TouchLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)

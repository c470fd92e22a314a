package velnelio.m55lp.xizjl.lib.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The tab indicator container of the fans list. */
class MagicIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)

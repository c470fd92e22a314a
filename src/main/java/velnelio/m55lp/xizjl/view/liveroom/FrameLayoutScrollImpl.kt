package velnelio.m55lp.xizjl.view.liveroom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The container of the live room's floating content (mb_live_content_float_layout). */
class FrameLayoutScrollImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)

package velnelio.m55lp.xizjl.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The scroll container of the personal data page. */
class AutomaticScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr)

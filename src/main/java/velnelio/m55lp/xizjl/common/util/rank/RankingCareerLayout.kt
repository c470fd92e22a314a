/*
 * Plain ConstraintLayout subclass with the standard three view constructors, usable from XML.
 */
package velnelio.m55lp.xizjl.common.util.rank

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class RankingCareerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr)

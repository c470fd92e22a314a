package velnelio.m55lp.xizjl.lib.indicator;

import android.content.Context;
import android.util.AttributeSet;

import velnelio.m55lp.xizjl.view.PagerTipsTabStrip;

/** The pager tab strip of the rank pages: a {@link PagerTipsTabStrip} with colours set by resource. */
public class PagerSlidingTabStrip extends PagerTipsTabStrip {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Selected and normal text colours, as colour resource ids. */
    public void setTextColorRes(int selectedColorRes, int normalColorRes) {
        setTextColorResources(selectedColorRes, normalColorRes);
    }
}

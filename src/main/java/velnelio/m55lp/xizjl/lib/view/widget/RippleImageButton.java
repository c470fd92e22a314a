/*
 * Gives the image button a borderless ripple as its pressed feedback unless the layout sets its
 * own background. Both shorter constructors funnel into the three-argument one, which makes this
 * choice once the superclass has applied the XML attributes.
 */
package velnelio.m55lp.xizjl.lib.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** An image button that shows a borderless ripple when pressed (title-bar back/close buttons). */
public class RippleImageButton extends AppCompatImageButton {

    public RippleImageButton(Context context) {
        this(context, null);
    }

    public RippleImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the layout's android:background attribute counts as a custom background, so a
        // background that comes from a style is replaced too.
        if (getBackground() == null || attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            setBackground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null, null));
        }
    }
}

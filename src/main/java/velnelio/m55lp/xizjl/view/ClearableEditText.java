/*
 * Shows the platform's clear icon as the end compound drawable while the field is enabled and not
 * empty. Lifting a touch over that icon empties the text. A text watcher recomputes the icon after
 * each change. onTouchEvent tests the lift position against the icon's width at the end edge,
 * which is the left side in right-to-left layouts.
 */
package velnelio.m55lp.xizjl.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/** An EditText with a clear button at its end while it holds text; tapping the button empties it. */
public class ClearableEditText extends AppCompatEditText {
    private final Drawable clear;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the platform's small "clear" icon
        int icon = context.getResources().getIdentifier("ic_menu_close_clear_cancel", "drawable", "android");
        // getIdentifier returns 0 when the name is not found. In that case no icon is shown, and
        // the touch test never matches.
        clear = icon != 0 ? ContextCompat.getDrawable(context, icon) : null;
        if (clear != null) {
            int size = (int) (16 * context.getResources().getDisplayMetrics().density);
            clear.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClear();
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawablesRelative();
        // Only the end slot changes; the start, top and bottom drawables are passed back as they
        // were. The enabled state is read only here, at construction and on text changes.
        setCompoundDrawablesRelative(d[0], d[1], length() > 0 && isEnabled() ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // Only a lift inside the icon's horizontal span is consumed. Every other event goes to the
        // normal EditText handling.
        if (end != null && event.getActionMasked() == MotionEvent.ACTION_UP
                && (rtl ? event.getX() <= getPaddingLeft() + end.getBounds().width()
                        : event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width())) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}

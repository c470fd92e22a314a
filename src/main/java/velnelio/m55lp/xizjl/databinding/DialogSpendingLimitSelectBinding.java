/*
 * Wraps the dialog_spending_limit_select layout, exposing three WheelView pickers, the
 * optionspicker LinearLayout, and the title, line, cancle and submit views. inflate hands the new
 * root to bind. bind looks up each required child, fails on the first one absent, and passes the
 * found views to the private constructor. The root doubles as contentView, so that field needs no
 * lookup.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class DialogSpendingLimitSelectBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView cancle;

  /**
   * Not a separate child: bind sets it to the root itself, so it is the same object as rootView
   * and the one getRoot returns.
   */
  @NonNull
  public final RoundConstraintLayout contentView;

  @NonNull
  public final View line;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private DialogSpendingLimitSelectBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView cancle, @NonNull RoundConstraintLayout contentView, @NonNull View line,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.contentView = contentView;
    this.line = line;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpendingLimitSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpendingLimitSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts; parent
    // only supplies LayoutParams here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_spending_limit_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpendingLimitSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eight id lookups run in order, with the root cast to RoundConstraintLayout placed after the
    // first. A root of another type therefore throws ClassCastException as soon as cancle is
    // found.
    missingId: {
      id = R.id.cancle;
      TextView cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      // No lookup here, so contentView can never be the reported missing view.
      RoundConstraintLayout contentView = (RoundConstraintLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The fully qualified R is the same class as the imported R, so this resolves to R.id.title.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Built only when all eight lookups returned views; rootView and contentView receive the
      // same object.
      return new DialogSpendingLimitSelectBinding((RoundConstraintLayout) rootView, cancle,
          contentView, line, options1, options2, options3, optionspicker, submit, title);
    }
    // Example: if options2 is absent, id was last set to R.id.options2, so the message names that
    // entry and options3, optionspicker, submit and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

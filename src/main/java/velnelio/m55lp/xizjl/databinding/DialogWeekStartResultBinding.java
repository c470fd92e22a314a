/*
 * Binds the dialog_week_start_result layout, a ConstraintLayout holding a divider view, several
 * image views and one text view. inflate builds the tree and passes it to bind. bind looks up the
 * seven children in a fixed order and either returns an instance holding all of them or throws,
 * naming the first id it could not find. The fields are final and set once, so a binding always
 * refers to the views of the one tree it was built from.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogWeekStartResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView weekStartBgIv;

  @NonNull
  public final ImageView weekStartResultInfoBgIv;

  @NonNull
  public final ImageView weekStartResultInfoIv;

  @NonNull
  public final TextView weekStartResultInfoTv;

  @NonNull
  public final ImageView weekStartResultOkIv;

  @NonNull
  public final ImageView weekStartResultRuleIv;

  private DialogWeekStartResultBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ImageView weekStartBgIv, @NonNull ImageView weekStartResultInfoBgIv,
      @NonNull ImageView weekStartResultInfoIv, @NonNull TextView weekStartResultInfoTv,
      @NonNull ImageView weekStartResultOkIv, @NonNull ImageView weekStartResultRuleIv) {
    this.rootView = rootView;
    this.line = line;
    this.weekStartBgIv = weekStartBgIv;
    this.weekStartResultInfoBgIv = weekStartResultInfoBgIv;
    this.weekStartResultInfoIv = weekStartResultInfoIv;
    this.weekStartResultInfoTv = weekStartResultInfoTv;
    this.weekStartResultOkIv = weekStartResultOkIv;
    this.weekStartResultRuleIv = weekStartResultRuleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeekStartResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeekStartResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets matching layout params. Attaching is done
    // separately, so the value handed to bind is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_week_start_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeekStartResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failure a single exit: each break leaves id holding the lookup
    // that returned null, and the code after the block turns it into an error. Lookups run in the
    // order written, so if both line and week_start_result_ok_iv are absent, the message names
    // line.
    missingId: {
      id = R.id.line;
      // Declared as a plain View, so any widget type under the line id is accepted without a cast.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.week_start_bg_iv;
      ImageView weekStartBgIv = rootView.findViewById(id);
      if (weekStartBgIv == null) {
        break missingId;
      }

      id = R.id.week_start_result_info_bg_iv;
      ImageView weekStartResultInfoBgIv = rootView.findViewById(id);
      if (weekStartResultInfoBgIv == null) {
        break missingId;
      }

      id = R.id.week_start_result_info_iv;
      ImageView weekStartResultInfoIv = rootView.findViewById(id);
      if (weekStartResultInfoIv == null) {
        break missingId;
      }

      id = R.id.week_start_result_info_tv;
      TextView weekStartResultInfoTv = rootView.findViewById(id);
      if (weekStartResultInfoTv == null) {
        break missingId;
      }

      id = R.id.week_start_result_ok_iv;
      ImageView weekStartResultOkIv = rootView.findViewById(id);
      if (weekStartResultOkIv == null) {
        break missingId;
      }

      id = R.id.week_start_result_rule_iv;
      ImageView weekStartResultRuleIv = rootView.findViewById(id);
      if (weekStartResultRuleIv == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogWeekStartResultBinding((ConstraintLayout) rootView, line, weekStartBgIv,
          weekStartResultInfoBgIv, weekStartResultInfoIv, weekStartResultInfoTv,
          weekStartResultOkIv, weekStartResultRuleIv);
    }
    // getResourceName turns the numeric id back into its full resource name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

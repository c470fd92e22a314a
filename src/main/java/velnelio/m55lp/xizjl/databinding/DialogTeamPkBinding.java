/*
 * Binds the dialog_team_pk layout to typed fields: a ConstraintLayout holding a close image, a
 * background image, a ScrollView and a start TextView. inflate creates the tree, and bind looks up
 * the four children by id in the order iv_close, team_rule_bg, team_rule_text_bg, tv_start. bind
 * throws a NullPointerException naming the first one that is missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogTeamPkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView teamRuleBg;

  @NonNull
  public final ScrollView teamRuleTextBg;

  @NonNull
  public final TextView tvStart;

  private DialogTeamPkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView teamRuleBg, @NonNull ScrollView teamRuleTextBg, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.teamRuleBg = teamRuleBg;
    this.teamRuleTextBg = teamRuleTextBg;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout's top element, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_team_pk, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamPkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.team_rule_bg;
      ImageView teamRuleBg = (ImageView) rootView.findViewById(id);
      if (teamRuleBg == null) {
        break missingId;
      }

      id = R.id.team_rule_text_bg;
      // The cast expects a ScrollView; any other class under this id throws ClassCastException
      // before the null check runs.
      ScrollView teamRuleTextBg = (ScrollView) rootView.findViewById(id);
      if (teamRuleTextBg == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Every child is known to be non-null here, so the root cast is the last check that can
      // fail.
      return new DialogTeamPkBinding((ConstraintLayout) rootView, ivClose, teamRuleBg,
          teamRuleTextBg, tvStart);
    }
    // The id left from the failed step becomes the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the mb_pk_chat_mode_contribution_list layout: a title,
 * close and rule images, and two RecyclerView lists, all under a root ConstraintLayout. Either
 * inflate method builds the tree and passes it to bind, which checks five child IDs in order and
 * then builds the object. The root is not exposed as a named child field, only through getRoot.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MbPkChatModeContributionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView contributionList;

  @NonNull
  public final RecyclerView pkUserList;

  @NonNull
  public final ImageView ruleIv;

  @NonNull
  public final RoundTextView titleTv;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private MbPkChatModeContributionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull RecyclerView contributionList,
      @NonNull RecyclerView pkUserList, @NonNull ImageView ruleIv, @NonNull RoundTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contributionList = contributionList;
    this.pkUserList = pkUserList;
    this.ruleIv = ruleIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPkChatModeContributionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPkChatModeContributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater; a given parent only supplies layout parameters, and
    // addView attaches the root when requested.
    View root = inflater.inflate(R.layout.mb_pk_chat_mode_contribution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPkChatModeContributionListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Unlike most layouts here, the root has no child field, so the method starts directly with
      // lookups and does not check the root's type at this point.
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.contributionList;
      // contributionList and pkUserList share the RecyclerView type, so only their IDs tell them
      // apart; resource names here mix styles and are used exactly as the layout declares them.
      RecyclerView contributionList = rootView.findViewById(id);
      if (contributionList == null) {
        break missingId;
      }

      id = R.id.pkUserList;
      RecyclerView pkUserList = rootView.findViewById(id);
      if (pkUserList == null) {
        break missingId;
      }

      id = R.id.ruleIv;
      ImageView ruleIv = rootView.findViewById(id);
      if (ruleIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // RoundTextView comes from the app's view.shape package; a view of another class at title_tv
      // fails this assignment with ClassCastException rather than taking the missing-ID path.
      RoundTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only here, after all five children are found, so a root that is not a
      // ConstraintLayout passes every lookup and then throws ClassCastException at construction.
      return new MbPkChatModeContributionListBinding((ConstraintLayout) rootView, closeIv,
          contributionList, pkUserList, ruleIv, titleTv);
    }
    // Reached only by a break; if close_iv, contributionList and pkUserList resolve but ruleIv
    // does not, id holds R.id.ruleIv, the message names it, and title_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

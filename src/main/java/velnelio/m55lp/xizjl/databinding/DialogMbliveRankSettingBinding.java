/*
 * Gives typed fields for the dialog_mblive_rank_setting layout: a RoundConstraintLayout root
 * holding four TextViews, four RankSettingSelectView controls and a ConstraintLayout Group.
 * inflate builds the layout and delegates to bind. bind resolves nine ids in a fixed order and
 * constructs the binding only when all nine are present. A missing view ends the lookup at once
 * and raises a NullPointerException with that id's resource name, so later ids are not checked.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RankSettingSelectView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class DialogMbliveRankSettingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView contributionRankTitle;

  @NonNull
  public final RankSettingSelectView contributionSelectNum;

  @NonNull
  public final RankSettingSelectView contributionSelectState;

  @NonNull
  public final TextView heartRankTitle;

  @NonNull
  public final RankSettingSelectView heartSelectNum;

  @NonNull
  public final RankSettingSelectView heartSelectState;

  @NonNull
  public final TextView rankSetTitle;

  @NonNull
  public final TextView rankSetTitleDesc;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so setting
   * visibility on this field changes that whole set at once.
   */
  @NonNull
  public final Group voiceGroup;

  /**
   * Private: instances come only from bind, which has already checked each argument for null.
   */
  private DialogMbliveRankSettingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView contributionRankTitle,
      @NonNull RankSettingSelectView contributionSelectNum,
      @NonNull RankSettingSelectView contributionSelectState,
      @NonNull TextView heartRankTitle, @NonNull RankSettingSelectView heartSelectNum,
      @NonNull RankSettingSelectView heartSelectState, @NonNull TextView rankSetTitle,
      @NonNull TextView rankSetTitleDesc, @NonNull Group voiceGroup) {
    this.rootView = rootView;
    this.contributionRankTitle = contributionRankTitle;
    this.contributionSelectNum = contributionSelectNum;
    this.contributionSelectState = contributionSelectState;
    this.heartRankTitle = heartRankTitle;
    this.heartSelectNum = heartSelectNum;
    this.heartSelectState = heartSelectState;
    this.rankSetTitle = rankSetTitle;
    this.rankSetTitleDesc = rankSetTitleDesc;
    this.voiceGroup = voiceGroup;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMbliveRankSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMbliveRankSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately by addView, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_mblive_rank_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMbliveRankSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.contributionRankTitle;
      TextView contributionRankTitle = rootView.findViewById(id);
      if (contributionRankTitle == null) {
        break missingId;
      }

      id = R.id.contributionSelectNum;
      // findViewById casts to the declared type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      RankSettingSelectView contributionSelectNum = rootView.findViewById(id);
      if (contributionSelectNum == null) {
        break missingId;
      }

      id = R.id.contributionSelectState;
      RankSettingSelectView contributionSelectState = rootView.findViewById(id);
      if (contributionSelectState == null) {
        break missingId;
      }

      id = R.id.heartRankTitle;
      TextView heartRankTitle = rootView.findViewById(id);
      if (heartRankTitle == null) {
        break missingId;
      }

      id = R.id.heartSelectNum;
      RankSettingSelectView heartSelectNum = rootView.findViewById(id);
      if (heartSelectNum == null) {
        break missingId;
      }

      id = R.id.heartSelectState;
      RankSettingSelectView heartSelectState = rootView.findViewById(id);
      if (heartSelectState == null) {
        break missingId;
      }

      id = R.id.rankSetTitle;
      TextView rankSetTitle = rootView.findViewById(id);
      if (rankSetTitle == null) {
        break missingId;
      }

      id = R.id.rankSetTitleDesc;
      TextView rankSetTitleDesc = rootView.findViewById(id);
      if (rankSetTitleDesc == null) {
        break missingId;
      }

      id = R.id.voiceGroup;
      // Checked last, so a layout lacking only the Group still runs all eight earlier lookups
      // before failing.
      Group voiceGroup = rootView.findViewById(id);
      if (voiceGroup == null) {
        break missingId;
      }

      // Requires the root to be a RoundConstraintLayout. A different root class throws
      // ClassCastException even after all nine lookups succeed.
      return new DialogMbliveRankSettingBinding((RoundConstraintLayout) rootView,
          contributionRankTitle, contributionSelectNum, contributionSelectState, heartRankTitle,
          heartSelectNum, heartSelectState, rankSetTitle, rankSetTitleDesc, voiceGroup);
    }
    // Example: if heartSelectNum is absent, id holds R.id.heartSelectNum, heartSelectState and
    // later views are never looked up, and the message ends with heartSelectNum's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_pk_team layout to typed fields: a RoundTextView, the title include, a
 * PkGroupLayout and a TextView. inflate creates the tree and passes its root to bind, which finds
 * each child by id and keeps it in a public final field. bind checks the views in field order and
 * stops at the first absent one, reporting it by resource name through a NullPointerException.
 * getRoot returns the same root that bind received, typed as RoundConstraintLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.pk.newpk.PkGroupLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class FragmentPkTeamBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView addRandomMatchTv;

  @NonNull
  public final IncludeFragmentTitleBinding includeTitle;

  @NonNull
  public final PkGroupLayout rcGroupBattle;

  @NonNull
  public final TextView tipsRuleTv;

  private FragmentPkTeamBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView addRandomMatchTv, @NonNull IncludeFragmentTitleBinding includeTitle,
      @NonNull PkGroupLayout rcGroupBattle, @NonNull TextView tipsRuleTv) {
    this.rootView = rootView;
    this.addRandomMatchTv = addRandomMatchTv;
    this.includeTitle = includeTitle;
    this.rcGroupBattle = rcGroupBattle;
    this.tipsRuleTv = tipsRuleTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only shapes the root's layout parameters, then
   * attaches by hand when asked. A null parent combined with attachToParent true throws at
   * addView.
   */
  @NonNull
  public static FragmentPkTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pk_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id is reported. With both addRandomMatchTv and
    // tipsRuleTv absent, id ends as R.id.addRandomMatchTv, because the first break already leaves
    // the block.
    missingId: {
      RoundTextView addRandomMatchTv = rootView.findViewById(R.id.addRandomMatchTv);
      if (addRandomMatchTv == null) {
        id = R.id.addRandomMatchTv;
        break missingId;
      }

      View includeTitle = rootView.findViewById(R.id.includeTitle);
      if (includeTitle == null) {
        id = R.id.includeTitle;
        break missingId;
      }
      // Runs only after includeTitle was found. Whatever IncludeFragmentTitleBinding.bind does
      // happens before rcGroupBattle and tipsRuleTv are checked.
      IncludeFragmentTitleBinding binding_includeTitle = IncludeFragmentTitleBinding.bind(includeTitle);

      PkGroupLayout rcGroupBattle = rootView.findViewById(R.id.rcGroupBattle);
      if (rcGroupBattle == null) {
        id = R.id.rcGroupBattle;
        break missingId;
      }

      TextView tipsRuleTv = rootView.findViewById(R.id.tipsRuleTv);
      if (tipsRuleTv == null) {
        id = R.id.tipsRuleTv;
        break missingId;
      }

      // The root is never looked up by id; it is cast, so a root other than RoundConstraintLayout
      // throws ClassCastException here.
      return new FragmentPkTeamBinding((RoundConstraintLayout) rootView, addRandomMatchTv,
          binding_includeTitle, rcGroupBattle, tipsRuleTv);
    }
    // Reached only through a break, so id is always assigned here. getResourceName gives the
    // package:type/entry form, so a missing tipsRuleTv yields a message ending in
    // ":id/tipsRuleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

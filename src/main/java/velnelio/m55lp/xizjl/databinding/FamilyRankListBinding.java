/*
 * Binds the family_rank_list layout, whose root is the ListView itself, so the root and lvRank are
 * one object and bind does no id lookup.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;

public final class FamilyRankListBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView lvRank;

  private FamilyRankListBinding(@NonNull ListView rootView, @NonNull ListView lvRank) {
    this.rootView = rootView;
    this.lvRank = lvRank;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added by addView only
   * after inflation.
   */
  @NonNull
  public static FamilyRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRankListBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws a ClassCastException if the root is not a ListView; otherwise lvRank aliases the
    // root.
    ListView lvRank = (ListView) rootView;

    return new FamilyRankListBinding((ListView) rootView, lvRank);
  }
}

/*
 * Holds typed references to the views of the fragment_family_honour layout: a LinearLayout root
 * with a refresh container and three text views. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id in a fixed order and returns a fully
 * populated instance, or throws a NullPointerException naming the first id it could not find.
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

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class FragmentFamilyHonourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Pull-to-refresh container; bind finds it by a literal numeric id rather than an R.id constant.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAnchorNum;

  @NonNull
  public final TextView tvConsumptionNum;

  @NonNull
  public final TextView tvRichNum;

  private FragmentFamilyHonourBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAnchorNum,
      @NonNull TextView tvConsumptionNum, @NonNull TextView tvRichNum) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.tvAnchorNum = tvAnchorNum;
    this.tvConsumptionNum = tvConsumptionNum;
    this.tvRichNum = tvRichNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyHonourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyHonourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than here, so the inflater uses parent only to build layout
    // params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_family_honour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyHonourBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first view that was not found.
    missingId: {
      id = 2131300232;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_anchor_num;
      TextView tvAnchorNum = (TextView) rootView.findViewById(id);
      if (tvAnchorNum == null) {
        break missingId;
      }

      id = R.id.tv_consumption_num;
      TextView tvConsumptionNum = (TextView) rootView.findViewById(id);
      if (tvConsumptionNum == null) {
        break missingId;
      }

      id = R.id.tv_rich_num;
      TextView tvRichNum = (TextView) rootView.findViewById(id);
      if (tvRichNum == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new FragmentFamilyHonourBinding((LinearLayout) rootView, refreshLayout, tvAnchorNum,
          tvConsumptionNum, tvRichNum);
    }
    // getResourceName turns the failing id into its resource name, so the message shows for
    // example tv_rich_num rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

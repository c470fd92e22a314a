/*
 * Holds references to the views of a list-item layout whose root is a ConstraintLayout: the root,
 * a CircleImageFrameView, three ImageViews, three TextViews and a RoundTextView. inflate creates
 * the views and hands the root to bind. bind checks eight IDs in a fixed order and builds the
 * holder only if every one is found; otherwise it throws and names the ID that failed. The
 * instance keeps these references for its lifetime, so a caller can keep it beside the item view
 * and skip repeated lookups.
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
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MbopLvGuardListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout clGuardContainer;

  @NonNull
  public final CircleImageFrameView ivGuardItem;

  @NonNull
  public final ImageView ivGuardLevel;

  @NonNull
  public final TextView mbopLvGuardListitemFbadge;

  @NonNull
  public final ImageView mbopLvGuardListitemWealthlevel;

  @NonNull
  public final ImageView nobleImg;

  @NonNull
  public final TextView tvGuardItem;

  @NonNull
  public final TextView upDataTv;

  @NonNull
  public final RoundTextView upDataView;

  private MbopLvGuardListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGuardContainer, @NonNull CircleImageFrameView ivGuardItem,
      @NonNull ImageView ivGuardLevel, @NonNull TextView mbopLvGuardListitemFbadge,
      @NonNull ImageView mbopLvGuardListitemWealthlevel, @NonNull ImageView nobleImg,
      @NonNull TextView tvGuardItem, @NonNull TextView upDataTv, @NonNull RoundTextView upDataView) {
    this.rootView = rootView;
    this.clGuardContainer = clGuardContainer;
    this.ivGuardItem = ivGuardItem;
    this.ivGuardLevel = ivGuardLevel;
    this.mbopLvGuardListitemFbadge = mbopLvGuardListitemFbadge;
    this.mbopLvGuardListitemWealthlevel = mbopLvGuardListitemWealthlevel;
    this.nobleImg = nobleImg;
    this.tvGuardItem = tvGuardItem;
    this.upDataTv = upDataTv;
    this.upDataView = upDataView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbopLvGuardListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbopLvGuardListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take LayoutParams that suit the
    // parent without being added to it. attachToParent then decides whether to add it. A true flag
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.mbop_lv_guard_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbopLvGuardListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID is checked. A root that is not a ConstraintLayout therefore
      // throws a ClassCastException, even if views are also missing.
      ConstraintLayout clGuardContainer = (ConstraintLayout) rootView;

      // Lookups stop at the first absent view, and later IDs are never searched. If both noble_img
      // and upDataView are missing, the exception names noble_img.
      id = R.id.iv_guard_item;
      CircleImageFrameView ivGuardItem = rootView.findViewById(id);
      if (ivGuardItem == null) {
        break missingId;
      }

      id = R.id.iv_guard_level;
      ImageView ivGuardLevel = rootView.findViewById(id);
      if (ivGuardLevel == null) {
        break missingId;
      }

      id = R.id.mbop_lv_guard_listitem_fbadge;
      TextView mbopLvGuardListitemFbadge = rootView.findViewById(id);
      if (mbopLvGuardListitemFbadge == null) {
        break missingId;
      }

      id = R.id.mbop_lv_guard_listitem_wealthlevel;
      ImageView mbopLvGuardListitemWealthlevel = rootView.findViewById(id);
      if (mbopLvGuardListitemWealthlevel == null) {
        break missingId;
      }

      id = R.id.noble_img;
      ImageView nobleImg = rootView.findViewById(id);
      if (nobleImg == null) {
        break missingId;
      }

      id = R.id.tv_guard_item;
      TextView tvGuardItem = rootView.findViewById(id);
      if (tvGuardItem == null) {
        break missingId;
      }

      id = R.id.upDataTv;
      TextView upDataTv = rootView.findViewById(id);
      if (upDataTv == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type. A view with this ID that is not a
      // RoundTextView raises a ClassCastException, not the missing-ID error below.
      id = R.id.upDataView;
      RoundTextView upDataView = rootView.findViewById(id);
      if (upDataView == null) {
        break missingId;
      }

      return new MbopLvGuardListitemBinding((ConstraintLayout) rootView, clGuardContainer, ivGuardItem,
          ivGuardLevel, mbopLvGuardListitemFbadge, mbopLvGuardListitemWealthlevel, nobleImg,
          tvGuardItem, upDataTv, upDataView);
    }
    // getResourceName gives the full package-qualified name, so the message identifies exactly
    // which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

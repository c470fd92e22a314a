/*
 * Collects the thirteen required views of the personal view layout, rooted at a FrameLayout, into
 * final public fields. The static inflate methods create the layout and call bind. bind searches
 * the tree for each ID in field order and either returns a complete holder or throws
 * NullPointerException naming the first ID it could not find. The holder does no view setup
 * itself; callers fill the referenced views.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutForPersonalViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final ImageView ivWealthGrade;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llPositionNum;

  @NonNull
  public final ImageView nobleImg;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final RoundTextView tvFans;

  @NonNull
  public final RoundTextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvPoint;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvWealthName;

  private LayoutForPersonalViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAge,
      @NonNull ImageView ivV, @NonNull ImageView ivWealthGrade, @NonNull LinearLayout llAge,
      @NonNull LinearLayout llPositionNum, @NonNull ImageView nobleImg, @NonNull TextView tvAge,
      @NonNull RoundTextView tvFans, @NonNull RoundTextView tvFollow, @NonNull TextView tvName,
      @NonNull RoundTextView tvPoint, @NonNull TextView tvPosition,
      @NonNull TextView tvWealthName) {
    this.rootView = rootView;
    this.ivAge = ivAge;
    this.ivV = ivV;
    this.ivWealthGrade = ivWealthGrade;
    this.llAge = llAge;
    this.llPositionNum = llPositionNum;
    this.nobleImg = nobleImg;
    this.tvAge = tvAge;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPosition = tvPosition;
    this.tvWealthName = tvWealthName;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForPersonalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so the layout params from the XML root are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForPersonalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the FrameLayout root; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_for_personal_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForPersonalViewBinding bind(@NonNull View rootView) {
    int id;
    // findViewById checks the root and its descendants. The first null result breaks out with id
    // still holding that lookup's ID, so later views are not searched.
    missingId: {
      id = R.id.iv_age;
      ImageView ivAge = rootView.findViewById(id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_v;
      ImageView ivV = rootView.findViewById(id);
      if (ivV == null) {
        break missingId;
      }

      id = R.id.iv_wealth_grade;
      ImageView ivWealthGrade = rootView.findViewById(id);
      if (ivWealthGrade == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_position_num;
      LinearLayout llPositionNum = rootView.findViewById(id);
      if (llPositionNum == null) {
        break missingId;
      }

      id = R.id.noble_img;
      ImageView nobleImg = rootView.findViewById(id);
      if (nobleImg == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      RoundTextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      RoundTextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      // tv_name is searched for only inside this layout's root, so the same ID in other layouts
      // does not interfere.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      RoundTextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_wealth_name;
      TextView tvWealthName = rootView.findViewById(id);
      if (tvWealthName == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups succeed; a root that is not a FrameLayout fails
      // this cast with ClassCastException.
      return new LayoutForPersonalViewBinding((FrameLayout) rootView, ivAge, ivV, ivWealthGrade,
          llAge, llPositionNum, nobleImg, tvAge, tvFans, tvFollow, tvName, tvPoint, tvPosition,
          tvWealthName);
    }
    // If, say, every view except tv_wealth_name is found, id is R.id.tv_wealth_name here and the
    // message ends with id/tv_wealth_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

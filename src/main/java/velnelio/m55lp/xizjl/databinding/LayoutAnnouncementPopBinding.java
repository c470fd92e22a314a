/*
 * Binds the layout_announcement_pop layout and exposes eight required child views, including an
 * AnnounceNestScrollView, as final fields. inflate builds the tree and calls bind. bind checks
 * each id in turn under the root and constructs the binding only when all are present. Otherwise
 * it throws, naming the first missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.AnnounceNestScrollView;

public final class LayoutAnnouncementPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivAngle;

  @NonNull
  public final ImageView ivWarm;

  @NonNull
  public final LinearLayout llWarm;

  /**
   * Declared as the app's AnnounceNestScrollView, so the element with id nestedScrollView must be
   * that class; any other class fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final AnnounceNestScrollView nestedScrollView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private; every instance comes from bind, so all nine references are non-null by the time a
   * caller sees them.
   */
  private LayoutAnnouncementPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivAngle,
      @NonNull ImageView ivWarm, @NonNull LinearLayout llWarm,
      @NonNull AnnounceNestScrollView nestedScrollView, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivAngle = ivAngle;
    this.ivWarm = ivWarm;
    this.llWarm = llWarm;
    this.nestedScrollView = nestedScrollView;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnouncementPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnnouncementPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, which is
    // what bind needs to search and cast. parent is still used to create matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_announcement_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnouncementPopBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still naming the failed lookup. The return inside the
    // block is the only way out when every view is found.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivAngle;
      ImageView ivAngle = rootView.findViewById(id);
      if (ivAngle == null) {
        break missingId;
      }

      id = R.id.ivWarm;
      ImageView ivWarm = rootView.findViewById(id);
      if (ivWarm == null) {
        break missingId;
      }

      id = R.id.llWarm;
      LinearLayout llWarm = rootView.findViewById(id);
      if (llWarm == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      AnnounceNestScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from the R class of another package, so the lookup
      // succeeds only if the title view's id equals that constant's value.
      id = velnelio.m55lp.xizjl.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new LayoutAnnouncementPopBinding((ConstraintLayout) rootView, contentLayout, ivAngle,
          ivWarm, llWarm, nestedScrollView, tvInfo, tvTitle, viewDivider);
    }
    // When tvTitle is the one missing, getResourceName resolves the constant held in id, so the
    // message shows whatever name the resources give that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

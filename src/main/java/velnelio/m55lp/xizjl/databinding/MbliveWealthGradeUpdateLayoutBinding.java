/*
 * Holds references to the views of one layout whose root is a RelativeLayout: a
 * CircleImageFrameView, an ImageView and a TextView found inside it, plus the root itself. Both
 * inflate overloads end in bind, which looks up each required ID in turn and either builds the
 * holder or throws an exception naming the first ID it could not find. Callers can then use the
 * public fields without null checks.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class MbliveWealthGradeUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageFrameView ivWealthGradeAvatar;

  @NonNull
  public final ImageView ivWealthGradeAvatarBg;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view it was
   * given.
   */
  @NonNull
  public final RelativeLayout rlWealthGradeView;

  @NonNull
  public final TextView tvWealthGradeContent;

  private MbliveWealthGradeUpdateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageFrameView ivWealthGradeAvatar, @NonNull ImageView ivWealthGradeAvatarBg,
      @NonNull RelativeLayout rlWealthGradeView, @NonNull TextView tvWealthGradeContent) {
    this.rootView = rootView;
    this.ivWealthGradeAvatar = ivWealthGradeAvatar;
    this.ivWealthGradeAvatarBg = ivWealthGradeAvatarBg;
    this.rlWealthGradeView = rlWealthGradeView;
    this.tvWealthGradeContent = tvWealthGradeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbliveWealthGradeUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbliveWealthGradeUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false still lets the inflater give the root
    // LayoutParams that suit the parent. Attaching is then done by hand, so bind receives the
    // layout's own root and not the parent. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.mblive_wealth_grade_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbliveWealthGradeUpdateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, the labelled block jumps straight to the error path, and id still
    // holds the ID being searched. For example, if iv_wealth_grade_avatar_bg is absent, the
    // exception names that ID and not the avatar.
    missingId: {
      id = R.id.iv_wealth_grade_avatar;
      CircleImageFrameView ivWealthGradeAvatar = rootView.findViewById(id);
      if (ivWealthGradeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wealth_grade_avatar_bg;
      ImageView ivWealthGradeAvatarBg = rootView.findViewById(id);
      if (ivWealthGradeAvatarBg == null) {
        break missingId;
      }

      // This field needs no lookup because the root fills it. A root that is not a RelativeLayout
      // fails here with a ClassCastException, but only after both image lookups have succeeded.
      RelativeLayout rlWealthGradeView = (RelativeLayout) rootView;

      id = R.id.tv_wealth_grade_content;
      TextView tvWealthGradeContent = rootView.findViewById(id);
      if (tvWealthGradeContent == null) {
        break missingId;
      }

      return new MbliveWealthGradeUpdateLayoutBinding((RelativeLayout) rootView, ivWealthGradeAvatar,
          ivWealthGradeAvatarBg, rlWealthGradeView, tvWealthGradeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the userpage_fans_attention_layout layout. Its LinearLayout root holds a ViewPager,
 * another LinearLayout, three plain Views, two RelativeLayouts, two TextViews and an included
 * title bar. inflate builds the tree, optionally attaches it, and passes it to bind, which
 * resolves all ten ids in a fixed order. The instance is created only when each view is present,
 * so every public field is non-null once a binding exists.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;

public final class UserpageFansAttentionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only exposes this ViewPager; it sets no adapter and no page listener.
   */
  @NonNull
  public final ViewPager contentViewpager;

  @NonNull
  public final View guardMeLine;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llHorizontalMenu;

  @NonNull
  public final View myGuardLine;

  @NonNull
  public final RelativeLayout rlAttentionAnchor;

  @NonNull
  public final RelativeLayout rlAttentionUser;

  @NonNull
  public final TitleTabBarBinding titleLayout;

  @NonNull
  public final TextView tvAttentionAnchor;

  @NonNull
  public final TextView tvAttentionUser;

  private UserpageFansAttentionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager contentViewpager, @NonNull View guardMeLine, @NonNull View line,
      @NonNull LinearLayout llHorizontalMenu, @NonNull View myGuardLine,
      @NonNull RelativeLayout rlAttentionAnchor, @NonNull RelativeLayout rlAttentionUser,
      @NonNull TitleTabBarBinding titleLayout, @NonNull TextView tvAttentionAnchor,
      @NonNull TextView tvAttentionUser) {
    this.rootView = rootView;
    this.contentViewpager = contentViewpager;
    this.guardMeLine = guardMeLine;
    this.line = line;
    this.llHorizontalMenu = llHorizontalMenu;
    this.myGuardLine = myGuardLine;
    this.rlAttentionAnchor = rlAttentionAnchor;
    this.rlAttentionUser = rlAttentionUser;
    this.titleLayout = titleLayout;
    this.tvAttentionAnchor = tvAttentionAnchor;
    this.tvAttentionUser = tvAttentionUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserpageFansAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root. With no parent, the inflater has nothing to build layout params
    // from, and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserpageFansAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params without adding the view.
    // The explicit addView then attaches it, and it throws when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.userpage_fans_attention_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserpageFansAttentionLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so after a break it still names the one that failed. For
    // example, it holds my_guard_line when the first four lookups succeeded.
    int id;
    missingId: {
      id = R.id.content_viewpager;
      ViewPager contentViewpager = rootView.findViewById(R.id.content_viewpager);
      if (contentViewpager == null) {
        break missingId;
      }

      id = R.id.guard_me_line;
      View guardMeLine = rootView.findViewById(R.id.guard_me_line);
      if (guardMeLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_horizontal_menu;
      LinearLayout llHorizontalMenu = rootView.findViewById(R.id.ll_horizontal_menu);
      if (llHorizontalMenu == null) {
        break missingId;
      }

      id = R.id.my_guard_line;
      View myGuardLine = rootView.findViewById(R.id.my_guard_line);
      if (myGuardLine == null) {
        break missingId;
      }

      id = R.id.rl_attention_anchor;
      RelativeLayout rlAttentionAnchor = rootView.findViewById(R.id.rl_attention_anchor);
      if (rlAttentionAnchor == null) {
        break missingId;
      }

      id = R.id.rl_attention_user;
      RelativeLayout rlAttentionUser = rootView.findViewById(R.id.rl_attention_user);
      if (rlAttentionUser == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the title bar view in its own binding before the two remaining TextViews are
      // checked. If either of them is then missing, this nested binding is dropped along with the
      // rest.
      TitleTabBarBinding binding_titleLayout = TitleTabBarBinding.bind(titleLayout);

      id = R.id.tv_attention_anchor;
      TextView tvAttentionAnchor = rootView.findViewById(R.id.tv_attention_anchor);
      if (tvAttentionAnchor == null) {
        break missingId;
      }

      id = R.id.tv_attention_user;
      TextView tvAttentionUser = rootView.findViewById(R.id.tv_attention_user);
      if (tvAttentionUser == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. A different root type throws
      // ClassCastException only at this point, after all ten lookups have passed.
      return new UserpageFansAttentionLayoutBinding((LinearLayout) rootView, contentViewpager,
          guardMeLine, line, llHorizontalMenu, myGuardLine, rlAttentionAnchor, rlAttentionUser,
          binding_titleLayout, tvAttentionAnchor, tvAttentionUser);
    }
    // getResourceName expands the numeric id into its "package:id/name" form, so the message reads
    // like "Missing required view with ID: <package>:id/line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_attention_anchor2 layout: a RelativeLayout root holding a RecyclerView, a
 * SmartRefreshLayout and an included title bar. inflate creates the view tree, optionally attaches
 * it, and then hands it to bind. bind resolves each id in a fixed order and stops at the first
 * missing one. The title bar is exposed as a nested TitleTabBarBinding rather than as a raw view.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class UserAttentionAnchor2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView attentionList;

  @NonNull
  public final SmartRefreshLayout ptrpFrameLayout;

  @NonNull
  public final TitleTabBarBinding titleLayout;

  private UserAttentionAnchor2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView attentionList, @NonNull SmartRefreshLayout ptrpFrameLayout,
      @NonNull TitleTabBarBinding titleLayout) {
    this.rootView = rootView;
    this.attentionList = attentionList;
    this.ptrpFrameLayout = ptrpFrameLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAttentionAnchor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAttentionAnchor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. Asking to attach
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_attention_anchor2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAttentionAnchor2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attention_list;
      RecyclerView attentionList = rootView.findViewById(R.id.attention_list);
      if (attentionList == null) {
        break missingId;
      }

      id = R.id.ptrpFrameLayout;
      SmartRefreshLayout ptrpFrameLayout = rootView.findViewById(R.id.ptrpFrameLayout);
      if (ptrpFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Kept as a plain View and passed to TitleTabBarBinding.bind, so this binding exposes the
      // title bar only through the nested binding.
      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }
      TitleTabBarBinding binding_titleLayout = TitleTabBarBinding.bind(titleLayout);

      return new UserAttentionAnchor2Binding((RelativeLayout) rootView, attentionList,
          ptrpFrameLayout, binding_titleLayout);
    }
    // Reached only after a break. The id then names the first view not found, for example
    // ptrpFrameLayout when attention_list exists but the refresh layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a screen layout with a title bar and a RecyclerView of notices. The title bar is found by
 * id and wrapped in its own TitleTabBarBinding, so callers reach its children through layoutTitle,
 * while the list is held directly. inflate runs bind on the new root, and bind throws naming the
 * first id it cannot find.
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

public final class NsDynamicNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view; the view found under layout_title is that binding's
   * root.
   */
  @NonNull
  public final TitleTabBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvDynamicNotice;

  private NsDynamicNoticeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleTabBarBinding layoutTitle, @NonNull RecyclerView rvDynamicNotice) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvDynamicNotice = rvDynamicNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsDynamicNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsDynamicNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ns_dynamic_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsDynamicNoticeLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapping happens before rv_dynamic_notice is looked up. Whatever the nested bind does with
      // a faulty title view therefore happens before the list is checked.
      TitleTabBarBinding binding_layoutTitle = TitleTabBarBinding.bind(layoutTitle);

      id = R.id.rv_dynamic_notice;
      RecyclerView rvDynamicNotice = rootView.findViewById(id);
      if (rvDynamicNotice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new NsDynamicNoticeLayoutBinding((RelativeLayout) rootView, binding_layoutTitle,
          rvDynamicNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user_fans_list_layout layout: a RelativeLayout root with a RecyclerView, a
 * SmartRefreshLayout, a plain View and an included title bar. inflate creates the tree, optionally
 * attaches it, and passes it to bind. bind resolves the four ids in order, wraps the title bar in
 * a TitleTabBarBinding and returns the binding. Any missing id aborts with an exception that names
 * it.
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

public final class UserFansListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView attentionList;

  /**
   * Held as a plain View, so only View methods are available without a cast. It is still required,
   * and a layout without it fails to bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SmartRefreshLayout ptrpFrameLayout;

  @NonNull
  public final TitleTabBarBinding titleBar;

  private UserFansListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView attentionList, @NonNull View line,
      @NonNull SmartRefreshLayout ptrpFrameLayout, @NonNull TitleTabBarBinding titleBar) {
    this.rootView = rootView;
    this.attentionList = attentionList;
    this.line = line;
    this.ptrpFrameLayout = ptrpFrameLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFansListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFansListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params. Attaching is a separate addView
    // step, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.user_fans_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFansListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the code after the block runs only on
    // failure. It then reports the first missing id in the order attention_list, line,
    // ptrpFrameLayout, title_bar.
    missingId: {
      id = R.id.attention_list;
      RecyclerView attentionList = rootView.findViewById(R.id.attention_list);
      if (attentionList == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.ptrpFrameLayout;
      SmartRefreshLayout ptrpFrameLayout = rootView.findViewById(R.id.ptrpFrameLayout);
      if (ptrpFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      TitleTabBarBinding binding_titleBar = TitleTabBarBinding.bind(titleBar);

      return new UserFansListLayoutBinding((RelativeLayout) rootView, attentionList, line,
          ptrpFrameLayout, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

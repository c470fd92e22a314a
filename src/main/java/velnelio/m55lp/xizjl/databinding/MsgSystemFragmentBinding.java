/*
 * Gives typed access to the views of the msg_system_fragment layout, whose root is a LinearLayout.
 * inflate builds the layout and passes its root to bind, which resolves each id in a fixed order
 * and throws on the first one it cannot find. The view found under view_title is not stored
 * itself: it is handed to TitleTabBarBinding.bind, and the resulting nested binding is stored
 * instead.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;

public final class MsgSystemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RippleImageButton ivLeft;

  @NonNull
  public final TextView liveTitleTop;

  @NonNull
  public final RoundFrameLayout liveViewtop;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView sysRecycle;

  @NonNull
  public final LinearLayout systemContentLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Typed as a binding object built from the view_title view rather than as the view itself, so
   * the subtree's views are reached through it.
   */
  @NonNull
  public final TitleTabBarBinding viewTitle;

  @NonNull
  public final View viewTop;

  /**
   * Private, so only bind can create instances, and only after every view is found. The argument
   * order must match the call in bind.
   */
  private MsgSystemFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RippleImageButton ivLeft, @NonNull TextView liveTitleTop,
      @NonNull RoundFrameLayout liveViewtop, @NonNull LinearLayout noData,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView sysRecycle,
      @NonNull LinearLayout systemContentLayout, @NonNull TextView tvEmpty,
      @NonNull TitleTabBarBinding viewTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.liveTitleTop = liveTitleTop;
    this.liveViewtop = liveViewtop;
    this.noData = noData;
    this.refreshLayout = refreshLayout;
    this.sysRecycle = sysRecycle;
    this.systemContentLayout = systemContentLayout;
    this.tvEmpty = tvEmpty;
    this.viewTitle = viewTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSystemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSystemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other file's inflate, attachToRoot stays false so the returned view is the
    // layout's LinearLayout. Attaching is done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.msg_system_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSystemFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in order, and the first null breaks out of this block, leaving id set to the
    // absent view for the shared throw below.
    missingId: {
      id = R.id.iv_left;
      RippleImageButton ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.liveTitleTop;
      TextView liveTitleTop = rootView.findViewById(id);
      if (liveTitleTop == null) {
        break missingId;
      }

      id = R.id.liveViewtop;
      RoundFrameLayout liveViewtop = rootView.findViewById(id);
      if (liveViewtop == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sys_recycle;
      RecyclerView sysRecycle = rootView.findViewById(id);
      if (sysRecycle == null) {
        break missingId;
      }

      id = R.id.system_content_layout;
      LinearLayout systemContentLayout = rootView.findViewById(id);
      if (systemContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after view_title was found and before view_top is checked. Any exception raised
      // inside TitleTabBarBinding.bind leaves this method directly, not through the shared throw
      // below.
      TitleTabBarBinding binding_viewTitle = TitleTabBarBinding.bind(viewTitle);

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is of another type,
      // even after all lookups have succeeded.
      return new MsgSystemFragmentBinding((LinearLayout) rootView, ivLeft, liveTitleTop,
          liveViewtop, noData, refreshLayout, sysRecycle, systemContentLayout, tvEmpty,
          binding_viewTitle, viewTop);
    }
    // Reports only the first absent id, by resource name, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the layout_ns_popup layout and exposes its LinearLayout root and three
 * TextViews: tvDelete, tvManager and tvTop. The inflate overloads pass the new view to bind, which
 * checks each TextView in that order and throws NullPointerException naming the first absent ID.
 * The binding is built only when all three are found.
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

public final class LayoutNsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvTop;

  private LayoutNsPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPop,
      @NonNull TextView tvDelete, @NonNull TextView tvManager, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.llPop = llPop;
    this.tvDelete = tvDelete;
    this.tvManager = tvManager;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ns_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNsPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llPop is the root view itself, not a child looked up by ID, so the layout's top element
      // must be a LinearLayout or this cast throws ClassCastException.
      LinearLayout llPop = (LinearLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      return new LayoutNsPopupBinding((LinearLayout) rootView, llPop, tvDelete, tvManager, tvTop);
    }
    // This point is reached only through a break, and getResourceName turns the failing integer ID
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

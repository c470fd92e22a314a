/*
 * Binds the layout_for_state_view_top tree, a LinearLayout root holding an image and a text view,
 * and exposes the root a second time as llTotal. inflate creates the tree and passes it to bind,
 * which resolves the two children by id and fails on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutForStateViewTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView tvContent;

  private LayoutForStateViewTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShow,
      @NonNull LinearLayout llTotal, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivShow = ivShow;
    this.llTotal = llTotal;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForStateViewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForStateViewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload reaches here with parent null and attach false, the only
    // null-parent combination that skips addView.
    View root = inflater.inflate(R.layout.layout_for_state_view_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForStateViewTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      // llTotal is the root itself cast, not a lookup, so a root that is not a LinearLayout fails
      // here with ClassCastException before tv_content is checked.
      LinearLayout llTotal = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutForStateViewTopBinding((LinearLayout) rootView, ivShow, llTotal, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

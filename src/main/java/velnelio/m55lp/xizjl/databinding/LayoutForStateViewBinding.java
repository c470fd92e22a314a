/*
 * Binds the layout_for_state_view tree: an image, two text views and a ConstraintLayout found
 * under a LinearLayout root, with the root also exposed as llTotal. Both inflate overloads funnel
 * into bind, which looks up each child by id in a fixed order. It either returns a binding holding
 * all of them or throws, naming the first id it could not find.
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

public final class LayoutForStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentClick;

  @NonNull
  public final ConstraintLayout tvLayout;

  private LayoutForStateViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShow,
      @NonNull LinearLayout llTotal, @NonNull TextView tvContent, @NonNull TextView tvContentClick,
      @NonNull ConstraintLayout tvLayout) {
    this.rootView = rootView;
    this.ivShow = ivShow;
    this.llTotal = llTotal;
    this.tvContent = tvContent;
    this.tvContentClick = tvContentClick;
    this.tvLayout = tvLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root receives layout params generated
    // by that parent. Attaching then happens through addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_for_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForStateViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so the code after the block reports that one. For example, a layout that has every view
    // except tv_content_click throws for tv_content_click.
    missingId: {
      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      LinearLayout llTotal = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_click;
      TextView tvContentClick = rootView.findViewById(id);
      if (tvContentClick == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      ConstraintLayout tvLayout = rootView.findViewById(id);
      if (tvLayout == null) {
        break missingId;
      }

      return new LayoutForStateViewBinding((LinearLayout) rootView, ivShow, llTotal, tvContent,
          tvContentClick, tvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

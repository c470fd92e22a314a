/*
 * Binds the mb_live_tab_item layout, a RelativeLayout root holding two images and two text views,
 * to final fields. The inflate methods build the tree and pass it to bind, which looks up all four
 * children and throws on the first one that is absent.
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

public final class MbLiveTabItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so the layout's root must be
   * of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final ImageView ivTabImage;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final TextView selectToken;

  private MbLiveTabItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIco,
      @NonNull ImageView ivTabImage, @NonNull TextView selectTitle, @NonNull TextView selectToken) {
    this.rootView = rootView;
    this.ivIco = ivIco;
    this.ivTabImage = ivTabImage;
    this.selectTitle = selectTitle;
    this.selectToken = selectToken;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLiveTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLiveTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout params, and the optional
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mb_live_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLiveTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookup order is iv_ico, iv_tab_image, select_title, select_token, and id is updated before
    // each search; if only select_title is missing, the exception names select_title and
    // select_token is never looked up.
    missingId: {
      id = R.id.iv_ico;
      ImageView ivIco = rootView.findViewById(id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.iv_tab_image;
      ImageView ivTabImage = rootView.findViewById(id);
      if (ivTabImage == null) {
        break missingId;
      }

      id = R.id.select_title;
      TextView selectTitle = rootView.findViewById(id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.select_token;
      TextView selectToken = rootView.findViewById(id);
      if (selectToken == null) {
        break missingId;
      }

      return new MbLiveTabItemBinding((RelativeLayout) rootView, ivIco, ivTabImage, selectTitle,
          selectToken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

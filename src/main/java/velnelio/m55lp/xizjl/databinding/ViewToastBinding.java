/*
 * Binds an image view and a text view from the view_toast layout, which is inflated straight into
 * a parent the caller supplies. inflate passes that parent to bind, so the parent becomes the
 * binding's root. Both lookups search the whole parent, so a view with the same id that was
 * already in it can match too.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ViewToastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvView;

  private ViewToastBinding(@NonNull View rootView, @NonNull ImageView ivView,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why no attach flag is
    // taken and parent must be non-null.
    inflater.inflate(R.layout.view_toast, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      ImageView ivView = rootView.findViewById(R.id.iv_view);
      if (ivView == null) {
        id = R.id.iv_view;
        break missingId;
      }
      TextView tvView = rootView.findViewById(R.id.tv_view);
      if (tvView == null) {
        id = R.id.tv_view;
        break missingId;
      }
      // The root is kept as a plain View with no cast, so any view that contains both ids can be
      // bound.
      return new ViewToastBinding(rootView, ivView, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the service_item layout to typed fields on a RelativeLayout root. inflate creates the
 * layout and passes the root to bind. bind finds two ImageViews and two TextViews by ID in order
 * and throws a NullPointerException naming the first absent one. The root also fills
 * layoutPersonalService, so that field and getRoot return the same object.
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

/**
 * A view binding class for the layout file {@code service_item.xml}.
 */
public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  /**
   * Same object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout layoutPersonalService;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvQq;

  private ServiceItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMore, @NonNull RelativeLayout layoutPersonalService,
      @NonNull TextView tvComment, @NonNull TextView tvQq) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.layoutPersonalService = layoutPersonalService;
    this.tvComment = tvComment;
    this.tvQq = tvQq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // No lookup or null check: the root is cast directly, so this step can never take the
      // missing-ID path. A root of another type throws ClassCastException here.
      RelativeLayout layoutPersonalService = (RelativeLayout) rootView;

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = (TextView) rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      // Reached only after ivIcon, ivMore, tvComment and tvQq were all found.
      return new ServiceItemBinding((RelativeLayout) rootView, ivIcon, ivMore,
          layoutPersonalService, tvComment, tvQq);
    }
    // If only tv_qq is missing, the three earlier lookups succeed and id holds R.id.tv_qq, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

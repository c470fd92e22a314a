/*
 * Binds the publish pop-up layout. inflate loads layout_dynamic_publish_pop and passes its root to
 * bind, which finds four views by id and wraps them with the ConstraintLayout root. A binding
 * exists only if all four lookups succeed; otherwise bind throws a NullPointerException naming the
 * missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutDynamicPublishPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final TextView tvPublishDynamic;

  @NonNull
  public final TextView tvPublishVideo;

  @NonNull
  public final View viewDivider;

  private LayoutDynamicPublishPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDivider, @NonNull TextView tvPublishDynamic,
      @NonNull TextView tvPublishVideo, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.llDivider = llDivider;
    this.tvPublishDynamic = tvPublishDynamic;
    this.tvPublishVideo = tvPublishVideo;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicPublishPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicPublishPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is the layout root,
    // not the parent. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_dynamic_publish_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicPublishPopBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    // The four views are checked in field order.
    missingId: {
      id = R.id.llDivider;
      LinearLayout llDivider = rootView.findViewById(id);
      if (llDivider == null) {
        break missingId;
      }

      id = R.id.tvPublishDynamic;
      TextView tvPublishDynamic = rootView.findViewById(id);
      if (tvPublishDynamic == null) {
        break missingId;
      }

      id = R.id.tvPublishVideo;
      TextView tvPublishVideo = rootView.findViewById(id);
      if (tvPublishVideo == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Looked up as a plain View, so any view type with this id satisfies the check.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new LayoutDynamicPublishPopBinding((ConstraintLayout) rootView, llDivider,
          tvPublishDynamic, tvPublishVideo, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

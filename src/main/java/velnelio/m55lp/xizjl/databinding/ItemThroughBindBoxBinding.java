/*
 * Binds the item_through_bind_box layout: a ConstraintLayout root with two AppCompatImageViews and
 * one TextView. inflate builds the tree and passes it to bind, which finds each child by id before
 * constructing the binding, so a returned instance always has all three views.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ItemThroughBindBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bindBoxBgIv;

  @NonNull
  public final AppCompatImageView bindBoxIv;

  @NonNull
  public final TextView starGiftName;

  private ItemThroughBindBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bindBoxBgIv, @NonNull AppCompatImageView bindBoxIv,
      @NonNull TextView starGiftName) {
    this.rootView = rootView;
    this.bindBoxBgIv = bindBoxBgIv;
    this.bindBoxIv = bindBoxIv;
    this.starGiftName = starGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThroughBindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThroughBindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_through_bind_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThroughBindBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If bind_box_iv is missing, for example, id still holds bind_box_iv when the break leaves the
    // block, and star_gift_name is never searched.
    missingId: {
      id = R.id.bind_box__bg_iv;
      AppCompatImageView bindBoxBgIv = rootView.findViewById(id);
      if (bindBoxBgIv == null) {
        break missingId;
      }

      id = R.id.bind_box_iv;
      AppCompatImageView bindBoxIv = rootView.findViewById(id);
      if (bindBoxIv == null) {
        break missingId;
      }

      id = R.id.star_gift_name;
      TextView starGiftName = rootView.findViewById(id);
      if (starGiftName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemThroughBindBoxBinding((ConstraintLayout) rootView, bindBoxBgIv, bindBoxIv,
          starGiftName);
    }
    // The message is built from the resource name rather than the raw int, so the failing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

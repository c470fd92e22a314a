/*
 * Holds typed references to the views of the dialog_pk_ban layout: a RoundTextView background, a
 * close image, two text views and a RoundTextView button. inflate creates the tree and passes its
 * root to bind. bind checks each child by id and builds the holder only when all five exist;
 * otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogPkBanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView pkBanTv;

  @NonNull
  public final RoundTextView surebt;

  @NonNull
  public final TextView title;

  private DialogPkBanBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView bgView,
      @NonNull ImageView close, @NonNull TextView pkBanTv, @NonNull RoundTextView surebt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.close = close;
    this.pkBanTv = pkBanTv;
    this.surebt = surebt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and most ids are qualified with the app's own R, because the imported R in this
    // file belongs to another package.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.dialog_pk_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkBanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.bg_View;
      RoundTextView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.pk_ban_tv;
      TextView pkBanTv = rootView.findViewById(id);
      if (pkBanTv == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.surebt;
      RoundTextView surebt = rootView.findViewById(id);
      if (surebt == null) {
        break missingId;
      }

      // Only this id is read from the imported R class. findViewById matches only if that constant
      // equals the id the layout gives its title view.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogPkBanBinding((ConstraintLayout) rootView, bgView, close, pkBanTv, surebt,
          title);
    }
    // If, say, surebt is absent, id holds that constant, so the message names surebt and title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

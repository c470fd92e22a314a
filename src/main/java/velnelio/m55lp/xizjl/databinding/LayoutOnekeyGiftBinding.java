/*
 * Inflates or wraps the layout_onekey_gift layout and exposes a RelativeLayout root holding
 * imgGift, textview and tvGiftName. Both inflate overloads feed the fresh view to bind. bind
 * resolves the three children in that order and either returns a complete binding or throws
 * NullPointerException naming the first missing ID.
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

public final class LayoutOnekeyGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvGiftName;

  private LayoutOnekeyGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGift,
      @NonNull TextView textview, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.textview = textview;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnekeyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnekeyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_onekey_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnekeyGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each null result breaks out of this labelled block to the throw below, leaving id set to
      // the lookup that failed.
      id = R.id.img_gift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new LayoutOnekeyGiftBinding((RelativeLayout) rootView, imgGift, textview, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

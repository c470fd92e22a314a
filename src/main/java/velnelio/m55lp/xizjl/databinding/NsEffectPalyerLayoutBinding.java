/*
 * Binds a layout that is inflated straight into a given parent rather than into a root of its own,
 * so the parent serves as the holder's root. It holds two gift-effect players, each wrapped in a
 * SvgaPalyerLayoutBinding, and a placeholder image. bind searches whatever view it is handed and
 * returns the holder, or throws with the name of the first missing id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsEffectPalyerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SvgaPalyerLayoutBinding ilGiftEffect;

  @NonNull
  public final SvgaPalyerLayoutBinding ilGiftSecondEffect;

  @NonNull
  public final ImageView ivPlaceholderIcon;

  private NsEffectPalyerLayoutBinding(@NonNull View rootView,
      @NonNull SvgaPalyerLayoutBinding ilGiftEffect,
      @NonNull SvgaPalyerLayoutBinding ilGiftSecondEffect, @NonNull ImageView ivPlaceholderIcon) {
    this.rootView = rootView;
    this.ilGiftEffect = ilGiftEffect;
    this.ilGiftSecondEffect = ilGiftSecondEffect;
    this.ivPlaceholderIcon = ivPlaceholderIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NsEffectPalyerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and bind then searches
    // parent rather than a new root. findViewById returns the first match in the tree, so these
    // ids must not occur elsewhere in parent.
    inflater.inflate(R.layout.ns_effect_palyer_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NsEffectPalyerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.il_gift_effect;
      View ilGiftEffect = rootView.findViewById(id);
      if (ilGiftEffect == null) {
        break missingId;
      }
      SvgaPalyerLayoutBinding binding_ilGiftEffect = SvgaPalyerLayoutBinding.bind(ilGiftEffect);

      id = R.id.il_gift_second_effect;
      View ilGiftSecondEffect = rootView.findViewById(id);
      if (ilGiftSecondEffect == null) {
        break missingId;
      }
      SvgaPalyerLayoutBinding binding_ilGiftSecondEffect = SvgaPalyerLayoutBinding.bind(ilGiftSecondEffect);

      id = R.id.iv_placeholder_icon;
      ImageView ivPlaceholderIcon = rootView.findViewById(id);
      if (ivPlaceholderIcon == null) {
        break missingId;
      }

      // No cast is done here: the root is kept as a plain View because it is the caller's parent.
      return new NsEffectPalyerLayoutBinding(rootView, binding_ilGiftEffect,
          binding_ilGiftSecondEffect, ivPlaceholderIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

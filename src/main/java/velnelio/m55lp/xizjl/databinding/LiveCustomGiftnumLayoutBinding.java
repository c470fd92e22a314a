/*
 * Binds the live_custom_giftnum_layout views, a confirm text view, an edit field and a
 * KPSwitchFSPanelFrameLayout, to typed fields. inflate creates the layout and hands it to bind.
 * bind checks the three ids in order and throws a NullPointerException naming the first one that
 * is missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kpswitch.widget.KPSwitchFSPanelFrameLayout;

import velnelio.m55lp.xizjl.R;

public final class LiveCustomGiftnumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGiftnumConfirm;

  @NonNull
  public final EditText etGiftOthernum;

  @NonNull
  public final KPSwitchFSPanelFrameLayout panelRoot;

  private LiveCustomGiftnumLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGiftnumConfirm, @NonNull EditText etGiftOthernum,
      @NonNull KPSwitchFSPanelFrameLayout panelRoot) {
    this.rootView = rootView;
    this.btnGiftnumConfirm = btnGiftnumConfirm;
    this.etGiftOthernum = etGiftOthernum;
    this.panelRoot = panelRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCustomGiftnumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCustomGiftnumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false, and the root is added by hand below, so bind
    // always receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.live_custom_giftnum_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCustomGiftnumLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_giftnum_confirm;
      TextView btnGiftnumConfirm = rootView.findViewById(id);
      if (btnGiftnumConfirm == null) {
        break missingId;
      }

      id = R.id.et_gift_othernum;
      EditText etGiftOthernum = rootView.findViewById(id);
      if (etGiftOthernum == null) {
        break missingId;
      }

      id = R.id.panel_root;
      // This lookup needs the panel_root id to resolve to a KPSwitchFSPanelFrameLayout; a view of
      // another type there makes the assignment fail with a ClassCastException.
      KPSwitchFSPanelFrameLayout panelRoot = rootView.findViewById(id);
      if (panelRoot == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast here fails for any other root type even when all
      // three children are found.
      return new LiveCustomGiftnumLayoutBinding((LinearLayout) rootView, btnGiftnumConfirm,
          etGiftOthernum, panelRoot);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

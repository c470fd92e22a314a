/*
 * Wraps the adapter_first_recharge_new_gift_content layout in a holder for seven child views:
 * three RoundTextView shapes, the gift image, the gift name and count texts, and a type label.
 * Both inflate overloads feed the inflated root to bind. bind resolves each child by ID in a fixed
 * order and builds the holder only when all seven are present. Any earlier absence stops the
 * lookups and raises an exception naming that ID.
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

public final class AdapterFirstRechargeNewGiftContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bgView;

  @NonNull
  public final RoundTextView coverTv;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final RoundTextView topView;

  @NonNull
  public final TextView typeName;

  /**
   * Every argument must be non-null; bind only reaches this constructor after all seven lookups
   * succeed.
   */
  private AdapterFirstRechargeNewGiftContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bgView, @NonNull RoundTextView coverTv, @NonNull ImageView giftIv,
      @NonNull TextView giftName, @NonNull TextView giftNum, @NonNull RoundTextView topView,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.coverTv = coverTv;
    this.giftIv = giftIv;
    this.giftName = giftName;
    this.giftNum = giftNum;
    this.topView = topView;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFirstRechargeNewGiftContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFirstRechargeNewGiftContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is a separate addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_first_recharge_new_gift_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFirstRechargeNewGiftContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for error reporting. If bgView, coverTv and giftIv are found but giftName is
    // missing, lookups stop there, id holds R.id.giftName, and giftNum, topView and typeName are
    // never searched.
    missingId: {
      id = R.id.bgView;
      RoundTextView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.coverTv;
      RoundTextView coverTv = rootView.findViewById(id);
      if (coverTv == null) {
        break missingId;
      }

      id = R.id.giftIv;
      ImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftNum;
      TextView giftNum = rootView.findViewById(id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.topView;
      RoundTextView topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type raises
      // ClassCastException here.
      return new AdapterFirstRechargeNewGiftContentBinding((ConstraintLayout) rootView, bgView,
          coverTv, giftIv, giftName, giftNum, topView, typeName);
    }
    // Resources.getResourceName gives the full package:type/entry name, so the message identifies
    // the absent child by resource name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

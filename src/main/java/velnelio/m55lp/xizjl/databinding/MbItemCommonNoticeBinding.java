/*
 * Wraps the common notice chat item layout, exposing its icon, title, description, button image
 * and inner container as typed fields. inflate builds the hierarchy and passes its root to bind.
 * bind looks up five child ids in a fixed order and treats the root itself as chatItemContainer.
 * The first id that returns null aborts construction with a NullPointerException carrying that
 * id's resource name. Every field is guaranteed non-null once an instance exists.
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

public final class MbItemCommonNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonIv;

  @NonNull
  public final ConstraintLayout chatItemContainer;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ConstraintLayout llChatContainer;

  @NonNull
  public final TextView titleTv;

  private MbItemCommonNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonIv, @NonNull ConstraintLayout chatItemContainer,
      @NonNull TextView descTv, @NonNull ImageView iconIv,
      @NonNull ConstraintLayout llChatContainer, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonIv = buttonIv;
    this.chatItemContainer = chatItemContainer;
    this.descTv = descTv;
    this.iconIv = iconIv;
    this.llChatContainer = llChatContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemCommonNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemCommonNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attachment so the explicit addView can run only when attachToParent is
    // true; parent must then be non-null.
    View root = inflater.inflate(R.layout.mb_item_common_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemCommonNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonIv is checked before the root cast below, so a missing button is reported by id even
      // if the root has the wrong type.
      id = R.id.buttonIv;
      ImageView buttonIv = rootView.findViewById(id);
      if (buttonIv == null) {
        break missingId;
      }

      // The root doubles as chatItemContainer; the cast throws ClassCastException rather than the
      // id message if the root is not a ConstraintLayout.
      ConstraintLayout chatItemContainer = (ConstraintLayout) rootView;

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so this finds the inner container only
      // if it is a different view from the root.
      id = R.id.llChatContainer;
      ConstraintLayout llChatContainer = rootView.findViewById(id);
      if (llChatContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new MbItemCommonNoticeBinding((ConstraintLayout) rootView, buttonIv,
          chatItemContainer, descTv, iconIv, llChatContainer, titleTv);
    }
    // If, say, descTv and titleTv are both absent, id still holds R.id.descTv, because that check
    // runs first and breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the upgrade chat item layout, a ConstraintLayout root with two ImageViews and two
 * TextViews, into an object of typed, non-null fields. Both inflate methods hand the inflated root
 * to bind. bind finds the four children by id in a fixed order and throws with the resource name
 * of the first one it cannot find.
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

public final class MbItemChatMsgUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView goRoomIv;

  @NonNull
  public final TextView goRoomTv;

  private MbItemChatMsgUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView contentTv, @NonNull ImageView goRoomIv, @NonNull TextView goRoomTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.contentTv = contentTv;
    this.goRoomIv = goRoomIv;
    this.goRoomTv = goRoomTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemChatMsgUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemChatMsgUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only supplies layout params here. Attachment happens on the next
    // line, so bind gets the item root, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.mb_item_chat_msg_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemChatMsgUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order is bgIv, contentTv, goRoomIv, goRoomTv. If contentTv and goRoomTv are both missing,
      // id holds contentTv when the block exits, so that is the one reported.
      id = R.id.bgIv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.goRoomIv;
      ImageView goRoomIv = rootView.findViewById(id);
      if (goRoomIv == null) {
        break missingId;
      }

      id = R.id.goRoomTv;
      TextView goRoomTv = rootView.findViewById(id);
      if (goRoomTv == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a non-ConstraintLayout root fails here
      // with ClassCastException.
      return new MbItemChatMsgUpgradeBinding((ConstraintLayout) rootView, bgIv, contentTv, goRoomIv,
          goRoomTv);
    }
    // Converts the failed id to its full resource name. An id unknown to these resources would
    // raise Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

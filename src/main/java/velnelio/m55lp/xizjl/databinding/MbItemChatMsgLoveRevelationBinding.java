/*
 * Binds the love-revelation chat item layout, a ConstraintLayout root with a single ImageView, so
 * callers reach both through typed fields. Both inflate methods route to bind, which succeeds only
 * if the bgIv view is found under the given root.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbItemChatMsgLoveRevelationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  private MbItemChatMsgLoveRevelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemChatMsgLoveRevelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemChatMsgLoveRevelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the item root. A parent, if any, provides
    // layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mb_item_chat_msg_love_revelation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemChatMsgLoveRevelationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one lookup, this is the only id the exception below can ever name.
      id = R.id.bgIv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new MbItemChatMsgLoveRevelationBinding((ConstraintLayout) rootView, bgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

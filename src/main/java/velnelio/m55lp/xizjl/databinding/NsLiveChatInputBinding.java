/*
 * Binds the ns_live_chat_input layout: a LinearLayout root with an edit area, an input field, send
 * and gift texts, face icons and a ViewStub for a face panel. Every inflate path ends in bind,
 * which looks up the children in field order. It passes them to the private constructor, reusing
 * the root itself as liveChatLinear. The first absent id ends the lookups and is reported in the
 * thrown exception.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsLiveChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatEditLayout;

  @NonNull
  public final TextView liveChatGift;

  @NonNull
  public final EditText liveChatInput;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of from a lookup.
   */
  @NonNull
  public final LinearLayout liveChatLinear;

  @NonNull
  public final TextView liveChatSend;

  @NonNull
  public final ImageView liveFaceDel;

  @NonNull
  public final ImageView liveFaceIcon;

  /**
   * A ViewStub replaces itself in the hierarchy when inflated, and this field keeps pointing at
   * the stub object, not the inflated view.
   */
  @NonNull
  public final ViewStub liveFaceStub;

  private NsLiveChatInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatEditLayout, @NonNull TextView liveChatGift,
      @NonNull EditText liveChatInput, @NonNull LinearLayout liveChatLinear,
      @NonNull TextView liveChatSend, @NonNull ImageView liveFaceDel,
      @NonNull ImageView liveFaceIcon, @NonNull ViewStub liveFaceStub) {
    this.rootView = rootView;
    this.chatEditLayout = chatEditLayout;
    this.liveChatGift = liveChatGift;
    this.liveChatInput = liveChatInput;
    this.liveChatLinear = liveChatLinear;
    this.liveChatSend = liveChatSend;
    this.liveFaceDel = liveFaceDel;
    this.liveFaceIcon = liveFaceIcon;
    this.liveFaceStub = liveFaceStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsLiveChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLiveChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added manually only when attachToParent is true. In that case parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.ns_live_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLiveChatInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.chat_edit_layout;
      LinearLayout chatEditLayout = rootView.findViewById(id);
      if (chatEditLayout == null) {
        break missingId;
      }

      id = R.id.live_chat_gift;
      TextView liveChatGift = rootView.findViewById(id);
      if (liveChatGift == null) {
        break missingId;
      }

      id = R.id.live_chat_input;
      EditText liveChatInput = rootView.findViewById(id);
      if (liveChatInput == null) {
        break missingId;
      }

      // The root is used directly, with no lookup or null check, so id still holds live_chat_input
      // until the next step.
      LinearLayout liveChatLinear = (LinearLayout) rootView;

      id = R.id.live_chat_send;
      TextView liveChatSend = rootView.findViewById(id);
      if (liveChatSend == null) {
        break missingId;
      }

      id = R.id.live_face_del;
      ImageView liveFaceDel = rootView.findViewById(id);
      if (liveFaceDel == null) {
        break missingId;
      }

      id = R.id.live_face_icon;
      ImageView liveFaceIcon = rootView.findViewById(id);
      if (liveFaceIcon == null) {
        break missingId;
      }

      id = R.id.live_face_stub;
      ViewStub liveFaceStub = rootView.findViewById(id);
      if (liveFaceStub == null) {
        break missingId;
      }

      return new NsLiveChatInputBinding((LinearLayout) rootView, chatEditLayout, liveChatGift,
          liveChatInput, liveChatLinear, liveChatSend, liveFaceDel, liveFaceIcon, liveFaceStub);
    }
    // A missing live_face_stub, for example, leaves id at R.id.live_face_stub, so the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

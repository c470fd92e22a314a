/*
 * Binds ns_tencentim_conversation_newlayout, a LinearLayout root holding a ConversationLayout from
 * the com.tencent.qcloud.tim.uikit package. Beside it are views with IDs greetContentTv, greetIv
 * and greetTitle, inside containers live_message_layout and messagecenter_greet_layout. inflate
 * builds the tree and hands the root to bind, which looks up the six IDs in a fixed order. Only a
 * complete set reaches the constructor; the first missing ID is reported through a
 * NullPointerException.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import velnelio.m55lp.xizjl.R;

public final class NsTencentimConversationNewlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final TextView greetContentTv;

  @NonNull
  public final ImageView greetIv;

  @NonNull
  public final TextView greetTitle;

  @NonNull
  public final LinearLayout liveMessageLayout;

  @NonNull
  public final RelativeLayout messagecenterGreetLayout;

  private NsTencentimConversationNewlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull TextView greetContentTv,
      @NonNull ImageView greetIv, @NonNull TextView greetTitle,
      @NonNull LinearLayout liveMessageLayout,
      @NonNull RelativeLayout messagecenterGreetLayout) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.greetContentTv = greetContentTv;
    this.greetIv = greetIv;
    this.greetTitle = greetTitle;
    this.liveMessageLayout = liveMessageLayout;
    this.messagecenterGreetLayout = messagecenterGreetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsTencentimConversationNewlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsTencentimConversationNewlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the explicit addView below does that, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ns_tencentim_conversation_newlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsTencentimConversationNewlayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if greetIv is missing, conversation_layout and greetContentTv have already been
    // found, and id stops at R.id.greetIv. greetTitle and the two containers are then never
    // checked.
    missingId: {
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.greetContentTv;
      TextView greetContentTv = rootView.findViewById(id);
      if (greetContentTv == null) {
        break missingId;
      }

      id = R.id.greetIv;
      ImageView greetIv = rootView.findViewById(id);
      if (greetIv == null) {
        break missingId;
      }

      id = R.id.greetTitle;
      TextView greetTitle = rootView.findViewById(id);
      if (greetTitle == null) {
        break missingId;
      }

      id = R.id.live_message_layout;
      LinearLayout liveMessageLayout = rootView.findViewById(id);
      if (liveMessageLayout == null) {
        break missingId;
      }

      id = R.id.messagecenter_greet_layout;
      RelativeLayout messagecenterGreetLayout = rootView.findViewById(id);
      if (messagecenterGreetLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new NsTencentimConversationNewlayoutBinding((LinearLayout) rootView, conversationLayout,
          greetContentTv, greetIv, greetTitle, liveMessageLayout, messagecenterGreetLayout);
    }
    // getResourceName returns the full name in the package:type/entry form, so the message points
    // at the exact layout ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

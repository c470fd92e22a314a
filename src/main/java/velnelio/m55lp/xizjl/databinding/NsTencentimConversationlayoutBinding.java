/*
 * Binds a conversation screen layout whose root is a LinearLayout holding an AI assistant entry, a
 * greeting entry, a live message area and a ConversationLayout. Either inflate overload inflates
 * the layout resource and hands its root to bind. bind looks up all thirteen child views by id and
 * stores them in final fields. A binding is only built once every lookup succeeds, so no field is
 * ever null; the first absent id, in declaration order, aborts with a NullPointerException naming
 * that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class NsTencentimConversationlayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView aiAssistantFlag;

  @NonNull
  public final CircleImageFrameView aiAssistantIcon;

  @NonNull
  public final TextView aiAssistantLastContent;

  @NonNull
  public final TextView aiAssistantName;

  @NonNull
  public final RoundTextView aiAssistantOfficial;

  @NonNull
  public final TextView aiAssistantPushTime;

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
  public final ConstraintLayout messagecenterAiAssistant;

  @NonNull
  public final RelativeLayout messagecenterGreetLayout;

  /**
   * Private, so instances only come from bind, which passes views already checked non-null;
   * argument order matches the field list.
   */
  private NsTencentimConversationlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView aiAssistantFlag, @NonNull CircleImageFrameView aiAssistantIcon,
      @NonNull TextView aiAssistantLastContent, @NonNull TextView aiAssistantName,
      @NonNull RoundTextView aiAssistantOfficial, @NonNull TextView aiAssistantPushTime,
      @NonNull ConversationLayout conversationLayout, @NonNull TextView greetContentTv,
      @NonNull ImageView greetIv, @NonNull TextView greetTitle,
      @NonNull LinearLayout liveMessageLayout, @NonNull ConstraintLayout messagecenterAiAssistant,
      @NonNull RelativeLayout messagecenterGreetLayout) {
    this.rootView = rootView;
    this.aiAssistantFlag = aiAssistantFlag;
    this.aiAssistantIcon = aiAssistantIcon;
    this.aiAssistantLastContent = aiAssistantLastContent;
    this.aiAssistantName = aiAssistantName;
    this.aiAssistantOfficial = aiAssistantOfficial;
    this.aiAssistantPushTime = aiAssistantPushTime;
    this.conversationLayout = conversationLayout;
    this.greetContentTv = greetContentTv;
    this.greetIv = greetIv;
    this.greetTitle = greetTitle;
    this.liveMessageLayout = liveMessageLayout;
    this.messagecenterAiAssistant = messagecenterAiAssistant;
    this.messagecenterGreetLayout = messagecenterGreetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater does not turn the root's layout_ attributes into layout
   * params, and nothing is attached.
   */
  @NonNull
  public static NsTencentimConversationlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsTencentimConversationlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent still supplies layout params, and
    // inflate returns the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.ns_tencentim_conversationlayout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView; otherwise the
    // root becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsTencentimConversationlayoutBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, when a lookup returns null and the block is left early,
    // it still holds the id that failed.
    int id;
    // Labeled block used as a forward jump: any break goes straight to the error path, and only
    // passing every check reaches the return.
    missingId: {
      id = R.id.aiAssistantFlag;
      RoundTextView aiAssistantFlag = rootView.findViewById(id);
      if (aiAssistantFlag == null) {
        break missingId;
      }

      id = R.id.ai_assistant_icon;
      CircleImageFrameView aiAssistantIcon = rootView.findViewById(id);
      if (aiAssistantIcon == null) {
        break missingId;
      }

      id = R.id.aiAssistantLastContent;
      TextView aiAssistantLastContent = rootView.findViewById(id);
      if (aiAssistantLastContent == null) {
        break missingId;
      }

      id = R.id.aiAssistantName;
      TextView aiAssistantName = rootView.findViewById(id);
      if (aiAssistantName == null) {
        break missingId;
      }

      id = R.id.aiAssistantOfficial;
      RoundTextView aiAssistantOfficial = rootView.findViewById(id);
      if (aiAssistantOfficial == null) {
        break missingId;
      }

      id = R.id.aiAssistantPushTime;
      TextView aiAssistantPushTime = rootView.findViewById(id);
      if (aiAssistantPushTime == null) {
        break missingId;
      }

      // Example: if conversation_layout were absent, the six lookups above succeed, this one
      // breaks out, the message names conversation_layout, and the later ids are never checked.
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

      id = R.id.messagecenter_ai_assistant;
      ConstraintLayout messagecenterAiAssistant = rootView.findViewById(id);
      if (messagecenterAiAssistant == null) {
        break missingId;
      }

      id = R.id.messagecenter_greet_layout;
      RelativeLayout messagecenterGreetLayout = rootView.findViewById(id);
      if (messagecenterGreetLayout == null) {
        break missingId;
      }

      return new NsTencentimConversationlayoutBinding((LinearLayout) rootView, aiAssistantFlag,
          aiAssistantIcon, aiAssistantLastContent, aiAssistantName, aiAssistantOfficial,
          aiAssistantPushTime, conversationLayout, greetContentTv, greetIv, greetTitle,
          liveMessageLayout, messagecenterAiAssistant, messagecenterGreetLayout);
    }
    // getResourceName expands the numeric id into package, type and entry name for the message; an
    // id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

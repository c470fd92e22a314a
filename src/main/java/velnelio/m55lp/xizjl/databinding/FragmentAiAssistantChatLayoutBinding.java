/*
 * Binds the assistant chat layout, whose ConstraintLayout root holds a title row, a chat list
 * inside a refresh layout, a quick-word list and an input row with a send button. The inflate
 * overloads build the tree from R.layout.fragment_ai_assistant_chat_layout and pass it to bind.
 * bind checks twelve views in order and builds the binding only if every one is found; otherwise
 * it throws a NullPointerException naming the first absent ID, so an instance always has all
 * fields set.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentAiAssistantChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiAssistantName;

  /**
   * Custom shape view; the cast in bind requires the aiAssistantOfficial view to be a
   * RoundTextView.
   */
  @NonNull
  public final RoundTextView aiAssistantOfficial;

  /**
   * bottomView and topView are held as plain View, so bind accepts any view type under bottom_view
   * and top_view without casting.
   */
  @NonNull
  public final View bottomView;

  /**
   * Both lists share the RecyclerView type, so only the ID tells them apart: chatListRv comes from
   * chat_list_rv and quickWordRv from quick_word_rv, and swapping those IDs in the layout swaps
   * which list each field points at.
   */
  @NonNull
  public final RecyclerView chatListRv;

  @NonNull
  public final EditText chatMessageInput;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RoundConstraintLayout layoutTitle;

  @NonNull
  public final RippleImageButton leftBtn;

  @NonNull
  public final RecyclerView quickWordRv;

  @NonNull
  public final Button sendBtn;

  /**
   * Type from this app's refresh library; bind casts the smart_refresh_layout view to it, so a
   * different widget under that ID throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View topView;

  private FragmentAiAssistantChatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiAssistantName, @NonNull RoundTextView aiAssistantOfficial,
      @NonNull View bottomView, @NonNull RecyclerView chatListRv,
      @NonNull EditText chatMessageInput, @NonNull LinearLayout inputLayout,
      @NonNull RoundConstraintLayout layoutTitle, @NonNull RippleImageButton leftBtn,
      @NonNull RecyclerView quickWordRv, @NonNull Button sendBtn,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.aiAssistantName = aiAssistantName;
    this.aiAssistantOfficial = aiAssistantOfficial;
    this.bottomView = bottomView;
    this.chatListRv = chatListRv;
    this.chatMessageInput = chatMessageInput;
    this.inputLayout = inputLayout;
    this.layoutTitle = layoutTitle;
    this.leftBtn = leftBtn;
    this.quickWordRv = quickWordRv;
    this.sendBtn = sendBtn;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAssistantChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAssistantChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; with attachToParent true,
    // parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ai_assistant_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAssistantChatLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checks run top to bottom in field order, so if both chat_list_rv and send_btn are absent,
      // chat_list_rv is the one reported because its check comes first.
      TextView aiAssistantName = (TextView) rootView.findViewById(R.id.ai_assistant_name);
      if (aiAssistantName == null) {
        id = R.id.ai_assistant_name;
        break missingId;
      }

      // Camel-case IDs such as aiAssistantOfficial and inputLayout are looked up exactly as
      // spelled, the same way as the underscore IDs.
      RoundTextView aiAssistantOfficial = (RoundTextView) rootView.findViewById(R.id.aiAssistantOfficial);
      if (aiAssistantOfficial == null) {
        id = R.id.aiAssistantOfficial;
        break missingId;
      }

      View bottomView = rootView.findViewById(R.id.bottom_view);
      if (bottomView == null) {
        id = R.id.bottom_view;
        break missingId;
      }

      RecyclerView chatListRv = (RecyclerView) rootView.findViewById(R.id.chat_list_rv);
      if (chatListRv == null) {
        id = R.id.chat_list_rv;
        break missingId;
      }

      EditText chatMessageInput = (EditText) rootView.findViewById(R.id.chat_message_input);
      if (chatMessageInput == null) {
        id = R.id.chat_message_input;
        break missingId;
      }

      LinearLayout inputLayout = (LinearLayout) rootView.findViewById(R.id.inputLayout);
      if (inputLayout == null) {
        id = R.id.inputLayout;
        break missingId;
      }

      // Unlike the notice layout, layout_title here is cast straight to a RoundConstraintLayout
      // instead of being wrapped in a nested binding.
      RoundConstraintLayout layoutTitle = (RoundConstraintLayout) rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        id = R.id.layout_title;
        break missingId;
      }

      RippleImageButton leftBtn = (RippleImageButton) rootView.findViewById(R.id.leftBtn);
      if (leftBtn == null) {
        id = R.id.leftBtn;
        break missingId;
      }

      RecyclerView quickWordRv = (RecyclerView) rootView.findViewById(R.id.quick_word_rv);
      if (quickWordRv == null) {
        id = R.id.quick_word_rv;
        break missingId;
      }

      Button sendBtn = (Button) rootView.findViewById(R.id.send_btn);
      if (sendBtn == null) {
        id = R.id.send_btn;
        break missingId;
      }

      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
      if (smartRefreshLayout == null) {
        id = R.id.smart_refresh_layout;
        break missingId;
      }

      View topView = rootView.findViewById(R.id.top_view);
      if (topView == null) {
        id = R.id.top_view;
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root is then cast to ConstraintLayout,
      // which throws if the layout uses another root type.
      return new FragmentAiAssistantChatLayoutBinding((ConstraintLayout) rootView, aiAssistantName,
          aiAssistantOfficial, bottomView, chatListRv, chatMessageInput, inputLayout, layoutTitle,
          leftBtn, quickWordRv, sendBtn, smartRefreshLayout, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

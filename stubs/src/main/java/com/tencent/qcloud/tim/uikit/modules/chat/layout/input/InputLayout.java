// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout (Tencent's IM UI kit; the
// part this project did not ship): the chat's input bar, a text field, a face button and a send button built in code
// (the kit's layout is not here), with the "more" panel below it. Send hands a text message to the MessageHandler. The
// face button shows the app's sticker panel (ImEmojiFragment) in the panel below, and hides it on a second tap; a
// sticker tapped there, or found by its search, goes out as a face message (EmojiManager.sendFaceMessage).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tim.uikit.emoji.EmojiManager;
import com.tencent.qcloud.tim.uikit.emoji.ImEmojiFragment;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.Emojis;

public class InputLayout extends LinearLayout {
    public static final int REQUEST_CODE_PHOTO = 1011;

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public final EditText inputText;
    public final View mInputMoreView;
    /** Level 0 the stickers, 1 the keyboard (while the sticker panel shows). */
    private final ImageView faceButton;
    private ImEmojiFragment emojiFragment;
    private MessageHandler messageHandler;
    private boolean sendFileDisabled;
    private boolean videoRecordDisabled;
    private String roomId;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        inputText = new EditText(context);
        bar.addView(inputText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        faceButton = new ImageView(context);
        faceButton.setImageResource(R.drawable.ic_input_face_keyboard);
        faceButton.setContentDescription("表情");
        faceButton.setOnClickListener(v -> toggleStickers());
        int size = Math.round(28 * getResources().getDisplayMetrics().density);
        LayoutParams faceParams = new LayoutParams(size, size);
        faceParams.setMarginStart(size / 4);
        bar.addView(faceButton, faceParams);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        bar.addView(send);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mInputMoreView = new FrameLayout(context);
        mInputMoreView.setId(View.generateViewId());
        mInputMoreView.setVisibility(GONE);
        addView(mInputMoreView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    private void sendText() {
        String text = inputText.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) return;
        messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        inputText.setText("");
    }

    /** Shows the sticker panel under the bar at the keyboard's height (the fragment added once), or hides it. */
    private void toggleStickers() {
        if (emojiFragment != null && mInputMoreView.getVisibility() == VISIBLE) {
            goneInputViewHeight();
            return;
        }
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity)) return;
        if (emojiFragment == null) {
            emojiFragment = new ImEmojiFragment();
            Function1<Emojis, Unit> send = emojis -> {
                EmojiManager.INSTANCE.sendFaceMessage(emojis, messageHandler);
                return Unit.INSTANCE;
            };
            emojiFragment.setClick(send);
            emojiFragment.setImSearchClickEvent(send);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(mInputMoreView.getId(), emojiFragment).commitNow();
            // both read the fragment's view, which exists once it is added
            emojiFragment.initData(roomId);
            emojiFragment.setChatInputEdit(inputText);
        }
        setInputMoreViewHeight(SoftKeyBoardUtil.getSoftKeyBoardHeight());
        faceButton.setImageLevel(1);
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    public boolean isSoftKeyboardClosed() {
        return mInputMoreView.getVisibility() != VISIBLE;
    }

    /** Shows the panel under the bar at the keyboard's height. */
    public void setInputMoreViewHeight(int height) {
        ViewGroup.LayoutParams params = mInputMoreView.getLayoutParams();
        params.height = height;
        mInputMoreView.setLayoutParams(params);
        mInputMoreView.setVisibility(VISIBLE);
    }

    public void goneInputViewHeight() {
        mInputMoreView.setVisibility(GONE);
        faceButton.setImageLevel(0);
    }

    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        videoRecordDisabled = disable;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /** Forgets the live room the peer was in. */
    public void cleanLiveData() {
        roomId = null;
    }

    /**
     * Opens the gallery for a photo when allowed; otherwise tells the user the level needed (grade; isCredit:
     * credit level, else wealth level).
     */
    public void sendPhoto(boolean allowed, boolean isCredit, int grade) {
        Context context = getContext();
        if (!allowed) {
            Toast.makeText(context, (isCredit ? "信用等级" : "财富等级") + "达到" + grade + "级才能发送图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sendFileDisabled || !(context instanceof Activity)) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }
}

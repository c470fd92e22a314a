/*
 * Bottom popup for the current audience member's own mic-link seat: apply, cancel the application
 * or hang up, plus a mute toggle and a no-headphones hint. Its state lives in static
 * ConnectVoiceInfo fields, not in the instance. myRequsetStatus 0, 1 or 2 selects the button text
 * and its action, and myMicVoiceStutus 0 or 1 selects the voice icon. A click either posts an
 * event, calls the server through postRequest, or reports to the ActionListener.
 * updateRequestState is the one place that sets the status and redraws, and it also refetches the
 * request count for the title.
 */
package app.ui.event;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.AppGlobals;
import app.event.EventDispatcher;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ClickThrottle;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.AppUtils;
import app.util.TextViewUtil;
import app.util.ToastUtil2;
import app.util.UserChecks;
import app.util.VoiceManager;
import app.voice.MoreVoiceManager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.ConnectVoiceInfo;
import velnelio.m55lp.xizjl.bean.GetRequestListInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.dialog.CommonConfirmCancelNoTitleDialog;

import kotlin.Unit;

public class AudienceSeatPopup extends PopupWindow {

    private static final String TAG = AudienceSeatPopup.class.getSimpleName();

    private View rootView;
    private Context context;
    private TextView titleView;
    private Button micButton;
    private ImageView voiceIcon;
    private CircleImageFrameView avatarView;
    private TextView noHeadphonesView;

    private RoomInfo roomInfo;
    /**
     * Seat number sent with the apply event and with the voice switch; setMicNum can change it
     * while the popup is alive.
     */
    private int micNum;
    private ActionListener listener;

    /**
     * listener is assigned after the views exist but before the clicks are bound, so only click
     * handlers ever read it.
     */
    public AudienceSeatPopup(Context context, int currentMicNum, RoomInfo roomInfo, ActionListener listener) {
        this.context = context;
        this.micNum = currentMicNum;
        this.roomInfo = roomInfo;

        initWindow();
        initViews();
        this.listener = listener;
        bindClickListeners();
    }

    public static TextView getTitleView(AudienceSeatPopup popupWindow) {
        return popupWindow.titleView;
    }

    public static Context getContext(AudienceSeatPopup popupWindow) {
        return popupWindow.context;
    }

    /**
     * Reports action code 1 to the listener. It is used for hanging up, both directly and after
     * confirmation.
     */
    private void notifyCancel() {
        if (listener != null) {
            listener.onAction(1);
        }
    }

    /**
     * A non-null background together with focusable and outside-touchable lets taps outside the
     * window, or Back, dismiss it.
     */
    private void initWindow() {
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    private void initViews() {
        rootView = View.inflate(context, R.layout.pw_audience_lianmai_layout, null);
        setContentView(rootView);
        micButton = (Button) rootView.findViewById(R.id.btn_lianmai_status);
        voiceIcon = (ImageView) rootView.findViewById(R.id.iv_lianmai_voice_status);
        titleView = (TextView) rootView.findViewById(R.id.tv_title_content);
        avatarView = (CircleImageFrameView) rootView.findViewById(R.id.iv_user_icon);
        noHeadphonesView = (TextView) rootView.findViewById(R.id.tv_no_headphones_title);
        // Checked only once, at construction: without a wired headset the hint appears and stays,
        // even if a headset is plugged in later.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (!audioManager.isWiredHeadsetOn()) {
            noHeadphonesView.setVisibility(View.VISIBLE);
        } else {
            noHeadphonesView.setVisibility(View.GONE);
        }
        // With no current user the avatar keeps the layout's default. Stealth state 1 shows the
        // mystery image instead of the real avatar.
        if (AppGlobals.currentUser != null) {
            if (AppGlobals.currentUser.getStealthState() == 1) {
                avatarView.setImageResource(R.drawable.sendgift_mystery_head_icon_new);
            } else {
                ImageLoader.loadWithPlaceholderBitmap(context, AppGlobals.currentUser.getAvatarUrl120(), avatarView);
            }
        }

    }

    /**
     * Picks the follow-up by comparing url with the exact endpoint strings, so callers must pass
     * them unchanged.
     */
    private void postRequest(final String url, NSRequestParams params) {
        HttpClient.getInstance().sendAction(url, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String rawJsonResponse, String responseArray, BaseResultInfo errorResponse) {
                LogUtil.logDebugTagged("http", "rawJsonResponse = " + rawJsonResponse);
                // A successful cancel resets the status to 0 through updateRequestState and
                // redraws at once. A successful exit only resets the static status, so the button
                // keeps its text until the next redraw.
                if (statusCode == 200) {
                    if (url.equals("https://api.voiceroom.example/live/audoconnectV2/cancelRequest")) {
                        LogUtil.logDebugTagged("showAtLocation", "取消申请");
                        updateRequestState(0, true);
                    } else if (url.equals("https://api.voiceroom.example/live/audoconnectV2/exitConnectAction")) {
                        ToastUtil2.showDefaultToast("下麦成功");
                        ConnectVoiceInfo.myRequsetStatus = 0;
                    }
                } else {
                    // The exit endpoint gets a fixed failure toast; any other endpoint shows
                    // responseArray as the message.
                    if (url.equals("https://api.voiceroom.example/live/audoconnectV2/exitConnectAction")) {
                        ToastUtil2.showDefaultToast("下麦失败，请重试");
                    } else {
                        ToastUtil2.showDefaultToast(responseArray);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String result) {
                // A network failure closes the popup only while an application or a connection is
                // active.
                if (ConnectVoiceInfo.myRequsetStatus != 0) {
                    dismissIfShowing();
                }
            }
        });
    }

    private void bindClickListeners() {

        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button throttles by its own id, so a fast tap on one does not block the
                // other.
                if (ClickThrottle.isFastClick(R.id.btn_lianmai_status)) {
                    return;
                }
                onMicButtonClick();
            }
        });


        voiceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick(R.id.iv_lianmai_voice_status)) {
                    return;
                }
                onVoiceButtonClick();
            }
        });
    }

    /**
     * Dialog callback for a confirmed hang-up. It returns null because only its side effect is
     * needed.
     */
    private Unit confirmHangUp() {
        notifyCancel();
        return null;
    }

    public void onMicButtonClick() {
        Bundle bundle = new Bundle();
        NSRequestParams params = new NSRequestParams();
        // Status 0 posts an apply event with isHost 0 and the seat number, and status 1 asks the
        // server to cancel the application for this room. Status 2 hangs up, but only when
        // UserChecks accepts the room's uid and a context exists. Any other status does nothing.
        switch (ConnectVoiceInfo.myRequsetStatus) {
            case 0:
                bundle.putInt("isHost", 0);
                bundle.putInt("micNum", micNum);
                EventDispatcher.getInstance().post("action_more_voice_mic_operation_per", 1048581, bundle);
                break;
            case 1:
                params.put("rid", roomInfo.getRid());
                postRequest("https://api.voiceroom.example/live/audoconnectV2/cancelRequest", params);
                break;
            case 2:
                if (UserChecks.isCurrentUser(roomInfo.getUid()) && context != null) {
                    // Game type 2 asks for confirmation first, because hanging up clears the heart
                    // value.
                    if (VoiceManager.gameType == 2) {
                        new CommonConfirmCancelNoTitleDialog(context, "下麦后,心动值将清空\n确定要下麦吗?", "取消", "确定", null, () -> {
                            return confirmHangUp();
                        }).show();
                    } else {
                        notifyCancel();
                    }
                }
                break;
        }
    }

    public void onVoiceButtonClick() {
        // Passes true when myMicVoiceStutus is 0, meaning the voice is on now. The icon does not
        // change here, only in updateVoiceIcon.
        MoreVoiceManager.getInstance().switchMicVoice(micNum, ConnectVoiceInfo.myMicVoiceStutus == 0, 1);
    }

    public int getMicNum() {
        return micNum;
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setMicNum(int i) {
        micNum = i;
    }

    /**
     * Code 6 shows the closed icon and sets status 1, and code 7 shows the open icon and sets
     * status 0. Any other code changes nothing.
     */
    public void updateVoiceIcon(int i) {
        switch (i) {
            case 6:
                voiceIcon.setImageResource(R.drawable.popu_voice_close);
                ConnectVoiceInfo.myMicVoiceStutus = 1;
                break;
            case 7:
                voiceIcon.setImageResource(R.drawable.popu_voice_open);
                ConnectVoiceInfo.myMicVoiceStutus = 0;
                break;
        }
    }

    /**
     * Fetches the room's pending request count asynchronously. update() runs at once, before the
     * reply, and the title only changes later in the callback. The parsed result arrives in the
     * parameter named errorResponse. Example: reqNum 3 stores 3 and sets the title formatted with
     * 3, showing it unless the status is 2, while reqNum 0 or a non-200 code hides the title.
     */
    public void refreshRequestCount() {
        if (AppGlobals.currentUser == null) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomInfo.getRid());
        HttpClient.getInstance().fetch("https://api.voiceroom.example/live/audoconnectV2/getRequestList", params, new HttpCallback<GetRequestListInfo>() {
            @Override
            public void onSuccess(int statusCode, String rawJsonResponse, String responseArray, GetRequestListInfo errorResponse) {
                if (errorResponse != null) {
                    if (errorResponse.getCode() == 200) {
                        if (errorResponse.getData() != null) {
                            ConnectVoiceInfo.myRequsetLianMaiNumber = errorResponse.getData().getReqNum();
                            if (errorResponse.getData().getReqNum() == 0) {
                                getTitleView(AudienceSeatPopup.this).setVisibility(View.GONE);
                            } else {
                                getTitleView(AudienceSeatPopup.this).setText(getContext(AudienceSeatPopup.this).getResources().getString(R.string.mb_voice_tips_lianmia_tv_title_content, errorResponse.getData().getReqNum()));
                                if (ConnectVoiceInfo.myRequsetStatus != 2) {
                                    getTitleView(AudienceSeatPopup.this).setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    } else {
                        getTitleView(AudienceSeatPopup.this).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String result) {

            }
        });
        update();
    }


    /**
     * Redraws from the static state before showing, so a reopened popup matches the current
     * status. needUpdate is false because the window is not shown yet.
     */
    public void showAt(View anchorView) {
        AppUtils.configurePopup(true, this);
        setAnimationStyle(R.style.pop_animation);
        updateRequestState(ConnectVoiceInfo.myRequsetStatus, false);
        if (ConnectVoiceInfo.myMicVoiceStutus == 0) {
            updateVoiceIcon(7);
        } else {
            updateVoiceIcon(6);
        }
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Stores the status globally first, then starts a count refresh and sets the button label: 0
     * means apply, 1 means cancel the application, and 2 means hang up, with the voice icon shown
     * and the title hidden. Unknown states leave the views unchanged.
     */
    public void updateRequestState(int requestState, boolean needUpdate) {
        ConnectVoiceInfo.myRequsetStatus = requestState;
        refreshRequestCount();
        switch (requestState) {
            case 0:
                micButton.setText("申请连麦");
                TextViewUtil.setVisibility(View.VISIBLE, titleView);
                TextViewUtil.setVisibility(View.GONE, voiceIcon);
                break;
            case 1:
                micButton.setText("取消申请");
                TextViewUtil.setVisibility(View.VISIBLE, titleView);
                TextViewUtil.setVisibility(View.GONE, voiceIcon);
                break;
            case 2:
                micButton.setText("挂断");
                TextViewUtil.setVisibility(View.GONE, titleView);
                TextViewUtil.setVisibility(View.VISIBLE, voiceIcon);
                break;
        }
        if (needUpdate) {
            update();
        }
    }

    /**
     * Only delegates to PopupWindow; showAt is the entry point that prepares state before calling
     * it.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}

/*
 * Takes an AnchorInfo through the intent, fills in the header in initViews and posts the greeting
 * from send with the logged-in user's token. setContentView turns the window into a full-width
 * panel at the bottom of the screen. Server answers arrive in an HttpCallback, and both of its
 * paths do nothing once the screen is finishing.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import app.AppGlobals;
import app.util.ImageLoader;
import app.util.ToastUtil2;
import app.util.api.ApiClient;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.databinding.DialogSayHelloBinding;

/**
 * The half-screen greeting composer, opened when the server asks for a greeting of one's own
 * (answer 601 to a plain greet): it shows the user greeted (head image, nickname) and sends the
 * typed greeting to the greet endpoint; a 200 answer closes it, any other shows the message.
 */
public class SayHelloHalfActivity extends BaseActivity {
    private static final String KEY_INFO = "anchor_info";
    private DialogSayHelloBinding binding;
    private AnchorInfo info;

    public static void start(Context context, AnchorInfo info) {
        // A null context or info starts nothing. The cast throws ClassCastException if AnchorInfo
        // is not Serializable.
        if (context == null || info == null) return;
        Intent intent = new Intent(context, SayHelloHalfActivity.class);
        intent.putExtra(KEY_INFO, (java.io.Serializable) info);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void setContentView() {
        binding = DialogSayHelloBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Gravity and layout are set after the content, so the window is as wide as the screen, as
        // tall as its content and pinned to the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initViews() {
        info = (AnchorInfo) getIntent().getSerializableExtra(KEY_INFO);
        // A missing extra closes the screen before the send button is wired, so info is non-null
        // wherever send runs.
        if (info == null) {
            finish();
            return;
        }
        binding.tvNickname.setText(info.getNickname());
        ImageLoader.loadCircleAvatar(this, info.getHeadimage(), binding.halfgreetIvHeadimg);
        binding.halfgreetTvSend.setOnClickListener(v -> send());
    }

    private void send() {
        // A null editable counts as empty, and text of only whitespace is trimmed to empty and
        // refused with a toast.
        String content = binding.editClickInput.getText() == null ? "" : binding.editClickInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil2.showToast(this, "请输入打招呼的内容");
            return;
        }
        // The request needs the user's token, so without a logged-in user nothing is sent.
        if (AppGlobals.currentUser == null) {
            ToastUtil2.showToast(this, "请先登录");
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("dstuid", info.getUid());
        params.put("token", AppGlobals.currentUser.getToken());
        params.put("content", content);
        HttpClient.getInstance().post(ApiClient.SAY_HELLO_URL, params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseResultInfo response) {
                // A reply that arrives after the screen has closed is dropped.
                if (isFinishing()) return;
                // Only code 200 in the parsed body closes the composer; any other code, or a null
                // body, shows the server's message when one is given.
                if (response != null && response.getCode() == 200) {
                    ToastUtil2.showToast(SayHelloHalfActivity.this, "打招呼成功");
                    finish();
                } else if (!TextUtils.isEmpty(message)) {
                    ToastUtil2.showToast(SayHelloHalfActivity.this, message);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // Failures show their message only while the screen is still open and the message
                // is not empty.
                if (!isFinishing() && !TextUtils.isEmpty(errorMsg)) ToastUtil2.showToast(SayHelloHalfActivity.this, errorMsg);
            }
        });
    }
}

/*
 * Renders a shared live-stream card with a cover image, a nickname and an avatar parsed from the
 * message JSON. When TUIKit.avoid_user is 1, the avatar is the image Utils.getImHeadByNumber
 * returns for the last two characters of the sender's user ID. Otherwise it is the headImageUrl
 * from the data.
 */
package app.chat.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import app.core.util.Utils;

import app.util.ImageLoader;

import velnelio.m55lp.xizjl.R;

import org.json.JSONObject;

public class ShareLiveMessageRenderer {
    private static ShareLiveMessageRenderer instance;

    public static ShareLiveMessageRenderer getInstance() {
        if (instance == null) {
            synchronized (ShareLiveMessageRenderer.class) {
                if (instance == null) {
                    instance = new ShareLiveMessageRenderer();
                }
            }
        }
        return instance;
    }

    public void showShareLiveMessage(ICustomMessageViewGroup viewGroup, String data, Context context, MessageInfo msgInfo) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentTxtLayout = inflater.inflate(R.layout.layout_custom_share_live_msg, null, false);
        ImageView iv_cover = contentTxtLayout.findViewById(R.id.iv_cover);
        TextView tv_nick_name = contentTxtLayout.findViewById(R.id.tv_nick_name);
        ImageView iv_anchor = contentTxtLayout.findViewById(R.id.iv_anchor);
        try {
            JSONObject object = new JSONObject(data);
            String imageUrl = object.optString("imageUrl");
            String nickName = object.optString("nickName");
            String headImageUrl = object.optString("headImageUrl");
            // For example, sender ID 10086 is longer than 2 characters, so "86" is passed to
            // Utils.getImHeadByNumber. An ID of 2 characters or fewer uses headImageUrl instead,
            // and no avatar is loaded if that is empty too.
            if (TUIKit.avoid_user == 1) {
                try {
                    String id = msgInfo.getTimMessage().getUserID();
                    if (!TextUtils.isEmpty(id) && id.length() > 2) {
                        ImageLoader.loadWithPlaceholderBitmap(context, Utils.getImHeadByNumber(id.substring(id.length() - 2)), iv_anchor);
                    } else if (!TextUtils.isEmpty(headImageUrl)) {
                        ImageLoader.loadWithPlaceholderBitmap(context, headImageUrl, iv_anchor);
                    }
                } catch (Exception e) {
                    if (!TextUtils.isEmpty(headImageUrl)) {
                        ImageLoader.loadWithPlaceholderBitmap(context, headImageUrl, iv_anchor);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(headImageUrl)) {
                    ImageLoader.loadWithPlaceholderBitmap(context, headImageUrl, iv_anchor);
                }
            }
            // The cover and nickname are set for every row whose JSON parses. optString gives an
            // empty string for an absent nickName, so the text is never null.
            GlideEngine.loadCornerImage(iv_cover, imageUrl, null);
            tv_nick_name.setText(TextUtils.isEmpty(nickName) ? "" : nickName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewGroup.addMessageContentView(contentTxtLayout);
    }
}

/*
 * Renders a custom face message as a single image. showFaceMessage inflates the layout, hands the
 * faceUrl from the message JSON to GlideEngine for the image view and adds the layout as the
 * message content.
 */
package app.chat.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import velnelio.m55lp.xizjl.R;

import org.json.JSONObject;

public class FaceMessageRenderer {
    private static FaceMessageRenderer instance;

    public static FaceMessageRenderer getInstance() {
        if (instance == null) {
            synchronized (FaceMessageRenderer.class) {
                if (instance == null) {
                    instance = new FaceMessageRenderer();
                }
            }
        }
        return instance;
    }

    public void showFaceMessage(ICustomMessageViewGroup viewGroup, String data, Context context, MessageInfo msgInfo) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentTxtLayout = inflater.inflate(R.layout.layout_custom_face_msg, null, false);
        ImageView iv_face = contentTxtLayout.findViewById(R.id.iv_face);
        try {
            JSONObject object = new JSONObject(data);
            // When faceUrl is absent or empty, the loader is still called with an empty URL.
            // Malformed JSON skips loading, but the layout is still added.
            if (!TextUtils.isEmpty(object.optString("faceUrl"))) {
                GlideEngine.loadImage(iv_face, object.optString("faceUrl"), null);
            } else {
                GlideEngine.loadImage(iv_face, "", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewGroup.addMessageContentView(contentTxtLayout);
    }
}

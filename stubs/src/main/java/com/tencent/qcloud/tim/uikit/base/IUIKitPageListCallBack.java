// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.base.IUIKitPageListCallBack: one page of the conversation list.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;

public interface IUIKitPageListCallBack {
    void onSuccess(ArrayList<ConversationInfo> listData, long nextCursor, boolean isFinished);

    void onError(String module, int errCode, String errMsg);
}

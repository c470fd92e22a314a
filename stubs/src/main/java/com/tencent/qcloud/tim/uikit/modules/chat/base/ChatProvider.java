// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider: the chat's rows, oldest first.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private final ArrayList<MessageInfo> dataSource = new ArrayList<>();

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }
}

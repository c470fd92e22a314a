// Stand-in for TUIKit's (this project's fork) IOnPersonalDynamicClick: a shared post in the chat was deleted.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnPersonalDynamicClick {
    void onDynamicDelete(MessageInfo info);
}

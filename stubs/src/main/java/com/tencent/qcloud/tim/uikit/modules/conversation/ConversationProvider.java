// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider: the rows of the
// conversation list, and the adapter that shows them.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private ArrayList<ConversationInfo> dataSource = new ArrayList<>();
    private IConversationAdapter adapter;

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<ConversationInfo> dataSource) {
        this.dataSource = dataSource instanceof ArrayList ? (ArrayList<ConversationInfo>) dataSource : new ArrayList<>(dataSource);
        if (adapter != null) adapter.onDataSourceChanged();
    }

    public void clear() {
        dataSource.clear();
        if (adapter != null) adapter.onDataSourceChanged();
    }

    public void attachAdapter(IConversationAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Shows the IM conversation list in pages of 14 through ConversationManagerKit. Pull-to-refresh
 * restarts from cursor 0, and load-more continues from the cursor the previous page returned. Each
 * page is appended to mDataSource, and the whole list is handed to the adapter in a new
 * ConversationProvider. Tapping a row first checks the current user's private-chat bind state. It
 * then opens the chat either full-screen in ConversationActivity or, for type 1, inside
 * FloatWindowActivity. Type 0 also shows a title bar whose back button finishes the host activity.
 */
package velnelio.m55lp.xizjl.fragment.tencentim;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.qcloud.tim.uikit.base.IUIKitPageListCallBack;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.chat.ChatExtraKeys;
import app.util.AppUtils;
import app.util.ClickUtil;
import app.util.LogUtil;
import app.util.RoomConst;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnLoadMoreListener;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.OnRefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog;
import velnelio.m55lp.xizjl.activity.ConversationActivity;
import velnelio.m55lp.xizjl.activity.FloatWindowActivity;
import velnelio.m55lp.xizjl.fragment.BaseFragment;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class NsTMessageListFragment extends BaseFragment {

    private static final String TAG = NsTMessageListFragment.class.getSimpleName();
    private RecyclerView recyclerView;

    private SmartRefreshLayout mRefreshLayout;

    private ConversationListAdapter adapter;
    private List<ConversationInfo> mDataSource = new ArrayList<>();
    /**
     * Holds the cursor for the next request, not a page number. 0 means start from the beginning,
     * and it is reset to 0 on every refresh.
     */
    private long page = 0;
    /**
     * Number of conversations requested per load.
     */
    private int count = 14;
    /**
     * Read from the arguments. 1 selects the floating-window chat and toast variant; 0 adds the
     * title bar.
     */
    private int mType = 0;

    public static NsTMessageListFragment newInstance(int type) {
        NsTMessageListFragment fragment = new NsTMessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ns_tencent_messagelayout, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
        }
        RelativeLayout rlTitle = view.findViewById(R.id.rlTitle);
        TextView title = (TextView) view.findViewById(R.id.title);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutFrozen(false);
        // With a cache size of 0, rows scrolled off screen go straight to the recycled pool and
        // are rebound when they come back.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusableInTouchMode(false);

        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ConversationListAdapter();
        // The avatar radius of 40dp is converted to pixels.
        adapter.setItemAvatarRadius(ClickUtil.dpToPx(getActivity(), 40f));
        adapter.disableItemUnreadDot(true);
        adapter.setItemDateTextSize(10);
        adapter.setItemBottomTextSize(12);
        adapter.setItemTopTextSize(16);
        recyclerView.setAdapter(adapter);

        // Only type 0 shows the title bar; other types keep the layout's default visibility for
        // it.
        if (mType == 0) {
            rlTitle.setVisibility(View.VISIBLE);
            view.findViewById(R.id.ivBack).setOnClickListener(v -> onBackClick(v));
            title.setText("全部消息");
        }

        adapter.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // A tap that lands while the activity is gone or finishing does nothing.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                // With no signed-in user, shows AppUtils' toast with code 12 for type 1 and code 0
                // otherwise.
                if (AppGlobals.currentUser == null) {
                    AppUtils.showToast(getActivity(), mType == 1 ? 12 : 0);
                } else if (AppGlobals.currentUser.getPrivateChatBind() == 1) {
                    AccountIdentityDialog.Companion.showDialog(getActivity(), "9002", getActivity().getString(R.string.dialog_binding_phone_tips));
                } else if (AppGlobals.currentUser.getPrivateChatBind() == 2) {
                    AccountIdentityDialog.Companion.showDialog(getActivity(), "9003", getActivity().getString(R.string.dialog_binding_face_tips));
                } else if (AppGlobals.currentUser.getPrivateChatBind() == 9004) {
                    AppUtils.openPrivateChatSetting(getActivity());
                } else if (mType == 1) {
                    startChatFloat(messageInfo);
                } else {
                    startChatActivity(messageInfo);
                }
            }
        });
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the cursor first makes onSuccess treat the result as a first page and
                // clear the old rows.
                page = 0;
                loadData();
            }
        });
        // Starts the first load through the refresh path, so it begins at cursor 0.
        mRefreshLayout.autoRefresh();
    }


    /**
     * Reports whether the conversation's last message marks a friend. Only a custom element whose
     * raw data, decoded with the default charset, contains "isAnchor" is parsed as JSON. The
     * method returns true when "isFriend" is "1" or "2". A value of "0", a missing key, malformed
     * JSON or any non-custom last message all give false.
     */
    private boolean isFriends(ConversationInfo messageInfo) {
        if (messageInfo.getLastMessage() != null && messageInfo.getLastMessage().getTimMessage() != null) {
            V2TIMElem v2TIMElem = MessageInfoUtil.getElemLastMessage(messageInfo.getLastMessage().getTimMessage());
            if (v2TIMElem == null || !(v2TIMElem instanceof V2TIMCustomElem)) return false;
            V2TIMCustomElem customElem = (V2TIMCustomElem) v2TIMElem;
            if (customElem == null) return false;
            String data = new String(customElem.getData());
            if (data.contains("isAnchor")) {
                LogUtil.d("Other", "data = " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    return TextUtils.equals(jsonObject.optString("isFriend"), "2") || TextUtils.equals(jsonObject.optString("isFriend"), "1");
                } catch (JSONException e) {
                    return false;
                }
            }
        }
        return false;
    }

    private void loadData() {
        TUIKitLog.i(TAG, "page  = " + page);
        ConversationManagerKit.getInstance().loadConversationPageList(page, count, new IUIKitPageListCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                // page is still the cursor this request used, so 0 stops the refresh indicator and
                // anything else stops the load-more indicator.
                if (page == 0) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(ArrayList<ConversationInfo> listData, long nextCursor, boolean isFinished) {
                if (page == 0) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                // A null result keeps whatever rows are already shown.
                if (listData == null) {
                    return;
                }
                if (isFinished) {
                    mRefreshLayout.finishLoadMore();
                }
                if (page == 0) {
                    // A first-page result replaces the list; later pages are appended.
                    mDataSource.clear();
                }
                for (int i = 0; i < listData.size(); i++) {
                    ConversationInfo conversationInfo = listData.get(i);
                    // Pin flags are cleared on every entry before it is stored.
                    conversationInfo.setTop(false);
                    conversationInfo.setSystemTop(false);
                    listData.set(i, conversationInfo);
                }
                mDataSource.addAll(listData);
                // A new provider is built over the same accumulated mDataSource on every page, so
                // the adapter always sees the full list.
                ConversationProvider provider = new ConversationProvider();
                provider.setDataSource(mDataSource);
                adapter.setDataProvider(provider);
                // A nextCursor of -1 leaves the cursor unchanged, so the next load-more asks for
                // the same position again. Otherwise, if a call returns nextCursor 1234, the next
                // load-more starts from 1234.
                if (nextCursor != -1) {
                    page = nextCursor;
                }
                TUIKitLog.i(TAG, "page  = " + page + "    isFinish = " + isFinished + "     size = " + mDataSource.size());
            }
        });
    }

    private void startChatActivity(ConversationInfo messageInfo) {
        if (getActivity() == null || messageInfo == null) return;
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as group chats, all others as one-to-one.
        chatInfo.setType(messageInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(messageInfo.getId());
        chatInfo.setChatName(messageInfo.getTitle());

        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        intent.putExtra(ChatExtraKeys.INSTANCE.chatInfoKey(), chatInfo);
        intent.putExtra(ChatExtraKeys.INSTANCE.sourceKey(), 0);
        // The friend flag passed to the chat comes from the last message's custom data, via
        // isFriends.
        intent.putExtra(ChatExtraKeys.INSTANCE.isFriendKey(), isFriends(messageInfo));
        // NEW_TASK is added even though the intent is started from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    private void startChatFloat(ConversationInfo value) {
        if (value == null) return;
        Bundle bundle = new Bundle();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(value.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(value.getId());
        chatInfo.setChatName(value.getTitle());
        bundle.putSerializable(ChatExtraKeys.INSTANCE.chatInfoKey(), chatInfo);
        // The conversation with id "700000" opens TencentSystemFragment with type 2 and without
        // the chat info. Every other conversation opens TencentChatFragment with type 1.
        if (TextUtils.equals(value.getConversationId(), "700000")) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 2);
            FloatWindowActivity.start(getActivity(), bundle1, TencentSystemFragment.class);
        } else {
            bundle.putInt("type", 1);
            // isFromPlayLive is true exactly when RoomConst.isLiveInterrupted is false.
            bundle.putBoolean("isFromPlayLive", !RoomConst.isLiveInterrupted);
            FloatWindowActivity.start(getActivity(), bundle, TencentChatFragment.class);
        }

    }

    //返回
    private void onBackClick(View view) {
        // Finishes the host activity rather than popping this fragment.
        if (getActivity() != null) getActivity().finish();
    }

}

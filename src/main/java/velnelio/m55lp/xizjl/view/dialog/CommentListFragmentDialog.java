/*
 * Shows the comments on one Dynamic in a bottom sheet, pages them in from the server, and lets the
 * user post, reply to, delete and report comments. create stores the Dynamic in the arguments.
 * initDatas reads it back, builds the adapter and loads the first page, while initEvents wires the
 * input icons and the load-more listener. Every fetch goes through getCommentListData, which
 * tracks the next page in mPage. mCommentData holds the comment being replied to. After a post or
 * a delete, an event on the dynamic-comment channel carries the owner uid and whether a comment
 * was added.
 */
package velnelio.m55lp.xizjl.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.AppGlobals;
import com.live.app.event.EventCenter;
import app.util.ClickGuard;
import app.util.EmojiManager2;
import app.util.RoomNavigator;
import app.util.SmartRefreshUtils;
import app.util.ToastUtil2;
import app.util.ToastUtil3;
import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import app.ui.popup.CommentInputPopWindow;
import app.ui.popup.CommentReportPopWindow;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;
import velnelio.m55lp.xizjl.lib.smartrefresh.listener.RefreshListener;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.adapter.AnchorDynamicLoveAdapter;
import velnelio.m55lp.xizjl.bean.AnchorDetailResult;
import velnelio.m55lp.xizjl.bean.CommentData;
import velnelio.m55lp.xizjl.bean.CommentResult;
import velnelio.m55lp.xizjl.bean.Dynamic;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.StateView;

public class CommentListFragmentDialog extends BaseBottomSheetFragmentDialog implements View.OnClickListener, RefreshListener, StateView.RefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {

    private ImageView mLiveFaceIcon;
    private TextView mTvClick;
    private EditText mEtChatInput;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    private StateView mSvStateView;
    private TextView comment_count_tv;
    /**
     * The dynamic whose comments are shown, read from the arguments in initDatas; while it is
     * null, loading and sending both do nothing.
     */
    private Dynamic mDynamic;
    /**
     * Uid of the dynamic's owner, taken from mDynamic.getInfo(); it stays null when either is
     * missing, and it is compared with the current user's uid to grant delete rights.
     */
    private String mUid;
    /**
     * True only when the current user owns the dynamic; it is read once, when the adapter is
     * built, so later changes do not reach the adapter.
     */
    private boolean isAnchor;

    /**
     * Next page that load-more asks for. A refresh fetches page 0 and then sets this to 2, and
     * each page that adds rows increments it.
     */
    private int mPage = 1;
    private AnchorDynamicLoveAdapter mAdapter;

    private CommentReportPopWindow commentReportPopWindow;
    private int commentId = 0;
    /**
     * Runs the delayed reload after posting; its pending callbacks are removed in onDestroyView,
     * so the reload cannot run after the view is gone.
     */
    private Handler mHandler = new Handler();

    /**
     * Comment being replied to, or null for a top-level comment; sendComment passes it to
     * addComment as is.
     */
    private CommentData mCommentData;

    private void blackListTask(CommentData commentData) {
        ApiManager.getInstance().addBlack(commentData, mUid);
    }

    /**
     * The dynamic travels as a Serializable argument under the key "dynamic", which initDatas
     * reads back, so it is kept in the fragment's arguments.
     */
    public static CommentListFragmentDialog create(Dynamic dynamic) {
        CommentListFragmentDialog CommentListFragmentDialog = new CommentListFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dynamic", dynamic);
        CommentListFragmentDialog.setArguments(bundle);
        return CommentListFragmentDialog;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_comment;
    }

    @Override
    public void initViews(View view) {
        mRefreshLayout = view.findViewById(R.id.smart_refresh);
        recyclerView = view.findViewById(R.id.comment_rv);
        mSvStateView = view.findViewById(R.id.sv_state_view);
        mLiveFaceIcon = view.findViewById(R.id.live_face_icon);
        mEtChatInput = view.findViewById(R.id.et_chat_input);
        mTvClick = view.findViewById(R.id.tv_click);
        comment_count_tv = view.findViewById(R.id.comment_count_tv);

        // Without an activity there is no layout manager for the list, so the sheet dismisses
        // itself instead.
        if (getActivity() != null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
        } else {
            dismiss();
        }
    }

    /**
     * The position is not used: instead of removing one row, this reloads the list from page 0,
     * shows a toast, and posts the event with isComment false, where updateDadas posts true.
     */
    private void deletCommmet(int position) {
        getCommentListData(0, true);
        ToastUtil2.showToast(getActivity(), "删除评论成功");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isComment", false);
        bundle.putString("uid", mUid);
        EventCenter.getDefault().post("com.zalvotia.dynamic.comment", 1048581, bundle);
    }

    /**
     * A comment id of 0 skips the server call and goes straight to the local reload, toast and
     * event.
     */
    private void deletCommmetTask(CommentData commentData, int position) {
        if (commentData.getCommentid() == 0) {
            deletCommmet(position);
        } else {
            ApiManager.getInstance().deleteComment(commentData.getCommentid(), 0, new ApiCallbacks.IntPairResultCallback() {
                @Override
                public void onResult(int code, int count) {
                    // The response is dropped when the adapter or its data is null, and nothing
                    // happens unless the code is 200.
                    if (mAdapter != null && mAdapter.getData() != null) {
                        if (code == 200) {
                            // A negative count leaves the header number unchanged.
                            if (count >= 0) {
                                comment_count_tv.setText(String.valueOf(count));
                            }
                            // deletCommmet runs once for each row whose id matches, so two
                            // matching rows mean two reloads and two toasts, and no match means no
                            // reload, toast or event.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (mAdapter.getData().get(i).getCommentid() == commentData.getCommentid()) {
                                    deletCommmet(i);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Only a callback value of 1 deletes; any other value does nothing.
     */
    private void onDeleteChosen(CommentData commentData, int position, int which) {
        if (1 == which) {
            deletCommmetTask(commentData, position);
        }
    }

    private void getCommentListData(final int page, boolean isRefresh) {
        // Returns silently until initViews and initDatas have set the list, the adapter and the
        // dynamic.
        if (mAdapter == null || recyclerView == null || mDynamic == null) {
            return;
        }
        SmartRefreshUtils.showLoadingState(mSvStateView, mAdapter.getData());
        ApiManager.getInstance().getDynamicComments(mDynamic.getDynamicid(), page, new ApiCallbacks.AnchorDetailCallback() {
            @Override
            public void onResult(AnchorDetailResult result, int type) {
                // type: 2 = request failed, 3 = no comments, 1 = success
                if (type == 2) {
                    // Both failure and an empty result finish the load with false, then switch the
                    // state view to error or to the empty-list message.
                    SmartRefreshUtils.finishRefreshing(mRefreshLayout, false);
                    SmartRefreshUtils.showErrorState(mSvStateView, mAdapter.getData());
                } else if (type == 3) {
                    SmartRefreshUtils.finishRefreshing(mRefreshLayout, false);
                    SmartRefreshUtils.showStateView(mSvStateView, mAdapter.getData(), false, "暂时还没有评论，第一个发言吧~");
                } else if (type == 1) {
                    // A refresh replaces every row. For example, a refresh fetches page 0 and sets
                    // mPage to 2; load-more then asks for page 2, and if it adds rows mPage
                    // becomes 3.
                    if (isRefresh) {
                        mPage = 2;
                        mAdapter.setNewData(result.getData());
                        SmartRefreshUtils.finishRefreshing(mRefreshLayout, false);
                    } else {
                        // An empty page, or one equal to the whole current list, counts as the
                        // end: true is passed instead of false and mPage stays put, so the next
                        // load-more asks for the same page.
                        if (result.getData().isEmpty() || mAdapter.getData().equals(result.getData())) {
                            SmartRefreshUtils.finishRefreshing(mRefreshLayout, true);
                        } else {
                            mPage++;
                            mAdapter.addData(result.getData());
                            SmartRefreshUtils.finishRefreshing(mRefreshLayout, false);
                        }
                    }
                    // The state view is chosen from the whole adapter list and from whether this
                    // page had rows. Any type other than 1, 2 or 3 leaves both the refresh
                    // indicator and the state view as they were.
                    SmartRefreshUtils.showStateView(mSvStateView, mAdapter.getData(), result.getData().size() > 0, "暂时还没有评论，第一个发言吧~");
                }
            }
        });
    }

    @Override
    public boolean setKeyBoard() {
        return false;
    }

    @Override
    public float setDialogHeight() {
        return 0.6f;
    }

    /**
     * Trimmed, so input made only of whitespace counts as empty and sendComment sends nothing.
     */
    private String getContent() {
        return mEtChatInput.getText().toString().trim();
    }

    /**
     * The parameter is unused. Clearing the reply target when the delete dialog closes keeps a
     * later send from being posted as a reply to the comment offered for deletion.
     */
    private void clearCommentData(DialogInterface dialogInterface) {
        mCommentData = null;
    }

    /**
     * A new popup is built on every call, seeded with the current input text. Its text is mirrored
     * back into mEtChatInput, and sendComment reads only that field, so the mirroring is what
     * carries the popup's text into the send.
     */
    private void showCommentPop(boolean isEmoji, String uid) {

        final CommentInputPopWindow commentInputPopWindow = new CommentInputPopWindow(getActivity(), isEmoji, getContent(), uid);
        commentInputPopWindow.showAt(mTvClick);
        commentInputPopWindow.setListener(new CommentInputPopWindow.CommentInputListener() {
            @Override
            public void onTextChanged(String content, String replyUid) {
                mEtChatInput.setText(EmojiManager2.getInstance().replaceEmojiText(content));
                // Clearing the text drops the reply target and resets the hint, so the next send
                // is a top-level comment.
                if (android.text.TextUtils.isEmpty(content)) {
                    mCommentData = null;
                    mEtChatInput.setHint("走心评论，说点好听的~");
                }
            }

            @Override
            public void onSend(String str) {
                sendComment();
            }
        });
    }

    /**
     * Nothing is shown without an activity. Dismissing the dialog, whatever button was chosen,
     * clears mCommentData.
     */
    private void showDeleteDialog(CommentData commentData, int position) {
        if (getActivity() != null) {
            CurrencyDialog.create(getActivity())
                    .setText("确定", "取消")
                    .setTitleText("确定删除吗？")
                    .setTextColor(R.color.color_999999, R.color.color_ff567b)
                    .setTitleNormalStyle()
                    .setOnClickCallback(which -> onDeleteChosen(commentData, position, which))
                    .setOnDismissListener(dialog -> clearCommentData(dialog));
        }
    }

    /**
     * Runs after a successful send. A non-negative reply count from the returned comment updates
     * the header. The input and the reply target are cleared, the added-comment event is posted,
     * and page 0 is reloaded 500 ms later through mHandler.
     */
    private void updateDadas(CommentData commentData) {
        if (commentData.getReplynum() >= 0) {
            comment_count_tv.setText(String.valueOf(commentData.getReplynum()));
        }
        mEtChatInput.setText("");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isComment", true);
        bundle.putString("uid", mUid);
        EventCenter.getDefault().post("com.zalvotia.dynamic.comment", 1048581, bundle);
        mCommentData = null;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getCommentListData(0, true);
            }
        }, 500);
    }

    @Override
    public void initDatas() {
        super.initDatas();
        if (getArguments() != null) {
            mDynamic = (Dynamic) getArguments().getSerializable("dynamic");
        }
        if (mDynamic != null && mDynamic.getInfo() != null) {
            mUid = mDynamic.getInfo().getUid();
        }
        // The string uid is compared with the current user's numeric uid turned into a string; a
        // null mUid never matches, which leaves isAnchor false.
        if (AppGlobals.currentUser != null && TextUtils.equals(mUid, String.valueOf(AppGlobals.currentUser.getUid()))) {
            isAnchor = true;
        }

        if (mDynamic != null) {
            comment_count_tv.setText(String.format("%s", mDynamic.getReplynum()));
        }
        mTvClick.requestFocus();
        if (getActivity() != null) {
            mSvStateView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        }
        // The adapter starts with no data; the first rows arrive from the load at the end of this
        // method.
        mAdapter = new AnchorDynamicLoveAdapter(getActivity(), null, EmojiManager2.getInstance(), 1, isAnchor);
        // The base sheet runs initEvents before initDatas, so the row listeners go on here, once the adapter exists.
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildLongClickListener(this);
        recyclerView.setAdapter(mAdapter);
        getCommentListData(0, true);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mLiveFaceIcon.setOnClickListener(this);
        mTvClick.setOnClickListener(this);

        mSvStateView.setOnRefreshListener(this);
        // Pull-down refresh is off and load-more is on, so paging goes through onLoadMore, and
        // full reloads come from the state view's retry, from posting and from deleting.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {

        // A click arriving too soon after the previous one is ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_click) {//评论
            showCommentPop(false, null);
        } else if (id == R.id.live_face_icon) {//笑脸
            showCommentPop(true, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The report popup is dismissed and released with the view, and the handler drops any
        // pending reload.
        if (commentReportPopWindow != null) {
            if (commentReportPopWindow.isShowing()) {
                commentReportPopWindow.dismiss();
            }
            commentReportPopWindow = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (view != null) {
            switch (view.getId()) {
                // The avatar, tag and name open the comment author's profile, passing whether
                // isowner equals 1.
                case R.id.iv_header:
                case R.id.send_anchor_tag_tv:
                case R.id.send_name: {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        break;
                    }
                    if (AppGlobals.currentUser == null) {
                        RoomNavigator.showLoginTip(getActivity(), getResources().getString(R.string.live_login_more));
                        break;
                    }
                    if (mAdapter != null && mAdapter.getData() != null) {
                        CommentData commentData = mAdapter.getData().get(position);
                        if (commentData != null) {
                            PersonalInforActivity.start(getActivity(), commentData.getIsowner() == 1, commentData.getUid());
                        }
                    }
                    break;
                }
                // This name opens the profile of the user being replied to (touid and toisowner),
                // and any exception from starting it is swallowed.
                case R.id.item_comment_name_tv: {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        break;
                    }
                    if (AppGlobals.currentUser == null) {
                        RoomNavigator.showLoginTip(getActivity(), getActivity().getString(R.string.live_login_more));
                        break;
                    }
                    if (mAdapter != null && mAdapter.getData() != null) {
                        CommentData commentData = mAdapter.getData().get(position);
                        if (commentData != null) {
                            try {
                                PersonalInforActivity.start(getActivity(), commentData.getToisowner() == 1, commentData.getTouid());
                            } catch (Exception e) {
                            }
                        }
                    }
                    break;
                }
                // Tapping the text of your own comment offers deletion; tapping anyone else's
                // makes it the reply target and opens the input popup with that comment's
                // nickname.
                case R.id.send_content: {
                    mCommentData = mAdapter.getData().get(position);
                    if (mCommentData != null) {
                        if (AppGlobals.currentUser != null && RoomNavigator.toLong(mCommentData.getUid()) == AppGlobals.currentUser.getUid()) {
                            if (mAdapter != null && mAdapter.getItemCount() > position && AppGlobals.currentUser != null) {
                                String selfUid = String.valueOf(AppGlobals.currentUser.getUid());
                                CommentData commentData = mAdapter.getData().get(position);
                                // Deletion is offered to the dynamic's owner or to the comment's
                                // author; the author check has already passed here, so the dialog
                                // always opens in this branch.
                                if (commentData != null && (TextUtils.equals(mUid, selfUid) || TextUtils.equals(String.valueOf(commentData.getUid()), selfUid))) {
                                    showDeleteDialog(commentData, position);
                                }
                            }
                            break;
                        }
                        showCommentPop(false, mCommentData.getNickname());
                    }
                    break;
                }
                case R.id.item_comment_delete_tv: {
                    // Deletion needs a signed-in user and a position inside the list, and it is
                    // offered only to the dynamic's owner or to the comment's author; for anyone
                    // else the tap does nothing.
                    if (mAdapter == null || mAdapter.getItemCount() <= position || AppGlobals.currentUser == null) {
                        break;
                    }
                    String selfUid = String.valueOf(AppGlobals.currentUser.getUid());
                    CommentData commentData = mAdapter.getData().get(position);
                    if (commentData != null && (TextUtils.equals(mUid, selfUid) || TextUtils.equals(String.valueOf(commentData.getUid()), selfUid))) {
                        showDeleteDialog(commentData, position);
                    }
                    break;
                }
                // The reply button shows a toast for your own comment and opens nothing; for
                // someone else's comment it opens the reply popup with that nickname.
                case R.id.item_comment_back_tv: {
                    mCommentData = mAdapter.getData().get(position);
                    if (mCommentData != null) {
                        if (AppGlobals.currentUser != null && RoomNavigator.toLong(mCommentData.getUid()) == AppGlobals.currentUser.getUid()) {
                            ToastUtil3.showShort("不能回复自己！");
                            return;
                        }
                        showCommentPop(false, mCommentData.getNickname());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View childView, int position) {
        switch (childView.getId()) {
            case R.id.item_anchor_dynamic_comment_layout: {
                // A popup is built and shown with the row's data unless one is already showing;
                // showAt then runs only if that show did not display it.
                if ((commentReportPopWindow == null || !commentReportPopWindow.isShowing()) && getActivity() != null) {
                    // A new popup replaces any earlier one that is not showing. It gets the
                    // author's uid as a string only when the uid parses to a value above 0, and an
                    // empty string otherwise.
                    commentReportPopWindow = new CommentReportPopWindow();
                    if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > position) {
                        CommentData commentData = mAdapter.getData().get(position);
                        if (commentData != null) {
                            if (RoomNavigator.toLong(commentData.getUid()) > 0) {
                                commentReportPopWindow.show(getActivity(), commentData.getIsowner() == 1, String.valueOf(commentData.getUid()), childView, commentData.getCommentid());
                            } else {
                                commentReportPopWindow.show(getActivity(), commentData.getIsowner() == 1, "", childView, commentData.getCommentid());
                            }
                        }
                    }
                }
                if (commentReportPopWindow != null && !commentReportPopWindow.isShowing()) {
                    // Anchored at the row's send_content child rather than at the whole row.
                    commentReportPopWindow.showAt(childView.findViewById(R.id.send_content));
                }
                break;
            }
            case R.id.send_content: {
                if ((commentReportPopWindow == null || !commentReportPopWindow.isShowing()) && getActivity() != null) {
                    commentReportPopWindow = new CommentReportPopWindow();
                    if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > position) {
                        CommentData commentData = mAdapter.getData().get(position);
                        if (commentData != null) {
                            if (RoomNavigator.toLong(commentData.getUid()) > 0) {
                                commentReportPopWindow.show(getActivity(), commentData.getIsowner() == 1, String.valueOf(commentData.getUid()), childView, commentData.getCommentid());
                            } else {
                                commentReportPopWindow.show(getActivity(), commentData.getIsowner() == 1, "", childView, commentData.getCommentid());
                            }
                        }
                    }
                }
                if (commentReportPopWindow != null && !commentReportPopWindow.isShowing()) {
                    // Here the anchor is the pressed text view itself.
                    commentReportPopWindow.showAt(childView);
                }
                break;
            }
        }
        // Returning true for every id, including ids not matched above, marks the long press as
        // consumed.
        return true;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page recorded in mPage; getCommentListData advances it only when the page
        // adds new rows.
        getCommentListData(mPage, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getCommentListData(0, true);
    }

    @Override
    public void onRefreshView() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        getCommentListData(0, true);
    }

    public void sendComment() {
        // Nothing is sent when the trimmed input is empty or there is no dynamic. A null
        // mCommentData posts a top-level comment; otherwise the comment is a reply to it.
        if (!TextUtils.isEmpty(getContent()) && mDynamic != null) {
            ApiManager.getInstance().addComment(0, mDynamic.getDynamicid(), mCommentData, getContent(), new ApiCallbacks.CommentCallback() {
                @Override
                public void onResult(CommentResult result) {
                    // Codes 9002 and 9003 open the account identity dialog with the server's
                    // message, and only while the activity is alive; other codes get no handling
                    // here.
                    if ((result.getCode() == 9002 || result.getCode() == 9003) && getActivity() != null && !getActivity().isFinishing()) {
                        AccountIdentityDialog.Companion.showDialog(getActivity(), result.getCode() + "", result.getMessage());
                    }
                }

                @Override
                public void onReply(CommentData commentData) {
                    // A reply delivered here refreshes the count, clears the input and the reply
                    // target, and schedules the reload.
                    updateDadas(commentData);
                }
            });
        }
    }
}

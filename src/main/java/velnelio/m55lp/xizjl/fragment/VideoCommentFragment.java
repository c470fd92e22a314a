/*
 * Shows, pages, posts, replies to and deletes the comments of one short video inside a child
 * screen of a video player. Arguments supply the video id, dynamic id, owner uid and an initial
 * reply target, and onViewCreated turns them into an adapter and a first request. Page loads feed
 * ShortVideoCommentAdapter, while replies and sends share the toUid and commentId fields that item
 * clicks set and a successful post clears. Each count that comes back is written to the in-panel
 * counter, the external label passed to the constructor and the shared VideoInfo, so the player
 * screen stays in step.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.AppGlobals;
import app.ui.popup.CommentReportPopWindow;
import app.ui.popup.GiftSendListener;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ClickGuard;
import app.util.EmojiManager2;
import app.util.RoomNavigator;
import app.util.SmartRefreshUtils;
import app.util.ToastUtil2;
import app.util.ToastUtil3;
import velnelio.m55lp.xizjl.lib.smartrefresh.api.RefreshLayout;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.adapter.ShortVideoCommentAdapter;
import velnelio.m55lp.xizjl.bean.BaseNumInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.VideoCommentBean;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.RequestScrollRecyclerView;
import velnelio.m55lp.xizjl.view.StateView;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own input clicks through onClick and the adapter's child clicks and long-presses
 * through the two item callbacks, so all list interactions route back to this one class.
 */
public class VideoCommentFragment extends BaseManagerFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    private TextView inputClickTv;
    private StateView mSvStateView;
    private EmojiManager2 mSmileyParser;
    private SmartRefreshLayout refreshLayout;
    private RequestScrollRecyclerView recyclerView;
    private View viewOuter;
    private ShortVideoCommentAdapter mAdapter;
    private ImageView iv_input_face;
    /**
     * Page index for the next request: 0 means the first page, and each non-empty response moves
     * it forward by one.
     */
    private int pageNum = 0;
    private TextView tv_comment_count;
    /**
     * Uid from the "uid" argument; compared with the current user to set isPublisher and passed to
     * the adapter as a string.
     */
    private long mAnchorId = 0;
    /**
     * Reply target uid; starts from the "touid" argument, is overwritten by reply clicks and is
     * read by onSend when a comment is posted.
     */
    private String toUid;
    private String videoid;
    private EditText comment_manager_new_et;
    private String dynamicId;
    private TextView tv_video_comments;
    private CommentReportPopWindow commentReportPopWindow;
    private RelativeLayout rl_comment;

    private boolean isShowPrivateChatView = false;
    private boolean isOwner = false;
    /**
     * Must be set before initView runs, because the adapter receives its value only at
     * construction.
     */
    private Boolean isPublisher = false;

    private boolean isKeyboardShow = false;
    /**
     * Id of the comment being replied to; sent as to_commentid only when toUid is non-empty.
     */
    private String commentId;
    /**
     * Shared video record whose reply count is updated after each first-page load and each
     * deletion.
     */
    public VideoRoomBean.VideoInfo mCurrentInfo;


    /**
     * Takes the caller's comment-count label and video record so this screen can write counts back
     * into views it does not own.
     */
    public VideoCommentFragment(TextView tv_video_comments, VideoRoomBean.VideoInfo mCurrentInfo) {
        this.tv_video_comments = tv_video_comments;
        this.mCurrentInfo = mCurrentInfo;
    }

    @Override
    public int setLayoutId() {
        return R.layout.ns_video_comments_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments every id stays null or 0 and requests go out with no subid.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mAnchorId = arguments.getLong("uid");
            toUid = arguments.getString("touid");
            videoid = arguments.getString("videoid");
            dynamicId = arguments.getString("dynamicId");
            // Marks the viewer as publisher only when logged in and their uid matches the "uid"
            // argument; anonymous viewers keep false.
            if (AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() == mAnchorId) {
                isPublisher = true;
            }
        }
        // initView must come first because both getCommentList and addListener use the views and
        // the adapter it creates.
        initView();
        getCommentList(true);
        addListener();
    }

    public void addListener() {
        inputClickTv.setOnClickListener(this);
        // Tapping the area outside the panel asks the parent player to remove this screen.
        viewOuter.setOnClickListener((View v) -> onOuterClick(v));
        iv_input_face.setOnClickListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener((RefreshLayout layout) -> onLoadMore(layout));
        refreshLayout.setOnRefreshListener((RefreshLayout layout) -> onRefresh(layout));
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildLongClickListener(this);

    }

    /**
     * Binds every view from mRootView; the adapter and layout manager are created only while an
     * activity is attached, otherwise mAdapter stays null.
     */
    public void initView() {
        inputClickTv = mRootView.findViewById(R.id.input_click_view);
        mSmileyParser = EmojiManager2.getInstance();
        viewOuter = mRootView.findViewById(R.id.viewOuter);
        tv_comment_count = mRootView.findViewById(R.id.tv_comment_count);
        recyclerView = mRootView.findViewById(R.id.comment_rv);
        mSvStateView = mRootView.findViewById(R.id.state_view_clcrb);
        iv_input_face = mRootView.findViewById(R.id.iv_input_face);
        comment_manager_new_et = mRootView.findViewById(R.id.comment_manager_new_et);
        refreshLayout = mRootView.findViewById(R.id.refresh_layout_clcrb);
        if (getActivity() != null) {
            // Starts with no data; the first getCommentList response fills the list through
            // setNewData.
            mAdapter = new ShortVideoCommentAdapter(getActivity(), null, mSmileyParser, 1, String.valueOf(mAnchorId), isPublisher);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        // Drops repeated taps within ClickGuard's window, so one tap opens at most one dialog or
        // popup.
        if (ClickGuard.isFastClick()) return;
        if (view != null) {
            switch (view.getId()) {
                case R.id.item_comment_delete_tv: // 删除
                    if (mAdapter != null) {
                        // The delete button opens a confirm dialog, and the deletion itself runs
                        // in confirmDeleteComment only when the dialog reports which == 1.
                        VideoCommentBean.DataBean.CommentListBean commentListBean = mAdapter.getData().get(i);
                        if (commentListBean != null) {
                            if (getActivity() != null) {
                                CurrencyDialog.create(getActivity()).setText("确定", "取消").setTitleText("确定删除吗？").setTextColor(R.color.color_999999, R.color.color_ff567b).setTitleNormalStyle().setOnClickCallback((int which) -> confirmDeleteComment(commentListBean, i, which));
                            }
                        }
                    }
                    break;
                case R.id.item_comment_back_tv: // 回复
                    if (mAdapter != null) {
                        VideoCommentBean.DataBean.CommentListBean commentListBean = mAdapter.getData().get(i);
                        if (commentListBean != null) {
                            // Replying to one's own comment is refused with a toast and the hint
                            // is reset, leaving toUid and commentId unchanged.
                            if (AppGlobals.currentUser != null && Long.parseLong(commentListBean.getUid()) == AppGlobals.currentUser.getUid()) {
                                ToastUtil3.showShort("不能回复自己！");
                                comment_manager_new_et.setHint("走心评论,说点好听的~");
                                return;
                            }
                            // Storing the target here is what makes the next send a reply rather
                            // than a top-level comment.
                            toUid = commentListBean.getUid();
                            commentId = commentListBean.getCommentId();
                            showCommentPop(false, commentListBean.getNickname());
                        }
                    }
                    break;
                case R.id.item_comment_name_tv:
                    if (getActivity() != null) {
                        if (AppGlobals.currentUser == null) {
                            RoomNavigator.showLoginDialog(getActivity(), getActivity().getString(R.string.live_login_more));
                            return;
                        }
                        if (mAdapter != null && mAdapter.getData() != null) {
                            VideoCommentBean.DataBean.CommentListBean commentListBean = mAdapter.getData().get(i);
                            if (commentListBean != null) {
                                try {
                                    // Opens the profile of the comment's touid, the user being
                                    // replied to; a touid that fails to parse is ignored and
                                    // nothing opens.
                                    PersonalInforActivity.start(getActivity(), Long.parseLong(commentListBean.getTouid()));
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                    break;

                case R.id.send_name:
                case R.id.send_anchor_tag_tv:
                case R.id.iv_header: // 跳转到个人信息页
                    if (getActivity() != null) {
                        if (AppGlobals.currentUser == null) {
                            RoomNavigator.showLoginDialog(getActivity(), getActivity().getString(R.string.live_login_more));
                            return;
                        }
                        if (mAdapter != null && mAdapter.getData() != null) {
                            VideoCommentBean.DataBean.CommentListBean commentListBean = mAdapter.getData().get(i);
                            if (commentListBean != null) {
                                // Avatar, name and anchor tag all open the commenter's own
                                // profile, passing whether the commenter is the owner.
                                PersonalInforActivity.start(getActivity(), commentListBean.getIsowner() == 1, commentListBean.getUid());
                            }
                        }
                    }
                    break;
                case R.id.send_content: // 视频评论items项
                    if (mAdapter != null) {
                        VideoCommentBean.DataBean.CommentListBean commentListBean = mAdapter.getData().get(i);
                        if (commentListBean != null) {
                            // Tapping your own comment text offers deletion; tapping anyone else's
                            // starts a reply and shows their nickname in the hint.
                            if (AppGlobals.currentUser != null && Long.parseLong(commentListBean.getUid()) == AppGlobals.currentUser.getUid()) {
                                if (getActivity() != null) {
                                    CurrencyDialog.create(getActivity()).setText("确定", "取消").setTitleText("确定删除吗？").setTextColor(R.color.color_999999, R.color.color_ff567b).setTitleNormalStyle().setOnClickCallback((int which) -> confirmDeleteFromContent(commentListBean, i, which));
                                }
                            } else {
                                comment_manager_new_et.setHint("回复:  " + commentListBean.getNickname());
                                toUid = commentListBean.getUid();
                                commentId = commentListBean.getCommentId();
                                showCommentPop(false, commentListBean.getNickname());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        // Both long-press targets open the report popup, anchored to the content view inside the
        // row or to the pressed content view itself.
        switch (view.getId()) {
            case R.id.item_anchor_dynamic_comment_layout:
                // The popup is created and bound to the long-pressed row unless one is already
                // showing.
                if ((commentReportPopWindow == null || !commentReportPopWindow.isShowing()) && getActivity() != null) {
                    commentReportPopWindow = new CommentReportPopWindow();
                    if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > i) {
                        VideoCommentBean.DataBean.CommentListBean commentListBean = mAdapter.getData().get(i);
                        if (commentListBean != null) {
                            commentReportPopWindow.bind(getActivity(), commentListBean.getIsanchor() == 1, commentListBean.getUid(), view, Integer.parseInt(commentListBean.getCommentId()));
                        }
                    }
                }
                // Guards against a second show while the popup is already visible.
                if (commentReportPopWindow != null && !commentReportPopWindow.isShowing()) {
                    commentReportPopWindow.show(view.findViewById(R.id.send_content));
                }
                break;
            case R.id.send_content:
                if ((commentReportPopWindow == null || !commentReportPopWindow.isShowing()) && getActivity() != null) {
                    commentReportPopWindow = new CommentReportPopWindow();
                    if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > i) {
                        VideoCommentBean.DataBean.CommentListBean commentListBean = mAdapter.getData().get(i);
                        if (commentListBean != null) {
                            commentReportPopWindow.bind(getActivity(), commentListBean.getIsanchor() == 1, commentListBean.getUid(), view, Integer.parseInt(commentListBean.getCommentId()));
                        }
                    }
                }
                if (commentReportPopWindow != null && !commentReportPopWindow.isShowing()) {
                    commentReportPopWindow.show(view);
                }
                break;
            default:
                break;
        }
        // Always returns true, so long-presses on any child view are consumed, including ids that
        // do nothing here.
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_input_face:
            case R.id.input_click_view:
                // The emoji icon opens the input popup in emoji mode and the text stub in plain
                // mode; an empty name means a top-level comment unless a reply target is still
                // set.
                showCommentPop(view.getId() == R.id.iv_input_face, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the popup before dropping it, so no window stays bound to a destroyed view.
        if (commentReportPopWindow != null && commentReportPopWindow.isShowing()) {
            commentReportPopWindow.dismiss();
        }
        commentReportPopWindow = null;
        // Resets paging and reply state so a recreated view starts from page 0 with no reply
        // target.
        pageNum = 0;
        toUid = "";
        commentId = "";
        if (mAdapter != null) {
            mAdapter.setNewData(null);
        }
    }

    private void onOuterClick(View view) {
        onBack();
    }

    /**
     * Removal goes through the parent MicroVideoPlayFragment; with any other parent, or none, the
     * call does nothing and exceptions are swallowed.
     */
    public void onBack() {
        try {
            Fragment parentFragment = getParentFragment();
            if (null != parentFragment && parentFragment instanceof MicroVideoPlayFragment) {
                ((MicroVideoPlayFragment) parentFragment).deleteCommentFragment();
            }
        } catch (Exception e) {

        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        getCommentList(false);
    }


    /**
     * Requests 10 comments per page; when isByInit is true, pageNum is forced back to 0 so the
     * response replaces the list instead of appending.
     */
    private void getCommentList(boolean isByInit) {
        HttpClient client = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        if (isByInit) {
            // With isByInit false, the current pageNum is sent as is: load-more uses the advanced
            // value, and onRefresh zeroes it first.
            pageNum = 0;
        }
        params.put("subid", videoid);
        params.put("page", pageNum);
        params.put("pagesize", 10);
        params.put("type", 5);
        client.get("https://api.liveapp.example/dynamic/comment/getComment", params, new HttpCallback<VideoCommentBean>() {
            @Override
            public void onSuccess(int code, String msg, String res, VideoCommentBean commentBean) {
                try {
                    // Skips UI updates when the activity is gone or finishing, since the callback
                    // can arrive after the user has left.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    if (commentBean != null && commentBean.getData() != null) {
                        isOwner = (commentBean.getData().getIsowner() == 1);
                    }
                    // The branch is chosen from the current pageNum when the response arrives: 0
                    // replaces the data, anything else appends.
                    if (pageNum == 0) {
                        if (commentBean != null && commentBean.getData() != null && commentBean.getData().getCommentList() != null && commentBean.getData().getCommentList().size() > 0) { // 获取的数据不为空
                            SmartRefreshUtils.finishRefresh(refreshLayout, false);
                            // After a first page succeeds the next request asks for page 1, e.g.
                            // init with page 0 returns 10 items, then load-more sends page 1.
                            pageNum = 1;
                            mAdapter.setNewData(commentBean.getData().getCommentList());
                            if (tv_video_comments != null) {
                                tv_video_comments.setText(ClickGuard.formatCount(commentBean.getData().getCommentCount()));
                            }
                            if (mCurrentInfo != null) {
                                mCurrentInfo.setReplynum(commentBean.getData().getCommentCount());
                            }
                            tv_comment_count.setText(ClickGuard.formatCount(commentBean.getData().getCommentCount()));
                            comment_manager_new_et.setHint("走心评论，说点好听的~");
                        } else {
                            // An empty first page clears the list, shows 0 in the panel and calls
                            // finishRefresh with true instead of false.
                            mAdapter.setNewData(null);
                            SmartRefreshUtils.finishRefresh(refreshLayout, true);
                            tv_comment_count.setText("0");
                        }
                        SmartRefreshUtils.updateEmptyState(mSvStateView, mAdapter.getData(), commentBean != null && commentBean.getData() != null && commentBean.getData().getCommentList() != null && commentBean.getData().getCommentList().size() > 0, "暂时还没有评论，第一个发言吧~");
                    } else {
                        if (commentBean != null && commentBean.getData() != null && commentBean.getData().getCommentList() != null && commentBean.getData().getCommentList().size() > 0) {
                            // Advances only on a non-empty page, so an empty load-more leaves
                            // pageNum as it was and the next attempt asks for the same page.
                            pageNum += 1;
                            if (mAdapter != null) {
                                mAdapter.addData(commentBean.getData().getCommentList());
                            }
                            SmartRefreshUtils.finishRefresh(refreshLayout, false);
                            SmartRefreshUtils.updateEmptyState(mSvStateView, mAdapter.getData(), false, "暂时还没有评论，第一个发言吧~");
                        } else {
                            // An empty later page adds nothing and calls finishRefresh with true.
                            SmartRefreshUtils.finishRefresh(refreshLayout, true);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Network failure only stops the refresh indicator; the list and pageNum are left
                // unchanged.
                SmartRefreshUtils.finishRefresh(refreshLayout, false);
            }
        });
    }

    private String getContent() {
        return comment_manager_new_et.getText().toString().trim();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh zeroes pageNum before the request so the response takes the replace
        // branch.
        pageNum = 0;
        getCommentList(false);
    }

    private void confirmDeleteFromContent(VideoCommentBean.DataBean.CommentListBean commentListBean, int position, int which) {
        // Acts only when the dialog reports which == 1; any other button value closes the dialog
        // without deleting.
        if (1 == which) {
            delComment(commentListBean, position);
        }
    }

    private void confirmDeleteComment(VideoCommentBean.DataBean.CommentListBean commentListBean, int position, int which) {
        if (1 == which) {
            delComment(commentListBean, position);
        }
    }

    /**
     * Rejects text that is empty after trimming with a toast and sends no request; the post goes
     * to the server and the list refreshes afterwards rather than inserting locally.
     */
    private void sendCommet(String toUid, String trim, String commentId) {
        if (TextUtils.isEmpty(trim)) {
            ToastUtil2.showToast(AppGlobals.appContext, "评论内容为空");
            return;
        }
        HttpClient client = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("subid", videoid);
        params.put("dynamicid", dynamicId);
        // Reply fields are added only when a target uid is set; otherwise the server receives a
        // top-level comment.
        if (!TextUtils.isEmpty(toUid)) {
            params.put("touid", toUid);
            params.put("to_commentid", commentId);
        }
        params.put("content", trim);
        params.put("type", 5);
        client.post("https://api.liveapp.example/dynamic/comment/addComment", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String serverMessage, BaseResultInfo baseResultInfo) {
                // Reads the raw response string rather than the typed result, and decides success
                // from its "code" and "message" fields.
                if (null != responseString) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        String code = jsonObject.optString("code");
                        String message = jsonObject.optString("message");
                        int commentCount = jsonObject.optInt("replynum");
                        // Success needs code "200" and an empty message; a "200" that carries a
                        // message only shows that message, keeps the input and does not refresh.
                        if ("200".equals(code)) {
                            if (TextUtils.isEmpty(message)) {
                                ToastUtil2.showToast(AppGlobals.appContext, "评论发布成功!");
                                comment_manager_new_et.setText("");
                                // Clears the reply target so the next send is a top-level comment
                                // unless another reply is chosen.
                                VideoCommentFragment.this.toUid = null;
                                VideoCommentFragment.this.commentId = null;
                                if (getActivity() != null) {
                                    comment_manager_new_et.setHint("走心评论，说点好听的~");
                                }
                                // Triggers autoRefresh after 500 ms, which reloads from page 0 so
                                // the new comment and the updated count appear.
                                tv_comment_count.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshLayout.autoRefresh();
                                    }
                                }, 500);
                            } else {
                                RoomNavigator.showToast(message);

                            }
                        } else {
                            // Codes "9002" and "9003" open AccountIdentityDialog with the server
                            // message instead of a toast, and only while the activity is still
                            // running.
                            if (TextUtils.equals("9002", code) || TextUtils.equals("9003", code)) {
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    AccountIdentityDialog.Companion.showDialog(getActivity(), code + "", message);
                                }
                            } else {
                                if (TextUtils.isEmpty(message)) {
                                    RoomNavigator.showToast("评论失败");
                                } else {
                                    RoomNavigator.showToast(message);
                                }
                            }
                        }
                    } catch (JSONException ignored) {
                        ignored.printStackTrace();
                        RoomNavigator.showToast("评论失败，请重试！");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                RoomNavigator.showToast("评论失败，请重试！");
            }
        });

    }

    // 删除指定评论
    public void delComment(VideoCommentBean.DataBean.CommentListBean commentListBean, int postion) {
        // Sends the comment id with type 5 and the video id; on success the row is looked up by
        // its id in the current list and removed at that position.
        HttpClient client = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        params.put("type", 5);
        params.put("subid", videoid);
        params.put("id", commentListBean.getCommentId());
        client.get("https://api.liveapp.example/dynamic/comment/delComment", params, new HttpCallback<BaseNumInfo>() {
            @Override
            public void onSuccess(int statusCode, String responseString, String message, BaseNumInfo baseNumInfo) {
                // Only code 200 counts as success; any other reply shows the server's message as
                // a toast.
                if (baseNumInfo != null && baseNumInfo.getCode() == 200) {
                    RoomNavigator.showToast("删除成功");
                    int currentPosition = findCommentPosition(commentListBean.getCommentId());
                    if (currentPosition >= 0) {
                        deleteCommentSuccess(currentPosition, baseNumInfo);
                    }
                } else {
                    RoomNavigator.showToast(message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private int findCommentPosition(String id) {
        if (mAdapter == null || mAdapter.getData() == null) return -1;
        for (int j = 0; j < mAdapter.getData().size(); j++) {
            VideoCommentBean.DataBean.CommentListBean bean = mAdapter.getData().get(j);
            if (bean != null && TextUtils.equals(bean.getCommentId(), id)) return j;
        }
        return -1;
    }

    public void deleteCommentSuccess(int commentPosition, BaseNumInfo baseNumInfo) {
        // Removes nothing when the position is past the end of the current list or the response
        // has no data, which covers a list reloaded while the request was in flight.
        if (mAdapter != null && mAdapter.getData() != null && ((mAdapter.getData().size() > commentPosition) && baseNumInfo.getData() != null)) {
            mAdapter.getData().remove(commentPosition);
            mAdapter.notifyDataSetChanged();
            // The server's replynum is taken as the new total; 0 or less puts fallback text on the
            // external label and updates the empty state, while the in-panel counter still shows
            // the formatted number.
            if (baseNumInfo.getData().getReplynum() <= 0) {
                tv_video_comments.setText("写评论");
                SmartRefreshUtils.updateEmptyState(mSvStateView, mAdapter.getData(), false, "暂时还没有评论，第一个发言吧~");
            } else {
                tv_video_comments.setText(ClickGuard.formatCount(baseNumInfo.getData().getReplynum()));
            }
            if (mCurrentInfo != null) {
                mCurrentInfo.setReplynum(baseNumInfo.getData().getReplynum());
            }
            tv_comment_count.setText(ClickGuard.formatCount(baseNumInfo.getData().getReplynum()));
        }
    }

    /**
     * 显示输入法弹窗
     */
    private void showCommentPop(boolean isEmoji, String commentName) {
        // Builds a new popup on each open, seeded with the current draft text so earlier input is
        // kept between openings.
        GiftSendListener keyboardListener = new GiftSendListener(getActivity(), isEmoji, getContent(), commentName);
        keyboardListener.show(inputClickTv);

        // The callback mirrors every edit into the hidden EditText, which therefore holds the
        // draft and is the text that onSend reads.
        keyboardListener.setInputCallback(new GiftSendListener.InputCallback() {

            @Override
            public void onContentChanged(String emoji, String commentName) {
                comment_manager_new_et.setText(EmojiManager2.getInstance().replaceEmojiText(emoji));
                if (TextUtils.isEmpty(emoji)) {
                    comment_manager_new_et.setHint("走心评论，说点好听的~");
                }
            }

            @Override
            public void onSend(String s) {
                // toUid and commentId are read at send time, so the target chosen by the latest
                // reply click is the one used.
                sendCommet(toUid, comment_manager_new_et.getText().toString().trim(), commentId);
            }


        });
    }

}

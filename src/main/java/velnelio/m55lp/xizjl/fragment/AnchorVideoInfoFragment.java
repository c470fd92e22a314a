/*
 * Shows one anchor video and lets the user comment on it. inflate builds the whole view tree in
 * code and sets commentTab, hotTab, inputView and containerId, so it must run before onViewCreated
 * uses them. onViewCreated reads the AnchorVideo argument and copies it into a VideoInfo that both
 * child lists share. showTab then swaps those lists in the container, creating each one once.
 * sendComment and delComment go through ApiManager and refresh the comment list when their
 * callbacks arrive, and replyUserbase carries a reply target from setReplyUserbase to the next
 * sendComment.
 */
package velnelio.m55lp.xizjl.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import app.util.ImageLoader;
import app.util.ToastUtil2;
import velnelio.m55lp.xizjl.bean.AnchorVideo;
import velnelio.m55lp.xizjl.bean.CommentData;
import velnelio.m55lp.xizjl.bean.CommentResult;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;

/**
 * One anchor video (the "videoInfo" AnchorVideo of the arguments): its cover, title and counts,
 * its comments or its gift ranking (two tabs) and a comment input. A comment row can be deleted
 * (delComment) or answered (setReplyUserbase: the next comment sent replies to that user).
 * Comments on anchor videos are comment type 3 with the video id as subject.
 */
public class AnchorVideoInfoFragment extends BaseFragment {

    /** The comment type of anchor videos. */
    private static final int COMMENT_TYPE = 3;

    /**
     * Read from the "videoInfo" argument. If it is null, onViewCreated ends the activity and sets
     * up nothing else.
     */
    private AnchorVideo anchorVideo;
    /**
     * Built once from anchorVideo and handed to both child lists. Its video id is also the subject
     * of every comment sent.
     */
    private VideoRoomBean.VideoInfo videoInfo;
    /**
     * Created the first time its tab is shown and reused afterwards. It stays null until then, so
     * the refresh calls check for null.
     */
    private AnchorVideoCommentFragment commentFragment;
    private AnchorVideoHotFragment hotFragment;
    /**
     * A non-null value makes the next comment a reply to this user. A reply that succeeds clears
     * it.
     */
    private UserBase replyUserbase;

    /**
     * A generated id, because the container is built in code and FragmentManager.replace needs an
     * id to target.
     */
    private int containerId;
    private EditText inputView;
    private TextView commentTab;
    private TextView hotTab;

    @Override
    public View inflate(LayoutInflater inflater) {
        // Cover, title, counts and send are tagged so onViewCreated can find them with
        // findViewWithTag. The tabs and input are kept in fields instead.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        ImageView cover = new ImageView(inflater.getContext());
        cover.setTag("cover");
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Full width and a fixed height of 200dp; CENTER_CROP fills that box and cuts off
        // overflow.
        root.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));

        TextView title = text(inflater, 16, Color.parseColor("#1a1a1a"));
        title.setTag("title");
        root.addView(title);
        TextView counts = text(inflater, 12, Color.parseColor("#999999"));
        counts.setTag("counts");
        root.addView(counts);

        LinearLayout tabs = new LinearLayout(inflater.getContext());
        commentTab = text(inflater, 14, Color.parseColor("#1a1a1a"));
        commentTab.setText("评论");
        hotTab = text(inflater, 14, Color.parseColor("#999999"));
        hotTab.setText("热度");
        tabs.addView(commentTab);
        tabs.addView(hotTab);
        root.addView(tabs);

        FrameLayout container = new FrameLayout(inflater.getContext());
        // generateViewId returns an id that does not clash with ids from resources.
        containerId = View.generateViewId();
        container.setId(containerId);
        // Height 0 with weight 1 gives the container all height left over between the tabs and the
        // input row.
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(inflater.getContext());
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputView = new EditText(inflater.getContext());
        inputView.setHint("说点什么吧~");
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 lets the input fill the row, leaving the send text only its own
        // width.
        inputRow.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView send = text(inflater, 14, Color.parseColor("#ff567b"));
        send.setTag("send");
        send.setText("发送");
        inputRow.addView(send);
        root.addView(inputRow);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // getSerializable returns null for a missing key and null fails instanceof. So a missing
        // argument and one of another type both leave anchorVideo null.
        if (args != null && args.getSerializable("videoInfo") instanceof AnchorVideo) {
            anchorVideo = (AnchorVideo) args.getSerializable("videoInfo");
        }
        // This returns before the listeners and first tab are set up, so the view is left without
        // content while the activity finishes.
        if (anchorVideo == null) {
            ToastUtil2.showDefaultToast("视频不存在");
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // Copies just three values: id, image url, and the title as desc.
        videoInfo = new VideoRoomBean.VideoInfo();
        videoInfo.setVideoid(anchorVideo.getId());
        videoInfo.setImageurl(anchorVideo.getImageurl());
        videoInfo.setDesc(anchorVideo.getVideo_title());

        // nonNull turns null fields into "". For example, viewnum "12" and replynum "3" give "播放
        // 12  评论 3".
        ImageLoader.loadSimple(getContext(), anchorVideo.getImageurl(), (ImageView) view.findViewWithTag("cover"));
        ((TextView) view.findViewWithTag("title")).setText(nonNull(anchorVideo.getVideo_title()));
        ((TextView) view.findViewWithTag("counts")).setText(
                "播放 " + nonNull(anchorVideo.getViewnum()) + "  评论 " + nonNull(anchorVideo.getReplynum()));

        commentTab.setOnClickListener(v -> showTab(true));
        hotTab.setOnClickListener(v -> showTab(false));
        view.findViewWithTag("send").setOnClickListener(v -> sendComment());
        // The comments tab is the one shown first.
        showTab(true);
    }

    /**
     * The active tab turns dark and the other grey. The chosen list is then created on first use
     * and put into the container.
     */
    private void showTab(boolean comments) {
        commentTab.setTextColor(Color.parseColor(comments ? "#1a1a1a" : "#999999"));
        hotTab.setTextColor(Color.parseColor(comments ? "#999999" : "#1a1a1a"));
        Fragment fragment;
        if (comments) {
            if (commentFragment == null) {
                commentFragment = new AnchorVideoCommentFragment();
                // Passes this fragment to the comment list, along with the shared videoInfo.
                commentFragment.setFragment(this);
                commentFragment.setVideoInfo(videoInfo);
            }
            fragment = commentFragment;
        } else {
            if (hotFragment == null) {
                hotFragment = new AnchorVideoHotFragment();
                hotFragment.setVideoInfo(videoInfo);
            }
            fragment = hotFragment;
        }
        // replace removes whichever list was showing. Both instances stay in fields, so switching
        // back re-adds the same object. commitAllowingStateLoss allows the commit even after state
        // is saved, at the cost of that change being lost.
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** Deletes the comment with this id (after the row's confirm), then reloads the comments. */
    public void delComment(String commentId) {
        // The comment id must parse as an int. Any other value, such as "abc" or "", returns
        // without a request.
        int id;
        try {
            id = Integer.parseInt(commentId);
        } catch (NumberFormatException e) {
            return;
        }
        ApiManager.getInstance().deleteComment(id, COMMENT_TYPE, new ApiCallbacks.IntPairResultCallback() {
            @Override
            public void onResult(int num, int status) {
                // The callback may arrive after the fragment is detached, so isAdded guards the
                // refresh. num and status are not checked; the list reloads whatever the result.
                if (commentFragment != null && isAdded()) {
                    commentFragment.refershData();
                }
            }
        });
    }

    /** The next comment sent answers this user; the input says so. */
    public void setReplyUserbase(UserBase userbase) {
        replyUserbase = userbase;
        // The hint changes only when the view exists and userbase is non-null. Passing null clears
        // the reply target but leaves an earlier "回复" hint showing.
        if (inputView != null && userbase != null) {
            inputView.setHint("回复 " + nonNull(userbase.getNickname()));
            inputView.requestFocus();
        }
    }

    private void sendComment() {
        String content = inputView.getText().toString().trim();
        // Input is trimmed first, so whitespace-only text counts as empty and nothing is sent.
        if (TextUtils.isEmpty(content) || videoInfo == null) {
            return;
        }
        // A null target sends a top-level comment. Otherwise the target carries the reply user's
        // uid, as a string, and nickname.
        CommentData target = null;
        if (replyUserbase != null) {
            target = new CommentData();
            target.setUid(String.valueOf(replyUserbase.getUid()));
            target.setNickname(replyUserbase.getNickname());
        }
        ApiManager.getInstance().addComment(COMMENT_TYPE, videoInfo.getVideoid(), target, content, new ApiCallbacks.CommentCallback() {
            @Override
            public void onResult(CommentResult result) {
                // refused: ApiManager has shown the server's message
            }

            @Override
            public void onReply(CommentData data) {
                // Skips the UI reset if the fragment was removed before the reply arrived.
                if (!isAdded()) {
                    return;
                }
                // After a successful send, the input, its default hint and the reply target are
                // all reset, so the next comment is top-level. The comment list is then reloaded.
                inputView.setText("");
                inputView.setHint("说点什么吧~");
                replyUserbase = null;
                if (commentFragment != null) {
                    commentFragment.refershData();
                }
            }
        });
    }

    /**
     * Shared text style: size in sp, the given color, and 12dp side and 6dp top and bottom
     * padding.
     */
    private TextView text(LayoutInflater inflater, int sp, int color) {
        TextView view = new TextView(inflater.getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setPadding(dp(12), dp(6), dp(12), dp(6));
        return view;
    }

    /**
     * Converts dp to pixels with the screen density, and the int cast truncates. For example,
     * density 2.0 gives dp(200) = 400 and density 1.5 gives dp(6) = 9.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Lets null strings from the beans display as empty text.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}

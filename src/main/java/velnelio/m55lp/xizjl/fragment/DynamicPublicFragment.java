/*
 * Runs the screen for writing and publishing a post: text with topic tags, an optional location,
 * and either up to 9 photos or one recorded audio clip. For a photo post, getPathList collects the
 * file paths and getUploadToken fetches one token per photo. startUploadPhoto then uploads one
 * file at a time, and mHandler advances uploadIndex until every server id is collected, after
 * which sendDynamicInfo publishes. An audio post fetches a single token, uploads the clip and then
 * calls upLoadAudioReal; a text-only post goes straight to upLoadAudioReal. publishType keeps
 * photos and audio apart, and the bottom panel is sized to the keyboard height so the picker,
 * emoji view or recorder can take the keyboard's place. On success a local Dynamic is posted on
 * MessageBus and the activity finishes.
 */
package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;
import com.selector.picture.entity.Photo;
import com.selector.picture.ui.EasyPhotosFragment;
import com.tencent.qcloud.tim.uikit.emoji.EmojiView;
import com.tencent.qcloud.tim.uikit.utils.GlideEngine;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppGlobals;
import app.core.KeyBoardListener;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.net.topic.TopicApi;
import app.util.ClickGuard;
import app.util.LogUtil;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import app.util.ViewUtil;
import api.callback.ApiCallbacks;
import app.live.base.core.util.api.ApiManager;
import api.callback.PermissionRequester;
import app.gift.callback.SimpleTextWatcher;
import app.shared.lib.event.MessageBus;
import app.dynamic.DynamicStub;
import app.core.common.resource.ResourceHolder;
import app.input.TopicInputFilter;

import lib.photo.picker.PhotoPicker;
import lib.photo.picker.result.SelectedPhotos;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.DynamicSelectedCityActivity;
import velnelio.m55lp.xizjl.adapter.EditDynamicPublicAdapter;
import velnelio.m55lp.xizjl.adapter.topic.RecommendTopicAdapter;
import velnelio.m55lp.xizjl.adapter.topic.TopicHistoryAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.audio.AudioItemView;
import velnelio.m55lp.xizjl.audio.AudioRecordView;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.Dynamic;
import velnelio.m55lp.xizjl.bean.DynamicPhotoInfo;
import velnelio.m55lp.xizjl.bean.Emojis;
import velnelio.m55lp.xizjl.bean.Topic;
import velnelio.m55lp.xizjl.bean.TopicTopListBean;
import velnelio.m55lp.xizjl.bean.UploadToken;
import velnelio.m55lp.xizjl.bean.UploadTokenResult;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.view.TopicEditText;
import velnelio.m55lp.xizjl.view.TopicLoadingView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.dialog.BaseDialog;
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import velnelio.m55lp.xizjl.view.recyclerviewdrag.OnRecyclerItemClickListener;
import velnelio.m55lp.xizjl.view.recyclerviewdrag.RecyItemTouchHelperCallback;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements View.OnClickListener itself, so every tappable control in the layout is routed into
 * onClick. onClick drops rapid repeat taps through ClickGuard.isFastClick before it dispatches by
 * view id.
 */
public class DynamicPublicFragment extends BaseManagerFragment implements View.OnClickListener {
    private TextView mTvBack;
    private RoundTextView mTvPublic;
    private TextView mTvLength;
    private RecyclerView mRecyclerView;
    private FrameLayout mFlContainers;
    private ImageView mIvPhotos;
    private ImageView mIvCamera;
    private ImageView mIvFace;
    private TopicEditText mEtContent;
    private EmojiView emojiView;
    /**
     * Backing list of the photo grid. Its last entry is an empty Photo that acts as the add cell:
     * initData seeds it, the picker callback re-appends it, and delete only runs for cells that
     * have a path. So three chosen photos make a list of four items.
     */
    private List<Photo> mDatas;
    /**
     * One upload token per photo, matched to mUploadPathList by position; startUploadPhoto(i)
     * pairs path i with token i.
     */
    private List<UploadToken> mUploadTokenList;
    private List<String> mUploadPathList;
    /**
     * Server ids of uploaded photos, in upload order. The list is kept after a failed publish, so
     * a retry with unchanged photos skips re-uploading. It is cleared whenever the selection
     * changes or an upload fails.
     */
    private List<String> mUploadIdsList;
    /**
     * Photo URLs returned by the upload service. They are used only to fill the local Dynamic in
     * createFakeDynamicData, and sendClicked clears them before a fresh upload.
     */
    private List<DynamicPhotoInfo> mUploadUrlList;
    private EasyPhotosFragment mEasyPhotosFragment;

    private RelativeLayout mRootLayout;

    private AudioRecordView audioRecordView;
    private ImageView mIvVoice;
    private AudioItemView audioItemView;
    private TopicLoadingView view_loading;
    private FrameLayout fl_loading;
    private TextView tv_current_edit_topic;

    private TextView tvDynamicProvince;
    private ImageView ivDynamicProvinceDel;
    private View viewShadow;
    private TextView tv_add_topic;
    private RecyclerView rv_topic_history, rv_topic_recommend;
    private TextView tv_create_new_topic;
    private ConstraintLayout cl_dynamic_container;

    /**
     * Picker toggle flipped by performAnim. The keyboard listener sets it false on both show and
     * hide, so the next performAnim turns it true and attaches the picker.
     */
    private boolean mIsShow = true;

    /**
     * 创建拖拽管理类
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * 继承图片管理类
     */
    private EditDynamicPublicAdapter mAdapter;
    /**
     * Receives the add cell's index through setPosition after each change to mDatas.
     */
    private RecyItemTouchHelperCallback mItemTouchHelperCallback;
    private static final String DEFAULT_LOCATION = "你在哪儿";

    /**
     * Built in initView with the edit text and 150. setContentNum reads its getTextLength for the
     * counter instead of using the raw editable length.
     */
    private TopicInputFilter filter;

    private static final int REQUEST_CAMERA_CODE = 111;
    private Animation anim;

    /**
     * Message codes handled by mHandler. Upload callbacks send 1000 or 1001 instead, and the
     * handler turns those into UPLOAD_PHOTO_SUCCESS or UPLOAD_PHOTO_FAILURE.
     */
    private static final int UPLOAD_PHOTO_SUCCESS = 1;
    private static final int UPLOAD_PHOTO_FAILURE = 2;
    private static final int UPLOAD_DYNAMIC_SUCCESS = 3;
    private static final int UPLOAD_DYNAMIC_FAILURE = 4;
    private static final int COMMPRESS_PIC_FAILURE = 5;

    /**
     * Last keyboard height reported by KeyBoardListener, and 0 once it hides. A positive value
     * makes the photo paths hide the keyboard first and wait 300 ms before toggling the picker.
     */
    private int mHeight;
    /**
     * Loading dialog created once by showDialog and reused for every later publish attempt.
     */
    private Dialog mDilaog;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. Upload callbacks post here, so button, dialog and index changes happen in one
     * place. onDestroyView nulls it, and the upload callbacks check for null before sending.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        // Index of the photo currently uploading. It lives in the handler so it survives between
        // messages, and it is reset to 0 when a chain ends in success or in a photo failure.
        int uploadIndex;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_PHOTO_SUCCESS:
                    LogUtil.error("PhotoShareActivity", "图片上传成功");
                    // Trace for three photos: successes move the index to 1 and then 2, and each
                    // starts the next upload. The third success makes it 3, which equals the size,
                    // so it resets and publishes the collected ids.
                    uploadIndex++;
                    if (uploadIndex < mUploadPathList.size()) {
                        startUploadPhoto(uploadIndex);
                    } else if (uploadIndex == mUploadPathList.size()) {
                        uploadIndex = 0;
                        sendDynamicInfo(mUploadIdsList, getContent());
                    }
                    break;
                case UPLOAD_PHOTO_FAILURE:
                    LogUtil.error("PhotoShareActivity", "图片上传失败");
                    // Clearing the ids makes sendClicked see a size mismatch next time, so the
                    // whole set is uploaded again with fresh tokens.
                    mUploadIdsList.clear();
                    uploadIndex = 0;
                    mTvPublic.setClickable(true);
                    dismissDialog();
                    break;
                // Reached through createFakeDynamicData after either publish path succeeds. It
                // closes the loading dialog, posts a MessageBus notice and ends the screen by
                // finishing the host activity.
                case UPLOAD_DYNAMIC_SUCCESS:
                    LogUtil.error("PhotoShareActivity", "动态上传成功");
                    mTvPublic.setClickable(true);
                    dismissDialog();
                    MessageBus.getInstance().post("photo_share_activity", 1048581, null);
                    getActivity().finish();
                    break;
                case UPLOAD_DYNAMIC_FAILURE:
                    // The ids stay in place, so pressing publish again with the same photos skips
                    // straight to sendDynamicInfo.
                    LogUtil.error("PhotoShareActivity", "动态上传失败");
                    mTvPublic.setClickable(true);
                    dismissDialog();
                    break;
                case COMMPRESS_PIC_FAILURE:
                    LogUtil.error("PhotoShareActivity", "压缩图片失败");
                    mUploadIdsList.clear();
                    uploadIndex = 0;
                    mTvPublic.setClickable(true);
                    dismissDialog();
                    break;
                // Relay from the upload callback. It re-queues the result as UPLOAD_PHOTO_SUCCESS,
                // so the index logic above runs as a separate message.
                case 1000:
                    Message message = new Message();
                    message.what = UPLOAD_PHOTO_SUCCESS;
                    mHandler.sendMessage(message);
                    break;
                // Relay for an upload failure. msg.obj carries the server's error text, or is null
                // when the response had no body, in which case the default network-error toast is
                // shown.
                case 1001:
                    message = new Message();
                    message.what = UPLOAD_PHOTO_FAILURE;
                    mHandler.sendMessage(message);
                    String s = (String) msg.obj;
                    if (TextUtils.isEmpty(s)) {
                        s = "网络异常，请重试";
                    }
                    ToastUtil2.showToast(AppGlobals.appContext, s);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private static final String Tag = "DynamicPublicFragment : ";
    public static final String TYPE_PUBLIC = "type_public";
    public static final int TYPE_VOICE = 0; // 只有音频发布
    public static final int TYPE_PICTURE = 1; // 只有图片发布
    public static final int TYPE_VIDEO = 2; // 只有视频发布
    public static final int TYPE_NONE = 3; // 三选一都能发布

    /**
     * Fixed screen mode. initData hides the picker container, and onActivityResult stops
     * forwarding results, only when this equals TYPE_VOICE. The live choice between photos and
     * audio is held in publishType.
     */
    private int typePublic = TYPE_PICTURE;
    /**
     * True while the emoji view is open. The face icon sets it and goneFace clears it.
     */
    public boolean mIsFaceShow;
    /**
     * Location sent with the post, where null means none. getProvince(false) sets it from
     * ZalvoTiaApplication.currentProvince and getProvince(true) clears it.
     */
    private String province = null;

    /**
     * Reports the emoji flag mIsFaceShow, not mIsShow. The photo paths use it to force mIsShow
     * false before toggling the picker.
     */
    public boolean getIsShow() {
        return mIsFaceShow;
    }

    private ArrayList<Topic> historyTopicList = new ArrayList<>();
    private ArrayList<Topic> recommendTopicList = new ArrayList<>();
    private TopicHistoryAdapter topicHistoryAdapter;
    private RecommendTopicAdapter topicRecommendAdapter;
    /**
     * Pending recommendation request, kept so setTopicUI(false) can cancel it when topic editing
     * ends.
     */
    private Call topicCall = null;

    /**
     * 音频朋友圈
     */

    private int publishType = TYPE_NONE;
    /**
     * False while an icon has opened a bottom panel; onSoftKeyboardClosed then leaves the icons
     * and panel height alone. It goes back to true at the start of onClick and whenever the
     * keyboard opens.
     */
    private boolean mIsClickIcon = true;

    /**
     * State of the single recorded clip. onAudioRecorded sets these fields together and
     * onAudioDeleted clears them together. The clip is uploaded only when audioPath is non-empty
     * and audioDuration is positive.
     */
    private String audioPath = null;
    private boolean isHaveAudio = false;
    private int audioDuration = 0;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_dynamic_public;
    }

    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        // Guarded because EventBus throws when the same subscriber is registered twice, and
        // initView can run again for a recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvBack = mRootView.findViewById(R.id.tv_back);
        mTvPublic = mRootView.findViewById(R.id.tv_public);
        mTvLength = mRootView.findViewById(R.id.tv_length);
        mRecyclerView = mRootView.findViewById(R.id.recycler_view);
        mFlContainers = mRootView.findViewById(R.id.fl_containers);
        mIvPhotos = mRootView.findViewById(R.id.iv_photos);
        mIvCamera = mRootView.findViewById(R.id.iv_camera);
        mIvFace = mRootView.findViewById(R.id.iv_face);
        mEtContent = mRootView.findViewById(R.id.et_content);
        emojiView = mRootView.findViewById(R.id.emoji_view);
        mRootLayout = mRootView.findViewById(R.id.rl_root);
        audioRecordView = mRootView.findViewById(R.id.audioRecordView);
        mIvVoice = mRootView.findViewById(R.id.iv_voice);
        audioItemView = mRootView.findViewById(R.id.audioItemView);
        tvDynamicProvince = mRootView.findViewById(R.id.tvDynamicProvince);
        ivDynamicProvinceDel = mRootView.findViewById(R.id.ivDynamicDel);
        viewShadow = mRootView.findViewById(R.id.viewShadow);
        tv_add_topic = mRootView.findViewById(R.id.tv_add_topic);
        rv_topic_recommend = mRootView.findViewById(R.id.rv_topic_recommend);
        rv_topic_history = mRootView.findViewById(R.id.rv_topic_history);
        fl_loading = mRootView.findViewById(R.id.fl_loading);
        view_loading = mRootView.findViewById(R.id.view_loading);
        tv_current_edit_topic = mRootView.findViewById(R.id.tv_current_edit_topic);
        tv_create_new_topic = mRootView.findViewById(R.id.tv_create_new_topic);
        cl_dynamic_container = mRootView.findViewById(R.id.cl_dynamic_container);

        ivDynamicProvinceDel.setOnClickListener(this);
        tvDynamicProvince.setOnClickListener(this);

        // The counter text in setContentNum uses the same 150 limit given to this filter.
        filter = new TopicInputFilter(mEtContent, 150);
        mEtContent.setFilters(new InputFilter[]{filter});

        // Requires fragment arguments. An optional "topic" Parcelable pre-inserts a topic tag into
        // the text.
        Topic recommendedTopic = getArguments().getParcelable("topic");
        if (recommendedTopic != null) mEtContent.addRecommendTopic(recommendedTopic);

        // No-op callback; emoji reach mEtContent through setChatInputEdit.
        Function1<Emojis, Unit> emojiCallback = emojis -> {
            return null;
        };

        emojiView.setOnlyEmoji(true);
        emojiView.setChatInputEdit(mEtContent);
        emojiView.setLevel(0);
        emojiView.setShowType(6);
        emojiView.loadData(getActivity(), emojiCallback, 4, "");

        // Starts the bottom panel at the height SoftKeyBoardUtil reports, so it already reserves
        // space before the delayed showKeyboard call opens the keyboard.
        setRootLayoutHeight(SoftKeyBoardUtil.getSoftKeyBoardHeight());
        if (getActivity() != null) {
            SoftKeyBoardUtil.softKeyboardStateHelper(getActivity(), new SoftKeyBoardUtil.SoftKeyboardListener() {
                @Override
                public void onSoftKeyboardClosed() {
                    LogUtil.debug("topic Keyboard  onSoftKeyboardClosed");
                    // The icons are reset and the panel collapsed to 0 only when the keyboard
                    // closed with no icon panel requested. When an icon hid the keyboard, the
                    // panel keeps its height for the picker, emoji view or recorder. Topic mode
                    // ends in both cases.
                    if (mIsClickIcon) {
                        mIvCamera.setImageResource(R.drawable.ic_dynamic_camera_enable);
                        mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_enable);
                        mIvFace.setImageResource(R.drawable.ic_dynamic_emoj_enable);
                        mIvVoice.setImageResource(R.drawable.ic_dynamic_voice_enable);
                        setRootLayoutHeight(0);
                    }
                    setTopicUI(false);
                }

                @Override
                public void onSoftKeyboardOpened(int height) {
                    // Opening the keyboard ends any icon panel, so the flag returns to true and
                    // the panel matches the new keyboard height. The topic bar comes back only if
                    // the cursor is inside a topic.
                    mIsClickIcon = true;
                    setRootLayoutHeight(height);
                    LogUtil.debug("topic Keyboard  onSoftKeyboardOpened");
                    if (mEtContent.isEditTopic()) setTopicUI(true);
                }
            });
        }

        mIvVoice.setImageResource(R.drawable.ic_dynamic_voice_enable);
        mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_enable);
        mIvCamera.setImageResource(R.drawable.ic_dynamic_camera_enable);
        audioRecordView.setVisibility(View.GONE);
        audioItemView.setVisibility(View.GONE);
        mIvFace.setImageResource(R.drawable.ic_dynamic_emoj_enable);
        audioRecordView.setStatus(0);
        audioRecordView.setActivity(getActivity());

        // Shows the keyboard half a second after setup rather than at once.
        mEtContent.postDelayed(() -> showKeyboard(), 500);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // ADJUST_PAN keeps the layout size fixed while the keyboard is up, since the bottom panel
        // already reserves that space. STATE_HIDDEN keeps the keyboard closed until showKeyboard
        // runs.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setContentNum(0);

        // Fresh lists for each view; every upload-related list starts empty here.
        mDatas = new ArrayList<>();
        mUploadTokenList = new ArrayList<>();
        mUploadPathList = new ArrayList<>();
        mUploadIdsList = new ArrayList<>();
        mUploadUrlList = new ArrayList<>();
        mAdapter = new EditDynamicPublicAdapter();

        // Four-column grid. The adapter is attached later, in initEvents, once its listeners are
        // set.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mItemTouchHelperCallback = new RecyItemTouchHelperCallback(mAdapter, null);
        mItemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        topicHistoryAdapter = new TopicHistoryAdapter(getContext(), historyTopicList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_topic_history.setLayoutManager(manager);
        rv_topic_history.setAdapter(topicHistoryAdapter);

        topicRecommendAdapter = new RecommendTopicAdapter(getContext(), recommendTopicList);
        StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        rv_topic_recommend.setLayoutManager(manager2);
        rv_topic_recommend.setAdapter(topicRecommendAdapter);

        // Loads the history topics 100 ms later through mHandler.
        mHandler.postDelayed(() -> initTopicHistoryLater(), 100);

        // The cast assumes the RecyclerView still has its default animator. Turning off change
        // animations stops cells from cross-fading when they are rebound.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        // Seeds the add cell, so an empty selection still has one item and getIsDrag returns 0.
        mDatas.add(new Photo());
        mEasyPhotosFragment = EasyPhotosFragment.newInstance();
        // Configures the shared picker to allow at most 9 photos.
        PhotoPicker.with(getActivity(), true, GlideEngine.getInstance()).authority("velnelio.m55lp.xizjl.provider").maxCount(9);

        if (typePublic == TYPE_VOICE) mFlContainers.setVisibility(View.GONE);
    }

    private void initTopicHistoryLater() {
        initTopicHistory();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        mTvBack.setOnClickListener(this);
        mIvFace.setOnClickListener(this);
        mTvPublic.setOnClickListener(this);
        mIvPhotos.setOnClickListener(this);
        mIvCamera.setOnClickListener(this);
        mIvVoice.setOnClickListener(this);
        tv_create_new_topic.setOnClickListener(this);

        mEtContent.setLongClickable(false);
        // Each edit refreshes the counter and the publish button colour; the colour check here
        // uses the untrimmed length.
        mEtContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                setContentNum(editable.length());
                setPublicTextColor(editable.length());
            }
        });

        mEtContent.setEditTopicCallBack(this::onEditTopicToggled);
        mEtContent.setOnEditTopicChange(this::onCurrentTopicChanged);

        // Stores the keyboard height in mHeight. Both callbacks set mIsShow false, so the next
        // performAnim shows the picker.
        mKeyBoardListener = KeyBoardListener.create(getActivity());
        mKeyBoardListener.setListener(new KeyBoardListener.KeyboardStateListener() {
            @Override
            public void keyBoardShow(final int mInputHeight) {
                mHeight = mInputHeight;
                mIsShow = false;
            }

            @Override
            public void keyBoardHide(int mInputHeight) {
                mHeight = 0;
                // keyboard is hidden，return to init
                mIsShow = false;
            }
        });

        // Runs when the picker confirms. It rebuilds mDatas from SelectedPhotos.photos plus a
        // fresh add cell and drops old ids, because the set may have changed. setPublicType then
        // locks the voice option if any photo remains.
        mEasyPhotosFragment.setOnClickSelectCallBack(new EasyPhotosFragment.OnClickSelectCallBack() {
            @Override
            public void onClick() {
                mUploadIdsList.clear();
                mDatas.clear();
                mDatas.addAll(SelectedPhotos.photos);
                mDatas.add(new Photo());
                mAdapter.setData(mDatas);
                setPublicType();
                // 设置 是否 拖拽
                mAdapter.notifyDataSetChanged();
                mItemTouchHelperCallback.setPosition(getIsDrag());
                setPublicTextColor(getContent().length());
            }
        });

        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only the add cell, which has an empty path, reacts to a tap. It opens the picker
                // after permissions in the same way as the photo icon.
                if (mDatas == null || TextUtils.isEmpty(mDatas.get(vh.getLayoutPosition()).getPath())) {
                    PermissionRequester.getInstance().requestWithSettings(getActivity(), new PermissionRequester.PermissionCallback() {
                        @Override
                        public void allGranted() {
                            // With the keyboard up, hide it first and toggle 300 ms later;
                            // otherwise toggle immediately.
                            if (mHeight > 0) {
                                ClickGuard.hideKeyboard(getActivity(), mEtContent);
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        performAnim();
                                    }
                                }, 300);
                            } else {
                                // For example, with the emoji view open, mIsShow is forced false
                                // and performAnim turns it true and attaches the picker. With
                                // mIsShow already true and no emoji view, nothing toggles on this
                                // path.
                                if (getIsShow()) mIsShow = false;
                                if (!mIsShow) performAnim();
                            }

                            mIsClickIcon = false;
                            // 获取软键盘高度
                            int softKeyBoardHeight = SoftKeyBoardUtil.getSoftKeyBoardHeight();
                            setRootLayoutHeight(softKeyBoardHeight);

                            mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_selected);
                            mIvFace.setImageResource(R.drawable.ic_dynamic_emoj_enable);
                            mIvCamera.setImageResource(R.drawable.ic_dynamic_camera_enable);
                            mIvVoice.setImageResource(R.drawable.ic_dynamic_voice_enable);
                        }
                    });

                    goneFace();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // 判断 是否是 不支持的
                if (vh.getLayoutPosition() == getIsDrag()) {
                    return;
                }
                //开启拖拽
                mItemTouchHelper.startDrag(vh);
            }

        });

        mAdapter.setOnClickDelete(new EditDynamicPublicAdapter.OnClickDeleteListener() {

            @Override
            public void onDelete(int position) {
                // Delete applies only to real photos, never to the add cell.
                if (mDatas != null && !TextUtils.isEmpty(mDatas.get(position).getPath())) {
                    showEditDialog(position);
                }
            }
        });

        // The adapter is attached after all listeners; then it is given the drag limit and the
        // data.
        mRecyclerView.setAdapter(mAdapter);
        mItemTouchHelperCallback.setPosition(getIsDrag());
        mAdapter.setData(mDatas);
        mAdapter.notifyDataSetChanged();

        audioRecordView.setAudioComplete((path, duration) -> onAudioRecorded(path, duration));

        audioItemView.setOnAudioDel(this::onAudioDeleted);

        audioRecordView.setOnAudioStatusChanged(this::onAudioStatusChanged);

        tv_add_topic.setOnClickListener(this);

        topicHistoryAdapter.setOnTopicClick((topic) -> onHistoryTopicClicked(topic));

        topicHistoryAdapter.setOnTopicDelete(this::removeHistoryTopic);

        topicRecommendAdapter.setOnTopicClick(this::onRecommendTopicClicked);
    }

    // 录制完成回调
    private Unit onAudioRecorded(String filePath, Integer duration) {
        // Accepts a clip only when the path is non-empty and the duration is positive. It then
        // switches the post to voice mode, greys the photo and camera icons and refreshes the
        // publish button. Returns null because the Kotlin callback expects Unit.
        if (TextUtils.isEmpty(filePath) || duration <= 0) {
            return null;
        }
        isHaveAudio = true;
        audioPath = filePath; // 保存音频数据
        audioDuration = duration;
        audioItemView.setAudioItemSource(filePath, duration);

        ClickGuard.showKeyboard(mEtContent);

        audioItemView.setVisibility(View.VISIBLE);
        publishType = TYPE_VOICE;
        mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_dis);
        mIvCamera.setImageResource(R.drawable.ic_dynamic_camera_dis);

        ClickGuard.showKeyboard(mEtContent);
        setPublicTextColor(getContent().length());
        return null;
    }

    // 删除录音回调
    private Unit onAudioDeleted() {
        // Reverses onAudioRecorded: the type goes back to TYPE_NONE, the clip state is cleared,
        // the photo and camera icons are re-enabled and the grid is shown.
        publishType = TYPE_NONE;
        isHaveAudio = false;
        audioPath = null;
        audioDuration = 0;

        audioItemView.setVisibility(View.GONE);

        setPublicTextColor(getContent().length());

        mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_enable);
        mIvCamera.setImageResource(R.drawable.ic_dynamic_camera_enable);
        mRecyclerView.setVisibility(View.VISIBLE);
        return null;
    }

    // 录制状态回调
    private Unit onAudioStatusChanged(Integer status) {
        setAudioStatus(status);
        return null;
    }

    // 设置录制状态
    private void setAudioStatus(int status) {
        // Status 1 means recording: the shadow covers the screen, the other controls and the text
        // box stop taking input, and the status bar dims. Any other value restores them and
        // chooses icon states from publishType and mDatas.
        if (status == 1) {
            // 正在录音
            viewShadow.setVisibility(View.VISIBLE);
            mTvBack.setClickable(false);
            mTvPublic.setClickable(false);
            // View.setFocusable(false) also clears focusable-in-touch-mode, which is why the other
            // branch restores both flags.
            mEtContent.setFocusable(false);
            tvDynamicProvince.setClickable(false);
            ivDynamicProvinceDel.setClickable(false);
            mIvFace.setClickable(false);
            mIvPhotos.setClickable(false);
            mIvCamera.setClickable(false);
            mIvFace.setImageResource(R.drawable.ic_dynamic_emoj_dis);
            mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_dis);
            mIvCamera.setImageResource(R.drawable.ic_dynamic_camera_dis);

            if (getActivity() != null) setStatusColor(getActivity().getResources().getColor(R.color.color_55000000)); // 正在录音 状态栏颜色半透明黑色
        } else {
            // 录音未开始/录音结束
            viewShadow.setVisibility(View.GONE);
            mTvBack.setClickable(true);
            mTvPublic.setClickable(true);
            mEtContent.setFocusable(true);
            mEtContent.setFocusableInTouchMode(true); // 结束录音后立即弹出键盘, 要设置两个Focus
            tvDynamicProvince.setClickable(true);
            ivDynamicProvinceDel.setClickable(true);
            mIvFace.setClickable(true);
            mIvPhotos.setClickable(true);
            mIvCamera.setClickable(true);
            mIvFace.setImageResource(R.drawable.ic_dynamic_emoj_enable);
            // The camera stays disabled while a voice clip is attached.
            if (publishType != TYPE_VOICE) mIvCamera.setImageResource(R.drawable.ic_dynamic_camera_enable);
            // mDatas is never empty even with no photos, because of the add cell. publishType ==
            // TYPE_PICTURE is what shows that photos exist.
            if (publishType == TYPE_PICTURE && mDatas != null && !mDatas.isEmpty()) {
                mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_selected);// 在没有选中音频有选中图片的情况才设置已选中状态
            } else {
                mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_enable);
            }

            if (getActivity() != null) setStatusColor(getActivity().getResources().getColor(R.color.white_bg)); // 录音结束 状态栏颜色白色
        }
    }

    private Unit onEditTopicToggled(Boolean isEditing) {
        // Called by TopicEditText when topic editing starts or stops. Starting also fetches fresh
        // recommendations.
        if (isEditing) getRecommdTopic();
        setTopicUI(isEditing);
        return null;
    }

    private Unit onCurrentTopicChanged(String currentTopic) {
        // A non-empty topic shows "#topic" and the create button and drops the recommend list to
        // offset 0. An empty topic hides both and lifts the list by 26 dp. The container offset
        // depends on history: with a topic typed it is 110 dp when history is empty and 70 dp
        // otherwise; with no topic it is 84 or 44.
        if (!TextUtils.isEmpty(currentTopic)) {
            tv_current_edit_topic.setText("#" + currentTopic);
            ViewUtil.show(tv_current_edit_topic);
            ViewUtil.show(tv_create_new_topic);
            rv_topic_recommend.setTranslationY(0);
            cl_dynamic_container.setTranslationY(ViewFitterUtilKt.dpToPx(getContext(), historyTopicList.isEmpty() ? 110 : 70));
        } else {
            ViewUtil.gone(tv_current_edit_topic);
            ViewUtil.gone(tv_create_new_topic);
            rv_topic_recommend.setTranslationY(-ViewFitterUtilKt.dpToPx(getContext(), 26));
            cl_dynamic_container.setTranslationY(ViewFitterUtilKt.dpToPx(getContext(), historyTopicList.isEmpty() ? 84 : 44));
        }
        return null;
    }

    private void setStatusColor(int color) {
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
            // setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    private int getIsDrag() {
        // Index of the add cell, which is the last item: three photos plus the add cell give 3. It
        // is used to block dragging that cell and to tell the touch callback its position; returns
        // 0 if mDatas is null.
        if (mDatas == null) return 0;
        return mDatas.size() - 1;
    }

    public void setPublicType() {
        LogUtil.info("thePicture : ", "size : " + mDatas.size());
        // More than one item means at least one photo besides the add cell. Choosing photos resets
        // the recorder to its initial status and greys the voice icon; going back to only the add
        // cell returns to TYPE_NONE.
        if (mDatas.size() > 1) {
            publishType = TYPE_PICTURE;
            audioRecordView.setStatus(0); // 音频需要重置为初始状态
            mIvVoice.setImageResource(R.drawable.ic_dynamic_voice_dis);
        } else  {
            publishType = TYPE_NONE;
            mIvVoice.setImageResource(R.drawable.ic_dynamic_voice_enable);
        }
    }

    private String getContent() {
        // Trimmed text used for every emptiness check and as the post content, so text made only
        // of whitespace counts as empty.
        return mEtContent.getText().toString().trim();
    }

    private void showKeyboard() {
        ClickGuard.showKeyboard(mEtContent);
    }

    /**
     * Collects only cells that have a path, which skips the placeholder. The photo URL list is
     * cleared in sendClicked before a new upload, because each upload success adds to it again.
     */
    private void getPathList() {
        // Returns early if either list has not been created, leaving the previous paths in place.
        if (mDatas == null || mUploadPathList == null) return;
        mUploadPathList.clear();
        for (int i = 0; i < mDatas.size(); i++) {
            if (!TextUtils.isEmpty(mDatas.get(i).getPath())) mUploadPathList.add(mDatas.get(i).getPath());
        }
    }

    /**
     * 虚拟按键
     */
    private KeyBoardListener mKeyBoardListener;

    /**
     * 设置 动画
     */
    private void performAnim() {
        // Flips mIsShow and, when it becomes true, attaches the picker once. Later flips never
        // remove it, so the flag alone records the toggle.
        LogUtil.debug("topic performAnim-----------------------------------");
        mIsShow = !mIsShow;
        if (mIsShow && !isAddEasyPhotosFragment()) {
            addEasyPhotosFragment();
        }
    }

    private void addEasyPhotosFragment() {
        // Adds the picker to fl_containers using its class name as the tag, which
        // isAddEasyPhotosFragment looks up. commit() runs asynchronously, so the lookup can still
        // miss right after adding.
        if (mEasyPhotosFragment != null && !isAddEasyPhotosFragment())
            getChildFragmentManager().beginTransaction().add(R.id.fl_containers, mEasyPhotosFragment, mEasyPhotosFragment.getClass().getName()).commit();
    }

    private boolean isAddEasyPhotosFragment() {
        return (mEasyPhotosFragment != null && getChildFragmentManager().findFragmentByTag(mEasyPhotosFragment.getClass().getName()) != null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results to the picker fragment unless the screen mode is TYPE_VOICE.
        if (mEasyPhotosFragment != null && typePublic != TYPE_VOICE)
            mEasyPhotosFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setContentNum(int num) {
        // The num argument is not read; the count shown comes from filter.getTextLength(). It
        // switches to the highlight colour at exactly 150, for example 149/150 is grey and 150/150
        // is highlighted.
        int length = filter.getTextLength();
        mTvLength.setText(length + "/150");
        if (length == 150) {
            mTvLength.setTextColor(Color.parseColor("#FF6389"));
        } else {
            mTvLength.setTextColor(Color.parseColor("#999999"));
        }
    }

    private void setPublicTextColor(int num) {
        // Active style when num is positive, a photo is in the grid, or a clip is attached. Only
        // colours change here; the click state is handled by the publish flow.
        if (num > 0 || mDatas.size() > 1 || isHaveAudio) {
            mTvPublic.setTextColor(Color.parseColor("#ffffff"));
            mTvPublic.getDelegate().setBackgroundColors(ContextCompat.getColor(getContext(), R.color.color_ff567b),
                    ContextCompat.getColor(getContext(), R.color.color_ff567b));
        } else {
            mTvPublic.setTextColor(Color.parseColor("#cccccc"));
            mTvPublic.getDelegate().setBackgroundColors(ContextCompat.getColor(getContext(), R.color.color_f5f5f5),
                    ContextCompat.getColor(getContext(), R.color.color_f5f5f5));
        }
    }

    private void getUploadToken(int pathSize) {
        // Requests pathSize tokens, one per photo. A null result or null data re-enables
        // publishing and closes the dialog. Otherwise the tokens replace the old list and the
        // chain starts at index 0.
        ApiManager.getInstance().getPhotoUploadToken(pathSize, new ApiCallbacks.UploadTokenCallback() {
            @Override
            public void onResult(UploadTokenResult result) {
                if (result == null || result.getData() == null) {
                    mTvPublic.setClickable(true);
                    dismissDialog();
                } else {
                    mUploadTokenList.clear();
                    mUploadTokenList.addAll(result.getData());
                    startUploadPhoto(0);
                }
            }
        });
    }

    private void startUploadPhoto(int index) {
        // Tokens and paths are paired by position, so the index must be valid for both lists.
        if (index >= mUploadPathList.size() || index >= mUploadTokenList.size()) return;
        String path = mUploadPathList.get(index);
        UploadToken uploadToken = mUploadTokenList.get(index);
        if (path != null) {
            File file = new File(path);
            // A missing file ends the chain with COMMPRESS_PIC_FAILURE and a toast.
            if (file.exists()) {
                Map<String, String> map = new HashMap<>();
                map.put("x:cat", "0");
                // Same upload options as the audio upload further down.
                UploadOptions uploadOptions = new UploadOptions(map, null, false,
                        null, null);
                ZalvoTiaApplication.getUploadManager().put(file, uploadToken.getKey(), uploadToken.getToken(), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // Reads the success flag and then id and photourl from res. Ids are added
                        // in completion order, and because the next upload starts only after this
                        // one succeeds, that order matches mUploadPathList.
                        if (res != null) {
                            try {
                                boolean success = res.optBoolean("success"); // 是否上传成功
                                if (success) {
                                    String imageId = res.getString("id");
                                    mUploadIdsList.add(imageId);
                                    String imageUrl = res.getString("photourl"); // 获取图片的地址
                                    DynamicPhotoInfo photoInfo = new DynamicPhotoInfo();
                                    // The same URL fills both the thumbnail and large fields of
                                    // the local preview.
                                    photoInfo.setPhotothumburl(imageUrl);
                                    photoInfo.setPicturelargeurl(imageUrl);
                                    mUploadUrlList.add(photoInfo);
                                    LogUtil.log("UploadImage", "上传文件结束");
                                    Message message = new Message();
                                    message.what = 1000;
                                    if (mHandler != null) mHandler.sendMessage(message);

                                } else {
                                    LogUtil.log("UploadImage", "上传文件失败");
                                    Message message = new Message();
                                    // getString throws when "error" is absent, which lands in the
                                    // catch below with its own message.
                                    message.obj = res.getString("error");
                                    message.what = 1001;
                                    if (mHandler != null) mHandler.sendMessage(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                LogUtil.log("UploadImage", "数据异常上传文件失败");
                                Message message = new Message();
                                message.obj = "数据异常上传文件失败";
                                message.what = 1001;
                                if (mHandler != null) mHandler.sendMessage(message);
                            }
                        } else {
                            // A response with no body sends 1001 with no text, so the handler
                            // shows its default message.
                            Message message = new Message();
                            message.what = 1001;
                            if (mHandler != null) mHandler.sendMessage(message);
                        }
                    }
                }, uploadOptions);
            } else {
                Message message = new Message();
                message.what = COMMPRESS_PIC_FAILURE;
                if (mHandler != null) mHandler.sendMessage(message);
                ToastUtil2.showToast("压缩图片出错，请重新选择上传图片");
            }
        }
    }

    private void sendClicked() {
        // Publishes a photo or text post and stops with a toast when there is neither text nor any
        // photo. When the ids already match the paths in count, it publishes directly; for example
        // 0 and 0 for text only, or 3 and 3 after an upload whose publish failed. Otherwise it
        // clears the old URLs and uploads every photo again.
        getPathList();
        if (TextUtils.isEmpty(getContent()) && (mUploadPathList == null || mUploadPathList.size() <= 0)) {
            if (TextUtils.isEmpty(getContent())) {
                ToastUtil2.showToast("发布动态不能为空哦~");
            }
            return;
        }

        showDialog();
        // The button stays disabled until a handler message or a failed token request enables it
        // again.
        mTvPublic.setClickable(false);
        if (mUploadPathList.size() == mUploadIdsList.size()) {
            sendDynamicInfo(mUploadIdsList, getContent());
        } else {
            mUploadUrlList.clear();
            getUploadToken(mUploadPathList.size());
        }
    }

    private void sendDynamicInfo(List<String> mList, String content) {
        // Sends the location, which may be null, plus the photo ids, the text and the formatted
        // topic string. The result code goes to onDynamicSent.
        ApiManager.getInstance().publishDynamic(province, mList, content, mEtContent.formatAddedTopicStr(),
                code -> onDynamicSent(mList, content, code));
    }

    private void onDynamicSent(List<String> mList, String content, int code) {
        // Code 200 builds the local preview, whose success message re-enables the button and
        // finishes the activity. Any other code queues UPLOAD_DYNAMIC_FAILURE and leaves the ids
        // in place for a retry.
        dismissDialog();
        if (code == 200) {
            createFakeDynamicData(1, mList, content, null, -1);
            return;
        }

        Message message = new Message();
        message.what = UPLOAD_DYNAMIC_FAILURE;
        if (mHandler != null) mHandler.sendMessage(message);
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroyView() {
        // Cancels TopicApi requests tagged with this class; each topic call in this file uses that
        // tag.
        TopicApi.INSTANCE.cancel(DynamicPublicFragment.class);
        super.onDestroyView();

        ResourceHolder.release();

        // 虚拟键盘
        if (mKeyBoardListener != null) {
            mKeyBoardListener.release();
        }

        // Drops queued messages and delayed runnables. Upload callbacks that arrive later find
        // mHandler null and send nothing.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Public hook that runs the same discard check as the back text view.
     */
    public void onKeyDown() {
        showCancelDialog();
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Default for any tap. The icon branches set it false so that the keyboard closing does
        // not collapse their panel.
        mIsClickIcon = true;
        // 获取软键盘高度
        int softKeyBoardHeight = SoftKeyBoardUtil.getSoftKeyBoardHeight();

        switch (view.getId()) {
            case R.id.iv_camera: {
                // 拍照
                if (publishType == TYPE_VOICE) {
                    ToastUtil2.showToast("图片、音频只能上传1种~");
                    return;
                }
                mIsClickIcon = false;
                audioRecordView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                // When mIsShow is true, the delayed performAnim turns it false without attaching
                // anything; the camera itself is launched by showMoreDialog.
                if (mIsShow) mHandler.postDelayed(() -> performAnim(), 300);
                goneFace();
                // 相机权限
                showMoreDialog();

                setRootLayoutHeight(softKeyBoardHeight);
                mIvCamera.setImageResource(R.drawable.ic_dynamic_camera_selected);
                mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_enable);
                mIvFace.setImageResource(R.drawable.ic_dynamic_emoj_enable);
                mIvVoice.setImageResource(R.drawable.ic_dynamic_voice_enable);
            }
            break;
            case R.id.iv_face: {
                // 表情
                mIsShow = false;
                mIsClickIcon = false;
                mIvFace.setImageResource(R.drawable.ic_dynamic_emoj_selected);
                audioRecordView.setVisibility(View.GONE);

                ClickGuard.hideKeyboard(getActivity(), mEtContent);
                mIsFaceShow = true;
                if (emojiView != null) {
                    emojiView.setVisibility(View.VISIBLE);
                }

                setRootLayoutHeight(softKeyBoardHeight);
                if (publishType == TYPE_PICTURE) {
                    mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_enable);
                } else if (publishType == TYPE_VOICE) {
                    mIvVoice.setImageResource(R.drawable.ic_dynamic_voice_enable);
                } else {
                    mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_enable);
                    mIvVoice.setImageResource(R.drawable.ic_dynamic_voice_enable);
                    mIvCamera.setImageResource(R.drawable.ic_dynamic_camera_enable);
                }
            }
            break;
            case R.id.iv_voice:
                // Only one clip is allowed, and none while photos are selected.
                if (isHaveAudio) {
                    ToastUtil2.showToast("最多只能一个音频，请删除后再重新录音~");
                    return;
                }

                if (publishType == TYPE_PICTURE) {
                    ToastUtil2.showToast("图片、音频只能上传1种~");
                    return;
                }

                if (mIsShow) mHandler.postDelayed(() -> performAnim(), 300);
                mIsClickIcon = false;
                setRootLayoutHeight(softKeyBoardHeight);

                goneFace();

                // Voice mode hides the grid and the picker container and shows the recorder; the
                // photo icon shows both again.
                mRecyclerView.setVisibility(View.GONE);
                mFlContainers.setVisibility(View.GONE); // 音频不显示图片的添加
                audioRecordView.setVisibility(View.VISIBLE);

                ClickGuard.hideKeyboard(getActivity(), mEtContent);

                // 设置选中状态
                mIvVoice.setImageResource(R.drawable.ic_dynamic_voice_selected);
                mIvFace.setImageResource(R.drawable.ic_dynamic_emoj_enable);
                if (publishType == TYPE_VOICE) {
                    mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_dis);
                    mIvCamera.setImageResource(R.drawable.ic_dynamic_camera_dis);
                } else {
                    mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_enable);
                    mIvCamera.setImageResource(R.drawable.ic_dynamic_camera_enable);
                }
                break;
            case R.id.iv_photos: {
                // 选择照片
                if (publishType == TYPE_VOICE) {
                    ToastUtil2.showToast("图片、音频只能上传1种~");
                    return;
                }
                // Opens the picker after permissions. Unlike the grid tap, this path calls
                // performAnim even when mIsShow is already true, which flips it off.
                PermissionRequester.getInstance().requestWithSettings(getActivity(), new PermissionRequester.PermissionCallback() {
                    @Override
                    public void allGranted() {
                        if (mHeight > 0) {
                            ClickGuard.hideKeyboard(getActivity(), mEtContent);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    performAnim();
                                }
                            }, 300);
                        } else {
                            if (getIsShow()) mIsShow = false;
                            performAnim();
                        }
                    }
                });

                mIsClickIcon = false;
                goneFace();

                audioRecordView.setVisibility(View.GONE);
                mFlContainers.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);

                setRootLayoutHeight(softKeyBoardHeight);
                // 设置选中状态
                mIvPhotos.setImageResource(R.drawable.ic_dynamic_pic_selected);
                mIvFace.setImageResource(R.drawable.ic_dynamic_emoj_enable);
                mIvCamera.setImageResource(R.drawable.ic_dynamic_camera_enable);
                if (publishType == TYPE_PICTURE) {
                    mIvVoice.setImageResource(R.drawable.ic_dynamic_voice_enable);
                } else {
                    mIvVoice.setImageResource(R.drawable.ic_dynamic_voice_enable);
                }
            }
            break;
            case R.id.tv_public:
                // 发送
                if (publishType == TYPE_PICTURE) {
                    // Photo posts go through sendClicked. Everything else, text only or voice,
                    // goes through upLoadAudioReal, and when a clip exists it is uploaded first.
                    sendClicked();
                } else {
                    // 先上传音频到七牛, 再发布告诉服务器音频地址
                    showDialog();
                    if (!TextUtils.isEmpty(audioPath) && audioDuration > 0) {
                        // 有录音时先上传音频
                        publicDynamicAudio();
                    } else {
                        // 没有上传音频， 直接发布
                        upLoadAudioReal(null);
                    }
                }
                break;
            case R.id.tv_back:
                showCancelDialog();
                // 返回
                break;
            case R.id.ivDynamicDel:
                // Resets to the placeholder location, so the post is sent with no address.
                getProvince(true);
                break;
            case R.id.tvDynamicProvince:
                // 地址
                DynamicSelectedCityActivity.Companion.startActivity(getContext());
                break;
            case R.id.tv_add_topic:
                mEtContent.addNewTopic();
                break;
            case R.id.tv_create_new_topic:
                // Appends a space to the text; what that does to the topic being typed is left to
                // TopicEditText's own input handling.
                mEtContent.getText().append(" ");
                break;
        }
    }

    private Unit clearHistoryTopics(Integer code, String errMsg) {
        // Error handler for the history request; it empties the list instead of keeping stale
        // entries.
        historyTopicList.clear();
        topicHistoryAdapter.notifyDataSetChanged();
        return null;
    }

    /**
     * true resets to the placeholder location and clears province, so no address is sent. false
     * shows ZalvoTiaApplication.currentProvince, but only when it is non-empty.
     */
    private void getProvince(boolean isInit) {
        if (isInit) {
            tvDynamicProvince.setText(DEFAULT_LOCATION); // 没有地址显示文字
            tvDynamicProvince.setTextColor(getResources().getColor(R.color.color_cccccc));
            Drawable nodrawable = getResources().getDrawable(R.drawable.icon_dynamic_pubilc_location_normal);
            nodrawable.setBounds(0, 0, nodrawable.getMinimumWidth(), nodrawable.getMinimumHeight());
            tvDynamicProvince.setCompoundDrawables(nodrawable, null, null, null); // 小图标
            ivDynamicProvinceDel.setVisibility(View.INVISIBLE);
            province = null;
        } else {
            // An empty currentProvince leaves the previous choice and its display unchanged.
            if (!TextUtils.isEmpty(ZalvoTiaApplication.currentProvince)) {
                province = ZalvoTiaApplication.currentProvince; // 保存最新的城市
                tvDynamicProvince.setText(province); // 显示最新的地址

                tvDynamicProvince.setTextColor(getResources().getColor(R.color.color_333333));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_dynamic_pubilc_location_checked);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDynamicProvince.setCompoundDrawables(drawable, null, null, null);// 小图标
                ivDynamicProvinceDel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void closeActivity(DynamicStub dynamicStub) {
        getProvince(false);
    }

    private Unit removeHistoryTopic(Integer index, Topic topic) {
        // Deletes on the server first, and the local list changes only on success. It uses
        // indexOf(topic) rather than the index passed in, because the list may have been reloaded
        // meanwhile; a negative pos means the topic is already gone. Errors are ignored, and the
        // history row hides once it is empty.
        TopicApi.INSTANCE.deleteHistoryTopic(DynamicPublicFragment.class, topic.getId(), (baseResultInfo) -> {
            int pos = historyTopicList.indexOf(topic);
            if (pos < 0) return null;
            historyTopicList.remove(pos);
            topicHistoryAdapter.notifyItemRemoved(pos);
            if (topicHistoryAdapter.getItemCount() == 0) ViewUtil.gone(rv_topic_history);
            return null;
        }, (code, msg) -> null);
        return null;
    }

    private void initTopicHistory() {
        // Tagged with this class so onDestroyView can cancel it. A null result or null data keeps
        // the current list, while an error clears it.
        TopicApi.INSTANCE.getHistoryTopic(DynamicPublicFragment.class, (result) -> {
            if (result != null && result.getData() != null) {
                historyTopicList.clear();
                historyTopicList.addAll(result.getData());
                topicHistoryAdapter.notifyDataSetChanged();
            }

            LogUtil.debug("topic 隐藏");
            return null;
        }, ((code, msg) -> clearHistoryTopics(code, msg)));
    }

    private Unit onHistoryTopicClicked(Topic topic) {
        // History taps and recommendation taps both insert the topic through addRecommendTopic,
        // the same call used for a topic passed in the arguments.
        mEtContent.addRecommendTopic(topic);
        return null;
    }

    private Unit onRecommendTopicClicked(Topic topic) {
        mEtContent.addRecommendTopic(topic);
        return null;
    }

    private void getRecommdTopic() {
        // Shows the loading overlay, then requests the topic config; the call is kept in topicCall
        // so that leaving topic mode can cancel it.
        ViewUtil.show(fl_loading);
        view_loading.startLoading();

        NSRequestParams params = new NSRequestParams();
        topicCall = HttpClient.getInstance().post("https://api.service.example/dynamic/dynamic/getTopicConfig", params, new HttpCallback<TopicTopListBean>() {
            @Override
            public void onSuccess(int status, String msg, String errMsg, TopicTopListBean bean) {
                // Only code 200 fills the list and opens the topic bar. Other replies and
                // transport failures empty the list and hide the overlay.
                if (bean != null && bean.getCode() == 200) {
                    LogUtil.debug("topic 显示");
                    recommendTopicList.clear();
                    recommendTopicList.addAll(bean.getData());
                    topicRecommendAdapter.notifyDataSetChanged();
                    // Scrolls back to the start so a refreshed list begins at its first topic.
                    rv_topic_recommend.scrollToPosition(0);
                    setTopicUI(true);
                    // The overlay stays 400 ms longer, after setTopicUI(true) has started the
                    // slide-in.
                    view_loading.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtil.hide(fl_loading);
                            if (view_loading != null) view_loading.stopLoading();
                        }
                    }, 400);

                } else {
                    recommendTopicList.clear();
                    topicRecommendAdapter.notifyDataSetChanged();
                    ViewUtil.hide(fl_loading);
                    if (view_loading != null) view_loading.stopLoading();
                }
            }

            @Override
            public void onFailure(int status, String errMsg) {
                recommendTopicList.clear();
                topicRecommendAdapter.notifyDataSetChanged();
                ViewUtil.hide(fl_loading);
                // On a transport failure the empty recommend list is still shown and the history
                // row is hidden.
                ViewUtil.show(rv_topic_recommend);
                ViewUtil.gone(rv_topic_history);
                if (view_loading != null) view_loading.stopLoading();
            }
        });
    }

    private void setTopicUI(boolean editing) {
        // True hides history and slides in the recommend list, using the same dp offsets as
        // onCurrentTopicChanged, so the two must change together. False restores history and
        // resets the container offset.
        LogUtil.debug("topic setTopicUI" + editing);
        if (editing) {
            ViewUtil.gone(rv_topic_history);
            startRecommendInAnim();
            LogUtil.debug("topic setTopicUI  CurrentTopicStr=" + mEtContent.getCurrentTopicStr());
            if (rv_topic_recommend != null && TextUtils.isEmpty(mEtContent.getCurrentTopicStr())) {
                rv_topic_recommend.setTranslationY(-ViewFitterUtilKt.dpToPx(getContext(), 26));
                cl_dynamic_container.setTranslationY(ViewFitterUtilKt.dpToPx(getContext(), historyTopicList.isEmpty() ? 84 : 44));
            } else if (rv_topic_recommend != null && !TextUtils.isEmpty(mEtContent.getCurrentTopicStr())) {
                rv_topic_recommend.setTranslationY(0);
                cl_dynamic_container.setTranslationY(ViewFitterUtilKt.dpToPx(getContext(), historyTopicList.isEmpty() ? 110 : 70));
            }

            if (!TextUtils.isEmpty(mEtContent.getCurrentTopicStr())) {
                ViewUtil.show(tv_create_new_topic);
                ViewUtil.show(tv_current_edit_topic);
            }
        } else {
            // Cancels a pending recommendation call, whose success branch would otherwise call
            // setTopicUI(true) again.
            if (topicCall != null) topicCall.cancel();
            ViewUtil.show(rv_topic_history);
            ViewUtil.gone(rv_topic_recommend);
            cl_dynamic_container.setTranslationY(0);
            ViewUtil.gone(tv_create_new_topic);
            ViewUtil.gone(tv_current_edit_topic);
        }
    }

    private void startRecommendInAnim() {
        // Animates only on the change from hidden to visible. The animation is loaded once and
        // reused; setRepeatCount(1) plays it twice, and a running animation is not restarted.
        if (rv_topic_recommend == null || rv_topic_recommend.getVisibility() == View.VISIBLE) return;

        ViewUtil.show(rv_topic_recommend);
        if (anim == null) {
            anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_right_in);
            anim.setRepeatCount(1);
        }

        if (anim.hasStarted() && !anim.hasEnded()) return;

        rv_topic_recommend.startAnimation(anim);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showCancelDialog() {
        if (getActivity() == null) {
            return;
        }
        // A draft with no text, only the add cell and no clip closes at once. Anything else asks
        // for confirmation first, and only type 1 closes the screen.
        if (getContent().length() == 0 && mDatas.size() == 1 && !isHaveAudio) {
            getActivity().finish();
            return;
        }
        CurrencyDialog.create(getActivity()).setText("确认", "取消").setTitleText("确定放弃发布动态？").setTextColor(R.color.color_333333, R.color.color_ff3030).setOnClickCallback(new BaseDialog.OnClickCallback() {
            @Override
            public void onClickType(int type) {
                if (type == 1 && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }


    // 编辑对话框
    private void showEditDialog(int position) {
        // Bottom sheet with a single delete action. Type 1 first tells the picker to deselect the
        // Photo and only then removes it, since refreshDatas reads the item at position. Ids are
        // cleared so the next publish uploads again.
        CurrencyBottomDialog.create(getActivity()).setFirstText("删除").setFirstTextColor("#E82929").setSecondHideView().setOnClickCallback(new BaseDialog.OnClickCallback() {
            @Override
            public void onClickType(int type) {

                if (type == 1) {
                    if (mEasyPhotosFragment != null) {
                        mEasyPhotosFragment.refreshDatas(mDatas.get(position));
                    }
                    mDatas.remove(position);
                    mUploadIdsList.clear();
                    // 设置 是否 拖拽
                    setPublicType();
                    mAdapter.notifyDataSetChanged();
                    mItemTouchHelperCallback.setPosition(getIsDrag());
                    setPublicTextColor(getContent().length());
                }
            }
        });
    }

    private void showDialog() {
        if (getActivity() == null) {
            return;
        }
        // Creates the loading dialog on first use and only shows it again on later calls.
        if (mDilaog == null) {
            mDilaog = RoomNavigator.createLoadingDialog(getActivity(), "正在发布...", false);
            mDilaog.show();
        } else {
            mDilaog.show();
        }
    }

    private void showMoreDialog() {
        // The camera needs a logged-in user. After permissions the picker is attached if needed,
        // and launchCamera waits 300 ms because commit() is asynchronous. If the picker is still
        // not attached by then, nothing is launched.
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showToast(getActivity(), getString(R.string.mian_tab_play_no_login));
        } else {
            if (mEasyPhotosFragment != null) {
                PermissionRequester.getInstance().request(getActivity(), new PermissionRequester.PermissionCallback() {
                    @Override
                    public void allGranted() {
                        if (!isAddEasyPhotosFragment()) addEasyPhotosFragment();
                        mIvCamera.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAddEasyPhotosFragment()) mEasyPhotosFragment.launchCamera();
                            }
                        }, 300);
                    }
                });

            }
        }
    }

    private void setRootLayoutHeight(int height) {
        // Sizes the bottom panel to height in pixels, where 0 collapses it. The cast requires the
        // panel's parent to be a LinearLayout. No layout pass is requested when the height is
        // unchanged.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRootLayout.getLayoutParams();
        if (layoutParams.height != height) {
            layoutParams.height = height;
            mRootLayout.setLayoutParams(layoutParams);
            mRootLayout.requestLayout();
        }
    }

    private void goneFace() {
        // Hides the emoji view and clears the flag that getIsShow reports.
        mIsFaceShow = false;

        if (emojiView != null) {
            emojiView.setVisibility(View.GONE);
        }
    }
    //----------------------------------------------- 音频录制


    // 开始上传音频
    private void publicDynamicAudio() {

        // Asks for one upload token for an mp3 file. An error, a non-200 status, an empty list or
        // a blank key or token shows the failure toast and closes the dialog. Only the first token
        // is used.
        NSRequestParams params = new NSRequestParams();
        params.put("suffix", "mp3");
        params.put("type", 2);

        HttpClient.getInstance().post("https://api.service.example/dynamic/dynamic/getUploadToken", params, new HttpCallback<UploadTokenResult>() {
            @Override
            public void onFailure(int status, String errMsg) {
                ToastUtil2.showToast("动态发布失败");
                dismissDialog();

            }

            @Override
            public void onSuccess(int status, String msg, String errMsg, UploadTokenResult result) {
                if (status == 200 && result != null && result.getData() != null && result.getData().size() > 0) {
                    UploadToken uploadToken = result.getData().get(0);
                    if (!TextUtils.isEmpty(uploadToken.getKey()) && !TextUtils.isEmpty(uploadToken.getToken())) {
                        upLoadAudioQINiu(uploadToken.getKey(), uploadToken.getToken());
                    } else {
                        ToastUtil2.showToast("动态发布失败");
                        dismissDialog();

                    }
                } else {
                    ToastUtil2.showToast("动态发布失败");
                    dismissDialog();

                }
            }
        });

    }

    // 上传到七牛
    private void upLoadAudioQINiu(String key, String token) {
        LogUtil.info("upLoadAudio : ", "key : " + key);
        // Checks the clip again, since it may have been deleted while the token request ran. The
        // upload response must have success true and a non-empty photourl, which becomes voice_url
        // in upLoadAudioReal.
        if (TextUtils.isEmpty(audioPath) || audioDuration <= 0) {
            // 没有上传音频
            dismissDialog();
            ToastUtil2.showToast("音频上传失败，请重试");
            return;
        }
        File file = new File(audioPath);
        if (!file.exists()) {
            dismissDialog();
            ToastUtil2.showToast("音频上传失败，请重试");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("x:cat", "0");
        UploadOptions uploadOptions = new UploadOptions(map, null, false, null, null);

        ZalvoTiaApplication.getUploadManager().put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {

                try {
                    LogUtil.info(Tag, "key : " + key + " , info : " + info + " , res : " + res);

                    if (res == null) {
                        dismissDialog();
                        ToastUtil2.showToast("音频上传失败，请重试");
                        return;
                    }

                    boolean success = res.optBoolean("success");
                    if (success) {
                        String audioUrl = res.getString("photourl");
                        LogUtil.info(Tag, "audioUrl : " + audioUrl);
                        if (!TextUtils.isEmpty(audioUrl)) {
                            upLoadAudioReal(audioUrl);
                        } else {
                            dismissDialog();
                            ToastUtil2.showToast("音频上传失败，请重试");
                        }
                    } else {
                        dismissDialog();
                        ToastUtil2.showToast("音频上传失败，请重试");
                    }
                } catch (JSONException e) {
                    dismissDialog();
                    ToastUtil2.showToast("音频上传失败，请重试");
                    e.printStackTrace();
                }
            }
        }, uploadOptions);
    }

    private void createFakeDynamicData(int type, List<String> path, String content, String audioUrl, int audioDuration) {
        // Queues UPLOAD_DYNAMIC_SUCCESS, which closes the dialog, re-enables publishing and
        // finishes the activity. It then builds a local Dynamic from what was sent: id and report
        // time -1, the current time, text and location. Type 1 adds the uploaded photo URLs, and
        // type 5 adds the clip URL and duration. The audioDuration parameter hides the field of
        // the same name, and photo posts pass -1.
        Message message = new Message();
        message.what = UPLOAD_DYNAMIC_SUCCESS;
        if (mHandler != null)
            mHandler.sendMessage(message);

        Dynamic dynamic = new Dynamic();
        dynamic.setDynamicid(-1L);
        dynamic.setAddtime(System.currentTimeMillis());
        dynamic.setContent(content);
        dynamic.setType(type);
        dynamic.address = province;
        dynamic.setReportTime(-1L);
        if (type == 1) {
            dynamic.setPhoto(mUploadUrlList);
        } else if (type == 5) {
            dynamic.voice_url = audioUrl;
            dynamic.voice_duration = audioDuration;
        }

        // Without a logged-in user the preview carries no author, sex or age.
        if (AppGlobals.currentUser != null) {
            AnchorInfo anchorInfo = new AnchorInfo();
            anchorInfo.setNickname(AppGlobals.currentUser.getNickname());
            anchorInfo.setUid(String.valueOf(AppGlobals.currentUser.getUid()));
            anchorInfo.setHeadimage(AppGlobals.currentUser.getHeadimage());
            anchorInfo.setHeadframe(AppGlobals.currentUser.getHeadframe());
            anchorInfo.setHeadframeFullUrl(AppGlobals.currentUser.getHeadframe());
            dynamic.setInfo(anchorInfo);
            dynamic.setSex(AppGlobals.currentUser.getSex());
            dynamic.setAge("0");
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("dynamic", dynamic);
        MessageBus.getInstance().post("dynamic_publish", 1048581, bundle);

    }

    private void upLoadAudioReal(String audioUrl) {
        // Sends voice and text posts with type 2 and os 1. The address, topic and content are
        // added only when non-empty.
        LogUtil.info("upLoadAudio : ", "audioUrl : " + audioUrl);
        NSRequestParams params = new NSRequestParams();
        if (!TextUtils.isEmpty(province))
            params.put("address", province);

        params.put("type", 2);// 都是传2
        // Without a clip URL the post must have text; otherwise the dialog closes and nothing is
        // sent.
        if (audioUrl == null || TextUtils.isEmpty(audioUrl)) {
            // 未上传
            if (TextUtils.isEmpty(getContent())) {
                ToastUtil2.showToast("发布动态不能为空哦~");
                dismissDialog();
                return;
            }
        } else {
            params.put("voice_url", audioUrl);
            params.put("voice_duration", audioDuration);
        }

        String topic = mEtContent.formatAddedTopicStr();
        if (!TextUtils.isEmpty(topic)) params.put("topic", topic);

        params.put("os", 1);
        if (!TextUtils.isEmpty(getContent()))
            params.put("content", getContent());

        HttpClient.getInstance().postWithHandler("https://api.service.example/dynamic/dynamic/addDynamicV2", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int status, String msg, String errMsg, BaseResultInfo baseResultInfo) {

                dismissDialog();
                if (status == 200) {
                    ToastUtil2.showToast("动态正在审核，请耐心等待~");
                    mTvPublic.setClickable(true);
                    // getContent() is read again here, so the preview shows the text as it is when
                    // the reply arrives.
                    createFakeDynamicData(5, null, getContent(), audioUrl, audioDuration);
                } else {
                    ToastUtil2.showToast(errMsg);
                }
            }

            @Override
            public void onFailure(int status, String errMsg) {
                dismissDialog();
                if (TextUtils.isEmpty(errMsg))
                    ToastUtil2.showToast("动态发布失败");
                else
                    ToastUtil2.showToast(errMsg);

            }
        });
    }

    private void dismissDialog() {
        // Skips dismissal when the fragment is detached or its activity is finishing.
        if (getActivity() == null) {
            return;
        }
        if (!getActivity().isFinishing()) {
            if (mDilaog != null && mDilaog.isShowing()) {
                mDilaog.dismiss();
            }
        }
    }
}

/*
 * Lets the user edit their profile: a draggable grid of photos whose first cell holds the head
 * image, plus nickname, birthday, gender, location, industry, signature and labels. initData reads
 * the PersonalInfoBean from the arguments, drops non-http photo entries, seeds the photo list with
 * one empty string as the add slot and fills every field through getDatas; initEvents then wires
 * the clicks, the picker callback and the drag helper. Pickers and dialogs write their results
 * back into the text views and the m* fields. isChange compares those against the bean and fills
 * the change* fields as a side effect, and sendClicked hands the change* fields and the photo
 * adapter to PhotoUploadManager.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selector.picture.EasyPhotos;
import com.selector.picture.entity.Photo;
import com.tencent.qcloud.tim.uikit.utils.GlideEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.AppGlobals;
import app.live.overlay.ViewHelper;
import app.gift.callback.SimpleTextWatcher;
import app.util.ClickGuard;
import app.util.PhotoUploadManager;
import app.util.RoomNavigator;
import app.util.ToastUtil2;
import app.util.ToastUtil3;
import api.callback.PermissionRequester;
import kotlin.Unit;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.adapter.EditUploadImageAdapter;
import velnelio.m55lp.xizjl.bean.LabelBean;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.common.pickerutil.PickerUntil;
import velnelio.m55lp.xizjl.view.LabelsView;
import velnelio.m55lp.xizjl.view.PictureSelectorDialog;
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import velnelio.m55lp.xizjl.view.dialog.PersonalLabelDialog;
import velnelio.m55lp.xizjl.view.recyclerviewdrag.OnRecyclerItemClickListener;
import velnelio.m55lp.xizjl.view.recyclerviewdrag.RecyItemTouchHelperCallback;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Listens for clicks on every row itself; onKeyDown is public so a caller can route a back press
 * through the same confirm path as the back text.
 */
public class EditUserInfoFragment extends BaseManagerFragment implements View.OnClickListener {
    /**
     * Argument key whose int value initData copies into from_type, which is 0 when the key is
     * absent.
     */
    public static final String FROM_TYPE = "FROM_TYPE";
    public static final int LOOK_ME_TYPE = 1;
    private final String TAG = EditUserInfoFragment.class.getSimpleName();
    private LabelsView mLvLabel;
    private RoundTextView mTvHead;
    private RecyclerView mRecyclerView;
    private EditUploadImageAdapter mAdapter;
    private EditText mEtNickname;
    private TextView mTvNicknameNum;
    private ImageView mIvNicknameDelete;
    private FrameLayout mFlBirthday;
    private TextView mTvBirthday;
    private FrameLayout mFlGender;
    private TextView mTvGender;
    private FrameLayout mFlPosition;
    private TextView mTvPosition;
    private FrameLayout mFlIndustry;
    private TextView mTvIndustry;
    private EditText mEtSign;
    private TextView mTvSignNum;
    private FrameLayout mFlLable;
    private TextView mTvLable;
    private FrameLayout mFlId;
    private TextView mTvId;
    private FrameLayout mFlLiNum;
    private TextView mTvLiNum;
    private FrameLayout mFlFamily;
    private TextView mTvFamily;
    private FrameLayout mFlGrade;
    private TextView mTvBack;
    private TextView mTvSave;
    private ItemTouchHelper mItemTouchHelper;
    private RecyItemTouchHelperCallback mItemTouchHelperCallback;
    private PictureSelectorDialog pictureSelectorDialog;

    private PickerUntil mPickerUntil;
    private FrameLayout mFlLabel;
    private PersonalInfoBean mPersonalInfo;
    private ImageView mIvGrade;
    /**
     * Photo URLs or local crop paths in display order: index 0 is the head image when the bean has
     * one, and the last element is the empty-string add slot that every insertion goes in front
     * of, so size() - 1 is the number of real photos.
     */
    private List<String> mPhotoDatas;
    /**
     * Adapter position of the last tapped cell; onActivityResult overwrites this index when
     * mIsShow is false.
     */
    private int mPosition;
    /**
     * True when the tapped cell was the empty add slot, so the returned photo is inserted before
     * it instead of replacing a photo.
     */
    private boolean mIsShow;
    /**
     * Label plus interest count loaded from the bean; isChange compares it with mLabelChangeNum,
     * which only changes when the label dialog is confirmed.
     */
    private int mLabelNum;
    private int mLabelChangeNum;
    private String mProvince;
    private String mCity;
    private String mIndustryId;
    private String mIndustryName;
    private List<LabelBean> mLabel;
    private List<LabelBean> mInterest;
    private String changeNickName;//修改后的昵称
    private String changeBirthday;//修改后的生日
    private int changeSex = -1;//是否大于等于0 那么修改后的性别
    private String changeCity;//修改后的城市
    private String changeIndustryId;//修改后的行业id
    private String changeSign;//修改后的个性签名
    /**
     * Set by isChange only when the label counts differ or the label dialog was confirmed, and
     * passed to setProfileInfo; they stay null otherwise.
     */
    private List<LabelBean> mOriginalLabel;
    private List<LabelBean> mOriginalInterest;
    /**
     * Scratch lists handed to PersonalLabelDialog; setLabelDialog refills them from mLabel and
     * mInterest on every open, and they are copied back only on confirm.
     */
    private List<LabelBean> mChangeLabel;
    private List<LabelBean> mChangeInterest;
    private boolean labelIsChange;
    private int from_type;
    private boolean mPhotoChange;
    /**
     * Nickname limit shown by setNicknameNum: the bean's name_len when positive, otherwise 9.
     */
    private int mMaxLength;
    private String userLevelUrl = "https://www.live-site.example/mActive/index.html#/wealthLevel/illustrate?uid=";
    private String isScreen = "true";

    @Override
    public int setLayoutId() {
        return R.layout.fragment_edit_user_info;
    }

    /**
     * Caches every view the rest of the fragment uses; initData, getDatas and initEvents
     * dereference these fields without null checks.
     */
    @Override
    public void initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        mTvBack = (TextView) mRootView.findViewById(R.id.tv_back);
        mTvBack = (TextView) mRootView.findViewById(R.id.tv_back);
        mTvSave = (TextView) mRootView.findViewById(R.id.tv_save);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        mTvHead = (RoundTextView) mRootView.findViewById(R.id.tv_head);
        mEtNickname = (EditText) mRootView.findViewById(R.id.et_nickname);
        mTvNicknameNum = (TextView) mRootView.findViewById(R.id.tv_nickname_num);
        mIvNicknameDelete = (ImageView) mRootView.findViewById(R.id.iv_nickname_delete);
        mFlBirthday = (FrameLayout) mRootView.findViewById(R.id.fl_birthday);
        mTvBirthday = (TextView) mRootView.findViewById(R.id.tv_birthday);
        mFlGender = (FrameLayout) mRootView.findViewById(R.id.fl_gender);
        mTvGender = (TextView) mRootView.findViewById(R.id.tv_gender);
        mFlPosition = (FrameLayout) mRootView.findViewById(R.id.fl_position);
        mTvPosition = (TextView) mRootView.findViewById(R.id.tv_position);
        mFlIndustry = (FrameLayout) mRootView.findViewById(R.id.fl_industry);
        mTvIndustry = (TextView) mRootView.findViewById(R.id.tv_industry);
        mEtSign = (EditText) mRootView.findViewById(R.id.et_sign);
        mTvSignNum = (TextView) mRootView.findViewById(R.id.tv_sign_num);
        mFlLable = (FrameLayout) mRootView.findViewById(R.id.fl_lable);
        mTvLable = (TextView) mRootView.findViewById(R.id.tv_lable);
        mLvLabel = (LabelsView) mRootView.findViewById(R.id.lv_label);
        mFlId = (FrameLayout) mRootView.findViewById(R.id.fl_id);
        mTvId = (TextView) mRootView.findViewById(R.id.tv_id);
        mFlLiNum = (FrameLayout) mRootView.findViewById(R.id.fl_li_num);
        mTvLiNum = (TextView) mRootView.findViewById(R.id.tv_li_num);
        mFlFamily = (FrameLayout) mRootView.findViewById(R.id.fl_family);
        mTvFamily = (TextView) mRootView.findViewById(R.id.tv_family);
        mFlGrade = (FrameLayout) mRootView.findViewById(R.id.fl_grade);
        mFlLabel = (FrameLayout) mRootView.findViewById(R.id.fl_label);
        mIvGrade = (ImageView) mRootView.findViewById(R.id.iv_grade);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The 30-character cap matches setSignNum, which colours the counter red at exactly 30.
        mEtSign.setFilters(new InputFilter[]{new RoomNavigator.TextInputFilter(), new InputFilter.LengthFilter(30)});
        Bundle mBundle = getArguments();
        // start() stores the bean under "personalInfo", and this reads it back from the same key.
        if (mBundle != null) {
            mPersonalInfo = (PersonalInfoBean) mBundle.getSerializable("personalInfo");
            from_type = mBundle.getInt(FROM_TYPE);
        }
        // Runs before getDatas so that only http or https image URLs reach the grid.
        removeErrorPhoto();

        mPickerUntil = new PickerUntil(getActivity());
        mPhotoDatas = new ArrayList<>();
        mChangeLabel = new ArrayList<>();
        mChangeInterest = new ArrayList<>();
        mAdapter = new EditUploadImageAdapter();
        // Three-column grid; with the add slot always at the end, the grid grows row by row as
        // photos are added.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The callback gets the adapter and mTvHead; its position is updated with getIsDrag()
        // whenever the list length changes.
        mItemTouchHelperCallback = new RecyItemTouchHelperCallback(mAdapter, mTvHead);
        mItemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // The list starts as [""], the add slot; getDatas inserts the head and background images
        // in front of it.
        mPhotoDatas.add("");
        getDatas();
    }

    private void removeErrorPhoto() {
        if (mPersonalInfo.getBackimg() != null && mPersonalInfo.getBackimg().size() > 0) {
            Iterator<String> it = mPersonalInfo.getBackimg().iterator();
            while (it.hasNext()) {
                String fileName = it.next();
                if (!fileName.startsWith("https://") && !fileName.startsWith("http://")) {
                    it.remove();
                }
            }
        }
    }


    @Override
    public void initEvents() {
        super.initEvents();
        mIvNicknameDelete.setOnClickListener(this);
        mFlBirthday.setOnClickListener(this);
        mFlGender.setOnClickListener(this);
        mFlPosition.setOnClickListener(this);
        mFlIndustry.setOnClickListener(this);
        mFlLable.setOnClickListener(this);
        mFlId.setOnClickListener(this);
        mFlLiNum.setOnClickListener(this);
        mFlFamily.setOnClickListener(this);
        mFlGrade.setOnClickListener(this);
        mTvBack.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        // Picker results by type: 1 gender, 2 industry (object is the id, content the name), 3
        // location (object is the province, content the city), 4 birthday. Only industry and
        // location are stored in fields; gender and birthday live only in their text views, which
        // getSex and getBirthday read back.
        mPickerUntil.setOnContentTypeClickCallback((type, object, content) -> {
            if (getActivity() == null) return;
            if (type == 1) {
                mTvGender.setText(content);
                mTvGender.setTextColor(ContextCompat.getColor(getActivity(), R.color.hall_tab_selece_textcolor));
            } else if (type == 2) {
                mIndustryId = object;
                mIndustryName = content;
                mTvIndustry.setText(content);
                mTvIndustry.setTextColor(ContextCompat.getColor(getActivity(), R.color.hall_tab_selece_textcolor));
            } else if (type == 3) {
                mProvince = object;
                mCity = content;
                // A province and city with the same name are shown once: ("A", "A") shows "A",
                // while ("A", "B") shows "A B".
                if (TextUtils.equals(object, content)) {
                    mTvPosition.setText(object);
                } else
                    mTvPosition.setText(String.format("%s %s", object, content));
                mTvPosition.setTextColor(ContextCompat.getColor(getActivity(), R.color.hall_tab_selece_textcolor));
            } else if (type == 4) {
                mTvBirthday.setText(content);
                mTvBirthday.setTextColor(ContextCompat.getColor(getActivity(), R.color.hall_tab_selece_textcolor));
            }
        });
        // Keeps the n/30 counter in step as the user types; the length filter stops input at 30.
        mEtSign.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                setSignNum(editable.length());
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Tapping a cell with a path opens the edit sheet; tapping the empty add slot
                // opens the picture selector, and mIsShow records which branch ran for
                // onActivityResult.
                mPosition = vh.getAdapterPosition();
                if (mPhotoDatas != null && !TextUtils.isEmpty(mPhotoDatas.get(mPosition))) {
                    mIsShow = false;
                    showEditDialog(vh.getAdapterPosition());
                } else {
                    mIsShow = true;
                    showPictureSelectorDialog();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Long press starts no drag on index 0, the head image, or on the add slot at
                // getIsDrag(), so only background photos can be reordered.
                if (vh.getLayoutPosition() == 0 || vh.getLayoutPosition() == getIsDrag()) {
                    return;
                }
                mItemTouchHelper.startDrag(vh);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        setIsHead();
        ViewHelper.applyNumberStyle(mTvNicknameNum);
        // Tells the drag callback where the add slot sits after getDatas has filled the list.
        mItemTouchHelperCallback.setPosition(getIsDrag());
        mAdapter.setData(mPhotoDatas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Index of the last element, which is the add slot; e.g. [head, b1, b2, ""] gives 3.
     */
    private int getIsDrag() {
        if (mPhotoDatas == null) return 0;
        return mPhotoDatas.size() - 1;
    }

    /**
     * The first option, delete, is hidden for position 0 through setFirstIsShowView(position !=
     * 0), so the head image can only be replaced. Type 1 removes the photo and saves at once with
     * sendClicked(false). Type 2 reopens the picture selector, and because mIsShow is false the
     * result replaces mPosition.
     */
    private void showEditDialog(int position) {
        CurrencyBottomDialog.create(getActivity()).setText("删除", "拍照/相册")
                .setTextColor("#E82929", "#1A1A1A").setFirstIsShowView(position != 0)
                .setOnClickCallback(type -> {
                    if (type == 1) {
                        mPhotoDatas.remove(position);
                        mAdapter.notifyDataSetChanged();
                        mItemTouchHelperCallback.setPosition(getIsDrag());
                        setIsHead();
                        // With showLoading false, sendClicked saves even when isChange finds no
                        // field change, so a photo removal is always sent.
                        sendClicked(false);
                    } else if (type == 2) {
                        showPictureSelectorDialog();
                    }
                });
    }

    /**
     * Does nothing once the activity is finishing; the dialog is built on first use and reused,
     * and onDestroy dismisses it and drops the reference.
     */
    private void showPictureSelectorDialog() {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (pictureSelectorDialog == null) {
            pictureSelectorDialog = new PictureSelectorDialog(getActivity(), true, mSelectType -> {
                // The type picked in the dialog is passed straight on to the permission request.
                requestPhotoPermission(mSelectType);
                return null;
            });
        }
        pictureSelectorDialog.show();
    }

    /**
     * Type 1 asks for camera permission and any other value for album permission; on grant both
     * continue into startPhotoAlbum with the same type. mSelectType is unboxed for the comparison,
     * so a null value would throw.
     */
    private Unit requestPhotoPermission(Integer mSelectType) {
        if (mSelectType == 1) {
            PermissionRequester.getInstance()
                    .requestCamera(getActivity(), () -> startCameraAfterPermission(mSelectType));
        } else {
            PermissionRequester.getInstance()
                    .requestAlbum(getActivity(), () -> startAlbumAfterPermission(mSelectType));
        }
        return null;
    }

    private void startCameraAfterPermission(Integer mPhotoSelectType) {
        startPhotoAlbum(mPhotoSelectType);
    }

    private void startAlbumAfterPermission(Integer mPhotoSelectType) {
        startPhotoAlbum(mPhotoSelectType);
    }

    /**
     * Passed to both chains in startPhotoAlbum and matched in onActivityResult; the two must stay
     * equal or picked photos are ignored.
     */
    private static final int REQUEST_CODE_PHOTO = 1013;

    /**
     * Type 1 uses one builder entry point and any other type a second one that takes GlideEngine;
     * both share the provider authority string and REQUEST_CODE_PHOTO.
     */
    private void startPhotoAlbum(int mSelectType) {
        if (mSelectType == 1) {
            EasyPhotos.createCamera(getActivity())
                    .setFileProviderAuthority("velnelio.m55lp.xizjl.provider")
                    .setCount(1)
                    .isCrop(true)
                    .start(REQUEST_CODE_PHOTO);
        } else {
            EasyPhotos.createAlbum(getActivity(), false, GlideEngine.getInstance())
                    .setFileProviderAuthority("velnelio.m55lp.xizjl.provider")
                    .setCount(1)
                    .isCrop(true)
                    .setCameraLocation(0)
                    .start(REQUEST_CODE_PHOTO);
        }
    }

    /**
     * Fills every field from the bean; if the bean or the activity is missing it returns early,
     * leaving the grid with only the add slot.
     */
    private void getDatas() {
        if (mPersonalInfo == null || getActivity() == null) return;
        if (!TextUtils.isEmpty(mPersonalInfo.getHeadimage0())) {
            // The head image goes to index 0, ahead of the add slot.
            mPhotoDatas.add(0, mPersonalInfo.getHeadimage0());
        }
        if (mPersonalInfo.getBackimg() != null && mPersonalInfo.getBackimg().size() > 0) {
            // Background images go in at size() - 1, just before the add slot: [head, ""] plus
            // [b1, b2] gives [head, b1, b2, ""].
            mPhotoDatas.addAll(mPhotoDatas.size() - 1, mPersonalInfo.getBackimg());
        }
        mAdapter.setData(mPhotoDatas);
        mAdapter.notifyDataSetChanged();

        // e.g. name_len 12 gives 12; 0 or a negative value gives 9.
        mMaxLength = mPersonalInfo.getName_len() > 0 ? mPersonalInfo.getName_len() : 9;
        mEtNickname.setFilters(new InputFilter[]{new RoomNavigator.TextInputFilter(), new InputFilter.LengthFilter(15)});

        // The level number is turned into a string for loadLevelIcon together with the uid.
        RoomNavigator.loadLevelIcon(String.valueOf(mPersonalInfo.getUserlevel()), mIvGrade,
                mPersonalInfo.getUid(), getActivity());

        // Shows the family badge, or the "无" text when there is none.
        if (!TextUtils.isEmpty(mPersonalInfo.getFamilyBadge())) {
            mTvFamily.setText(mPersonalInfo.getFamilyBadge());
        } else {
            mTvFamily.setText("无");
        }
        String province = mPersonalInfo.getProvince();
        String city = mPersonalInfo.getCity();
        // The raw province and city are kept for the location picker's first selection and for
        // isChange, whatever the display text ends up being.
        mProvince = province;
        mCity = city;
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
            if (TextUtils.equals(province, city)) {
                mTvPosition.setText(province);
            } else {
                mTvPosition.setText(String.format("%s %s", province, city));
            }
        } else if (!TextUtils.isEmpty(province)) {
            mTvPosition.setText(province);
        } else if (!TextUtils.isEmpty(city)) {
            mTvPosition.setText(city);
        } else {
            mTvPosition.setText("你住在哪里~");
        }
        // The selected colour is used when either part exists; otherwise the placeholder keeps the
        // normal colour.
        if (!TextUtils.isEmpty(province) || !TextUtils.isEmpty(city)) {
            mTvPosition.setTextColor(ContextCompat.getColor(getActivity(), R.color.hall_tab_selece_textcolor));
        } else {
            mTvPosition.setTextColor(ContextCompat.getColor(getActivity(), R.color.public_normal_textcolor));
        }
        // Sex "1" and "2" map to the 男 and 女 labels; any other value, null included, shows 保密,
        // which getSex turns back into 0.
        String sex = mPersonalInfo.getSex();
        if (TextUtils.equals(sex, "1")) {
            mTvGender.setText("男");
            mTvGender.setTextColor(ContextCompat.getColor(getActivity(), R.color.hall_tab_selece_textcolor));
        } else if (TextUtils.equals(sex, "2")) {
            mTvGender.setText("女");
            mTvGender.setTextColor(ContextCompat.getColor(getActivity(), R.color.hall_tab_selece_textcolor));
        } else {
            mTvGender.setText("保密");
            mTvGender.setTextColor(ContextCompat.getColor(getActivity(), R.color.public_normal_textcolor));
        }
        if (!TextUtils.isEmpty(mPersonalInfo.getNickname())) {
            mEtNickname.setText(mPersonalInfo.getNickname());
        }
        // The caret goes to the end of the loaded signature; setSignNum is called on both
        // branches, so an empty signature shows 0/30.
        if (!TextUtils.isEmpty(mPersonalInfo.getSignature())) {
            mEtSign.setText(mPersonalInfo.getSignature());
            mEtSign.setSelection(mEtSign.length());
            setSignNum(mEtSign.length());
        } else {
            setSignNum(0);
        }
        // A null trade leaves mIndustryId null, and isChange then treats the industry as changed
        // only once the user picks one.
        if (mPersonalInfo.getTrade() != null) {
            mIndustryId = mPersonalInfo.getTrade().getId();
            mIndustryName = mPersonalInfo.getTrade().getName();
            mTvIndustry.setText(mPersonalInfo.getTrade().getName());
            mTvIndustry.setTextColor(ContextCompat.getColor(getActivity(), R.color.hall_tab_selece_textcolor));
        } else {
            mTvIndustry.setText("你从事什么行业~");
            mTvIndustry.setTextColor(ContextCompat.getColor(getActivity(), R.color.public_normal_textcolor));
        }
        // An empty birthday shows 保密, and getBirthday maps that text back to "".
        String birthday = mPersonalInfo.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            mTvBirthday.setText(birthday);
            mTvBirthday.setTextColor(ContextCompat.getColor(getActivity(), R.color.hall_tab_selece_textcolor));
        } else {
            mTvBirthday.setText("保密");
            mTvBirthday.setTextColor(ContextCompat.getColor(getActivity(), R.color.public_normal_textcolor));
        }
        mTvId.setText(!TextUtils.isEmpty(mPersonalInfo.getUid()) ? mPersonalInfo.getUid() : "");
        mTvLiNum.setText(!TextUtils.isEmpty(mPersonalInfo.getAccountid()) ? mPersonalInfo.getAccountid() : "");

        // mLabelNum and mLabelChangeNum start equal, so the labels count as unchanged until the
        // dialog is confirmed; the scratch lists are seeded with the same items.
        mLabel = mPersonalInfo.getLabel();
        mInterest = mPersonalInfo.getInterest();
        if (mLabel != null) {
            mLabelNum = mLabel.size();
            mLabelChangeNum = mLabel.size();
            mChangeLabel.addAll(mLabel);
        }
        if (mInterest != null) {
            mLabelNum += mInterest.size();
            mLabelChangeNum += mInterest.size();
            mChangeInterest.addAll(mInterest);
        }
        setLabelDatas();
    }

    private void setIsHead() {
        if (mPhotoDatas == null) return;
        if (mPhotoDatas.size() > 1) {
            mTvHead.setVisibility(View.GONE);
        } else {
            mTvHead.setVisibility(View.GONE);
        }
    }

    /**
     * e.g. 12 shows "12/30" in grey; 30 shows "30/30" in #FF6389.
     */
    private void setSignNum(int length) {
        mTvSignNum.setText(String.format("%s/30", length));
        if (length == 30) {
            mTvSignNum.setTextColor(Color.parseColor("#FF6389"));
        } else {
            mTvSignNum.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Same pattern as setSignNum but measured against mMaxLength; it also shows the clear button
     * only when there is text.
     */
    private void setNicknameNum(int length) {
        mTvNicknameNum.setText(String.format("%s/%s", length, mMaxLength));
        if (length == mMaxLength) {
            mTvNicknameNum.setTextColor(Color.parseColor("#FF6389"));
        } else {
            mTvNicknameNum.setTextColor(Color.parseColor("#999999"));
        }
        if (length > 0) {
            mIvNicknameDelete.setVisibility(View.VISIBLE);
        } else {
            mIvNicknameDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_CODE_PHOTO with RESULT_OK is handled; a cancel leaves the list untouched.
        if (requestCode == REQUEST_CODE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    // Only the first returned photo is used, and its crop path is local, so the
                    // list can hold remote URLs and local paths side by side.
                    String nativePath = resultPhotos.get(0).getCropPath();
                    if (mIsShow) {
                        mPhotoDatas.add(mPhotoDatas.size() - 1, nativePath);
                    } else {
                        mPhotoDatas.set(mPosition, nativePath);
                    }
                    mAdapter.setData(mPhotoDatas);
                    mAdapter.notifyDataSetChanged();
                    // An insert moves the add slot one index later, so the drag callback is
                    // updated after every result.
                    mItemTouchHelperCallback.setPosition(getIsDrag());
                    setIsHead();
                    // A new or replaced photo is saved straight away without a loading indicator,
                    // like a deletion in showEditDialog.
                    sendClicked(false);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Repeated fast taps on any row are dropped here, before the switch.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_nickname_delete:
                mEtNickname.setText("");
                break;
            case R.id.fl_birthday:
                // The keyboard is hidden before each picker opens, and each picker is seeded with
                // the value currently shown.
                ClickGuard.hideKeyboard(getActivity());
                if (mPickerUntil != null) {
                    mPickerUntil.showDatePicker(getBirthday());
                }
                break;
            case R.id.fl_gender:
                ClickGuard.hideKeyboard(getActivity());
                if (mPickerUntil != null) {
                    mPickerUntil.showGenderPicker(getSex());
                }
                break;
            case R.id.fl_position:
                ClickGuard.hideKeyboard(getActivity());
                if (mPickerUntil != null) {
                    mPickerUntil.showLocationPicker(mProvince, mCity);
                }
                break;
            case R.id.fl_industry:
                ClickGuard.hideKeyboard(getActivity());
                if (mPickerUntil != null) {
                    mPickerUntil.showJobPicker(mIndustryId, mIndustryName);
                }
                break;
            case R.id.fl_lable:
                setLabelDialog();
                break;
            case R.id.fl_id:
                if (mPersonalInfo == null) return;
                // Copies the uid to the clipboard; the account id row below does the same with
                // getAccountid.
                setCopyText(mPersonalInfo.getUid());
                break;
            case R.id.fl_li_num:
                if (mPersonalInfo == null) return;
                setCopyText(mPersonalInfo.getAccountid());
                break;
            case R.id.fl_family:
                break;
            case R.id.fl_grade:
                if (mPersonalInfo == null) return;
                // Opens the level page by appending the uid to userLevelUrl, with isScreen passed
                // as a string flag.
                AdvertiseActivity.startFullScreenActivity(getActivity(), userLevelUrl + mPersonalInfo.getUid(), isScreen);
                break;
            case R.id.tv_back:
                showCancelDialog();
                break;
            case R.id.tv_save:
                // A nickname over 9 characters is rejected only when it differs from the bean's,
                // so a stored name already longer than 9 can still be saved with other edits; e.g.
                // an edited 10-character name shows the toast, while an unchanged one goes on.
                if (getNickname().length() > 9 && !TextUtils.equals(getNickname(), mPersonalInfo.getNickname())) {
                    ToastUtil3.showLong("昵称长度不可超过9个字，请重新编辑");
                    return;
                }
                // The no-argument overload shows loading and simply finishes when nothing changed.
                sendClicked();
                break;
        }
    }

    /**
     * Puts the text on the clipboard through ClipboardManager.setText and confirms with a toast.
     */
    private void setCopyText(String text) {
        if (getActivity() == null) return;
        ClipboardManager clipboardManager =
                (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(text);
        ToastUtil2.showDefaultToast("复制成功");
    }

    /**
     * Does nothing until the picker's mLabelInfo is available. It reseeds the scratch lists from
     * the current labels, lets the dialog edit them, and on type 2 copies them back, updates
     * mLabelChangeNum and redraws; any other close discards the scratch edits, because the next
     * open reseeds them.
     */
    private void setLabelDialog() {
        if (mPickerUntil == null || mPickerUntil.mLabelInfo == null) return;
        if (mChangeLabel == null) {
            mChangeLabel = new ArrayList<>();
        }
        if (mChangeInterest == null) {
            mChangeInterest = new ArrayList<>();
        }
        mChangeLabel.clear();
        mChangeInterest.clear();
        if (mLabel != null) {
            mChangeLabel.addAll(mLabel);
        }
        if (mInterest != null) {
            mChangeInterest.addAll(mInterest);
        }
        PersonalLabelDialog.create(getActivity(), mPickerUntil.mLabelInfo, mChangeLabel, mChangeInterest)
                .setOnClickCallback(type -> {
                    if (type == 2) {
                        if (mLabel == null) {
                            mLabel = new ArrayList<>();
                        }
                        if (mInterest == null) {
                            mInterest = new ArrayList<>();
                        }
                        mLabel.clear();
                        mInterest.clear();
                        mLabel.addAll(mChangeLabel);
                        mInterest.addAll(mChangeInterest);
                        // e.g. 3 labels and 2 interests give 5, which isChange compares with the
                        // loaded count.
                        mLabelChangeNum = mChangeLabel.size() + mChangeInterest.size();
                        labelIsChange = true;
                        setLabelDatas();
                    }
                });
    }

    /**
     * Merges labels and then interests into one list for LabelsView, shows "n/20" in #FF6389 at
     * exactly 20, and hides the label row when the list is empty.
     */
    private void setLabelDatas() {
        List<LabelBean> mLabelBeans = new ArrayList<>();
        if (mLabel != null && mLabel.size() > 0) {
            mLabelBeans.addAll(mLabel);
        }
        if (mInterest != null && mInterest.size() > 0) {
            mLabelBeans.addAll(mInterest);
        }
        mLvLabel.setLabels(mLabelBeans, new LabelsView.LabelTextProvider<LabelBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LabelBean data) {
                return data.getName();
            }
        });

        mTvLable.setText(String.format("%s/20", mLabelBeans.size()));
        if (mLabelBeans.size() == 20) {
            mTvLable.setTextColor(Color.parseColor("#FF6389"));
        } else {
            mTvLable.setTextColor(Color.parseColor("#999999"));
        }
        if (mLabelBeans.size() > 0) {
            mFlLabel.setVisibility(View.VISIBLE);
        } else {
            mFlLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Compares each editable field with the bean and copies any field that differs into its
     * change* field for sendClicked. Those fields are only ever set, never reset, so the ones that
     * never differed keep their start values: null, or -1 for changeSex.
     */
    private boolean isChange() {
        if (mPersonalInfo == null) return false;
        boolean isDataChange = false;
        if (!TextUtils.equals(mPersonalInfo.getNickname(), getNickname())) {
            isDataChange = true;
            changeNickName = getNickname();
        }
        if (!TextUtils.equals(mPersonalInfo.getBirthday(), getBirthday())) {
            isDataChange = true;
            changeBirthday = getBirthday();
        }
        // getSex maps the label back to 1, 2 or 0, and the number is compared as a string with the
        // bean's sex; e.g. 女 gives "2".
        if (!TextUtils.equals(mPersonalInfo.getSex(), String.valueOf((getSex())))) {
            isDataChange = true;
            changeSex = getSex();
        }
        // Only the city is compared; the province goes to setProfileInfo as mProvince whether or
        // not it changed.
        if (!TextUtils.equals(mPersonalInfo.getCity(), mCity)) {
            isDataChange = true;
            changeCity = mCity;
        }
        // With no trade in the bean, any picked industry counts as a change; otherwise the ids are
        // compared.
        if (mPersonalInfo.getTrade() == null) {
            if (mIndustryId != null) {
                isDataChange = true;
                changeIndustryId = mIndustryId;
            }
        } else {
            if (!TextUtils.equals(mPersonalInfo.getTrade().getId(), mIndustryId)) {
                isDataChange = true;
                changeIndustryId = mIndustryId;
            }
        }
        if (!TextUtils.equals(mPersonalInfo.getSignature(), getSign())) {
            isDataChange = true;
            changeSign = getSign();
        }
        boolean isLabelChange = false;
        // Labels count as changed when the total count differs or the dialog was confirmed; then
        // the current lists are stored for setProfileInfo.
        if (mLabelNum != mLabelChangeNum || labelIsChange) {
            isLabelChange = true;
            mOriginalLabel = mLabel;
            mOriginalInterest = mInterest;
        }
        return isDataChange || isLabelChange;
    }

    /**
     * Nothing happens when currentUser is null. Bind value 1 or 2 shows an identity dialog with
     * its own code and tip and returns, 9004 starts verification, and any other value opens this
     * fragment in SubPageActivity with the bean under "personalInfo".
     */
    public static void start(Activity activity, PersonalInfoBean personalInfo) {
        if (activity == null || activity.isFinishing()) return;
        if (AppGlobals.currentUser != null) {
            if (AppGlobals.currentUser.getEditUserBind() == 1) {//绑定手机号弹窗提醒
                AccountIdentityDialog.Companion.showDialog(activity, "9002", activity.getString(R.string.dialog_binding_phone_tips));
                return;
            }else if(AppGlobals.currentUser.getEditUserBind() == 2){//绑定视频认证弹窗提醒
                AccountIdentityDialog.Companion.showDialog(activity, "9003", activity.getString(R.string.dialog_binding_face_tips));
                return;
            }else if (AppGlobals.currentUser.getEditUserBind() == 9004){
                RoomNavigator.startVerify(activity);
            }else{
                Bundle bundle = new Bundle();
                bundle.putSerializable("personalInfo", personalInfo);
                SubPageActivity.start(activity, bundle, EditUserInfoFragment.class);
            }
        }
    }

    /**
     * Uses the same path as the back text, so unsaved edits ask for confirmation.
     */
    public void onKeyDown() {
        showCancelDialog();
    }

    /**
     * With no change the activity finishes at once; otherwise a dialog asks, and only type 1
     * finishes, while any other choice keeps the user editing. isChange also fills the change*
     * fields here as a side effect.
     */
    private void showCancelDialog() {
        if (getActivity() == null) return;
        if (!isChange()) {
            getActivity().finish();
            return;
        }
        CurrencyDialog.create(getActivity()).setText("确认", "取消")
                .setTitleText("资料发生修改，是否取消")
                .setTextColor(R.color.color_333333, R.color.color_ff3030)
                .setOnClickCallback(type -> {
                    if (type == 1) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Dismisses the selector if it is still showing, so no window outlives the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pictureSelectorDialog != null) {
            if (pictureSelectorDialog.isShowing()) {
                pictureSelectorDialog.dismiss();
            }
            pictureSelectorDialog = null;
        }
    }

    /**
     * Trimmed, so leading or trailing spaces alone never count as a nickname change.
     */
    private String getNickname() {
        return mEtNickname.getText().toString().trim();
    }

    /**
     * Reads the gender back from the label text: 男 gives 1, 女 gives 2, and 保密 or any other text
     * gives 0.
     */
    private int getSex() {
        String sex = mTvGender.getText().toString().trim();
        if (TextUtils.equals(sex, "男")) {
            return 1;
        } else if (TextUtils.equals(sex, "女")) {
            return 2;
        }
        return 0;
    }

    private String getSign() {
        return mEtSign.getText().toString().trim();
    }

    /**
     * Maps the 保密 placeholder to "", so an unset birthday compares as empty.
     */
    private String getBirthday() {
        String birthday = mTvBirthday.getText().toString().trim();
        return TextUtils.equals(birthday, "保密") ? "" : birthday;
    }

    private String getIndustry() {
        return mTvIndustry.getText().toString().trim();
    }

    private void sendClicked() {
        sendClicked(true);
    }

    /**
     * isChange runs first in the condition even when showLoading is false, so the change* fields
     * are always refreshed before setProfileInfo reads them. The save path finishes early only
     * when showLoading is true and nothing changed; the photo paths pass false and always save.
     */
    private void sendClicked(boolean showLoading) {
        if (!isChange() && showLoading) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        ClickGuard.hideKeyboard(getActivity());
        // The manager gets the bean and adapter through init, then the profile fields, and only
        // then is save called.
        PhotoUploadManager.getInstance().init(getActivity(), mPersonalInfo, mAdapter);
        // mProvince is sent every time, while the other fields are sent only when isChange found
        // them changed, as null or -1 otherwise.
        PhotoUploadManager.getInstance().setProfileInfo(changeNickName, mProvince, changeCity,
                changeBirthday, changeSex, changeSign, mOriginalLabel,
                mOriginalInterest, changeIndustryId, showLoading);
        PhotoUploadManager.getInstance().save();
    }
}

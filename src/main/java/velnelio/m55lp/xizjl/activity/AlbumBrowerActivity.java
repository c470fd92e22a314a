/*
 * Full-screen swipeable photo viewer that pages through either a list of URL strings or a list of
 * AnchorPhotoInfo records; the dynamicType extra decides which, with 2 or 5 selecting the records.
 * onCreate reads the extras, then initData wires the pager, its adapter, the page counter and the
 * owner-only save/delete footer. Page changes keep mCurPosition in step, and savePhoto,
 * deletePhoto and resetTittle all index the active list with it. Long-pressing another user's
 * photo opens a save/report menu. A successful delete removes the record locally, rebuilds the
 * pages and posts a refresh event on the EventBus.
 */
package velnelio.m55lp.xizjl.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.adapter.AnchorPhotoAdapter;
import app.adapter.AnchorPhotoAdapter2;
import app.event.EventBus;
import app.util.ImageLoader;
import app.util.LiveUtil;
import app.util.RoomNavigator;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.tracking.StatisticsUtil;
import app.live.overlay.PhotoTapCallbacks;
import app.statusbar.core.StatusBarUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.AnchorPhotoInfo;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import app.extension.ExtKt;
import velnelio.m55lp.xizjl.view.dialog.CurrencyBottomDialog;
import velnelio.m55lp.xizjl.view.photoview.HackyViewPager;
import velnelio.m55lp.xizjl.view.photoview.PhotoView;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumBrowerActivity extends Activity {
	private LayoutInflater mLayoutInflater;
	private PagerViewAdapter mPageViewAdapter;
	private HackyViewPager mViewPager;
	/**
	 * Used for every dynamicType other than 2 and 5. It becomes null if the launching intent
	 * carries no "photoList" extra, which getCount and resetTittle check for.
	 */
	private List<String> mAllMedias = new ArrayList<>();
	/**
	 * Filled only for dynamicType 2 or 5. Otherwise it stays the empty list, so the photoType
	 * check in onPageSelected never matches.
	 */
	private ArrayList<AnchorPhotoInfo> mPhotoList = new ArrayList<>();
	private TextView photo_select_tag;
	private String uid;
	private int dynamicType;
	private long eId;
	private long owerId;
	/**
	 * Index of the page shown: it starts from the "curPosition" extra and is then updated by
	 * onPageSelected.
	 */
	private int mCurPosition;
	/**
	 * Holds the PhotoView of the page the pager marks as its primary item;
	 * savePhoto reads its drawing cache.
	 */
	private ImageView currentPhoto;
	private RelativeLayout rl_photo_footer;
	private TextView photo_save_btn,photo_delete_btn;
	private Dialog dialog;

	/**
	 * Convenience overload that leaves the calling activity open.
	 */
	public static void start(Context context, ArrayList<String> urlList, int curPosition) {
		start(context, false, urlList, curPosition);
	}

	/**
	 * Only "photoList" and "curPosition" are put in the intent, so the new activity sees
	 * dynamicType 0 and shows the URL list. context must be an Activity, because it is cast for
	 * the transition override and for finish when isAddMedalRed is true.
	 */
	public static void start(Context context, boolean isAddMedalRed, ArrayList<String> urlList, int curPosition) {
		Intent intent = new Intent(context, AlbumBrowerActivity.class);
		intent.putStringArrayListExtra("photoList", urlList);
		intent.putExtra("curPosition", curPosition);
		context.startActivity(intent);
		((Activity)context).overridePendingTransition(R.anim.zoom_in, 0);
		if(isAddMedalRed){
			((Activity)context).finish();
		}
		
	}
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.zoom_out);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_albumbrower_layout);
		StatusBarUtil.applyStatusBar(this,null);
		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Intent intent = getIntent();
		uid = intent.getStringExtra("uid");
		mCurPosition = intent.getIntExtra("curPosition", 0);
		dynamicType = intent.getIntExtra("dynamicType", 0);
		eId = intent.getLongExtra("eId", 0L);
		owerId = intent.getLongExtra("owerId", 0L);
		// Types 2 and 5 carry serialized photo records under "datas"; every other type expects
		// plain URL strings under "photoList".
		if (dynamicType == 2 || dynamicType == 5) {
			mPhotoList = (ArrayList<AnchorPhotoInfo>) intent.getSerializableExtra("datas");
		} else {
			mAllMedias = intent.getStringArrayListExtra("photoList");
		}

		initData();
	}

	@Override
	public void onPause() {
		super.onPause();
		StatisticsUtil.onPageEndByObject(this);
		StatisticsUtil.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatisticsUtil.onPageStartByObject(this);
		StatisticsUtil.onResume(this);
	}

	private void initData() {
		mViewPager = (HackyViewPager) findViewById(R.id.album_viewpager);
		photo_select_tag = (TextView) findViewById(R.id.photo_select_tag);
		resetTittle();

		mPageViewAdapter = new PagerViewAdapter();
		mViewPager.setAdapter(mPageViewAdapter);
		// The initial page is set before the change listener is attached, so onPageSelected does
		// not run for it; the footer state for that page comes from the check further down.
		mViewPager.setCurrentItem(mCurPosition);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int position) {
				mCurPosition = position;
				resetTittle();
				// A photoType of 5 hides the pager and footer and asks whether to open the secret
				// album. Both buttons finish the activity; confirm first posts the event.
				if(mPhotoList!=null && mCurPosition < mPhotoList.size() && mPhotoList.get(mCurPosition).getPhotoType() == 5){
					// 跳转到私密专辑
					mViewPager.setVisibility(View.INVISIBLE);
					rl_photo_footer.setVisibility(View.GONE);
					RoomNavigator.showConfirmDialogWithFlag(AlbumBrowerActivity.this,"确定","取消","是否跳转到私密相册",1 , false, new RoomNavigator.ConfirmListener() {

						@Override
						public void confirm(String s) {
							EventBus.getInstance().post("act_go_to_secret_album", 1048581, null);
							finish();
						}

						@Override
						public void cancle() {
							finish();
						}
					});
				}else {
					mViewPager.setVisibility(View.VISIBLE);
				}
				// Same owner rule as the initial check. The footer shows only for types 2 or 5
				// when uid equals the signed-in user's id rendered as a string.
				if (!TextUtils.isEmpty(uid) && (dynamicType == 2 || dynamicType == 5) && AppGlobals.currentUser != null && uid.equals(AppGlobals.currentUser.getUid()+"") && mViewPager.getVisibility() == View.VISIBLE) {
					rl_photo_footer.setVisibility(View.VISIBLE);
				}else {
					rl_photo_footer.setVisibility(View.GONE);
				}
				
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

		mViewPager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Assigned after the listener that reads it is registered; that listener only runs on
		// later page changes.
		rl_photo_footer = findViewById(R.id.rl_photo_footer);
		// Owner check by string comparison: for example, uid "1234" matches getUid() 1234 because
		// the id is concatenated with "".
		if (!TextUtils.isEmpty(uid) && (dynamicType == 2 || dynamicType == 5) && AppGlobals.currentUser != null && uid.equals(AppGlobals.currentUser.getUid()+"")) {
			rl_photo_footer.setVisibility(View.VISIBLE);
		}else {
			rl_photo_footer.setVisibility(View.GONE);
		}

		photo_save_btn = findViewById(R.id.photo_save_btn);
		photo_delete_btn = findViewById(R.id.photo_delete_btn);
		
		photo_save_btn.setOnClickListener(this::savePhoto);
		photo_delete_btn.setOnClickListener(this::confirmDelete);
		
		
	}

	private void savePhoto(View v) {
		
		// The bitmap comes from currentPhoto, while the file name comes from the record at
		// mCurPosition. For example, thumbnail ".../abc_s.jpg" gives "abc_b.jpg", which is saved
		// with the current millisecond count prefixed.
		currentPhoto.setDrawingCacheEnabled(true);
		Bitmap bm = currentPhoto.getDrawingCache();
		String url = mPhotoList.get(mCurPosition).getPhotothumburl();
		String realName = url.substring(url .lastIndexOf("/") + 1);
		realName = realName .replace("_s.", "_b.");
		
		ExtKt.savePhotoToGallery(this,bm,System.currentTimeMillis()+realName);
	}


	/**
	 * 确认后删除图片
	 */
	private void confirmDelete(View v) {
		// Deletion runs only after the user confirms; cancel does nothing.
		RoomNavigator.showConfirmDialog(AlbumBrowerActivity.this, "确定", "取消", "是否确定删除", 1, new RoomNavigator.ConfirmListener() {
			@Override
			public void cancle() {

			}

			@Override
			public void confirm(String s) {
				deletePhoto();
			}
		});
	}

	/**
	 * Sends the current record's id as a one-element array under "ids" and shows a cancelable
	 * loading dialog, which both callbacks dismiss.
	 */
	private void deletePhoto() {
		HttpClient httpClient = HttpClient.getInstance();
		NSRequestParams nsRequestParams = new NSRequestParams();
		Long[] photoId = {mPhotoList.get(mCurPosition).getId()};
		nsRequestParams.put("ids",photoId);
		dialog = RoomNavigator.createLoadingDialog(AlbumBrowerActivity.this, "删除中...", true);
		httpClient.post("https://api.photo.example/dynamic/photo/delPhoto", nsRequestParams, new HttpCallback<BaseResultInfo>() {
			@Override
			public void onFailure(int code, String msg) {
				cancleDialog();
			}

			@Override
			public void onSuccess(int code, String msg, String response, BaseResultInfo data) {
				cancleDialog();
				try {
					// The msg argument, not response, is parsed as the JSON body. Its "message" is
					// always toasted, and a "code" of 200 marks success.
					JSONObject json = new JSONObject(msg);
					RoomNavigator.showToast(json.optString("message"));
					if(json.optInt("code") == 200){
						//更新数据
						mPhotoList.remove(mCurPosition);
						// Removing the last record closes the viewer; the statements after this
						// check still run on the empty list.
						if(mPhotoList.size() == 0){
							finish();
						}
						// Because getItemPosition returns POSITION_NONE, this rebuilds every page
						// instead of reusing existing views.
						mPageViewAdapter.notifyDataSetChanged();
						resetTittle();
						//修改条件
						AnchorPhotoAdapter2.setEnabled(true);
						AnchorPhotoAdapter.setPhotoFlag(true);
						
						// Type 5 deletions refresh the secret album and all others refresh the
						// normal album. Both events use code 1048581 and carry mCurPosition as
						// "position".
						if(dynamicType == 5){
							Bundle bundle = new Bundle();
							bundle.putInt("position",mCurPosition);
							EventBus.getInstance().post("act_refresh_secret_album",1048581,bundle);
						}else {
							Bundle bundle = new Bundle();
							bundle.putInt("position",mCurPosition);
							EventBus.getInstance().post("act_refresh_narmal_album",1048581,bundle);
						}
						
					}
				} catch (JSONException e) {
					e.printStackTrace();
					RoomNavigator.showToast("数据解析出错，请重试！");
				}
			}
		});
	}

	/**
	 * Dismisses the loading dialog from the most recent deletePhoto call; it does nothing if no
	 * deletion has started.
	 */
	public void cancleDialog (){
		if(dialog != null){
			dialog.dismiss();
		}
	}

	/**
	 * Builds the counter "current/total" and colours only the current number. For example,
	 * mCurPosition 11 with 20 records gives "12/20", with the span over its first 2 characters.
	 */
	private void resetTittle() {
		int totalNum = 0;
		// If either list is null the total stays 0, even when the active list has items.
		if (mPhotoList != null && mAllMedias != null) {
			totalNum = (dynamicType==2 || dynamicType == 5) ? mPhotoList.size() : mAllMedias.size();
		}
		SpannableStringBuilder style = new SpannableStringBuilder(mCurPosition + 1 + "/" + totalNum );
		style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.public_selece_textcolor)), 0, ("" + (mCurPosition + 1)).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		photo_select_tag.setText(style);
	}

	/**
	 * Pages are built fresh from the active list, and each page's view is also its key object.
	 */
	public class PagerViewAdapter extends PagerAdapter {

		@Override
		public int getItemPosition(Object object) {
			// -2 is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged discards and
			// recreates all pages, which deletePhoto relies on after removing a record.
			return -2;
		}

		@Override
		public int getCount() {
			if (dynamicType == 2 ||  dynamicType == 5) {
				return mPhotoList != null ? mPhotoList.size() : 0; 
			}else {
				return mAllMedias != null ? mAllMedias.size() : 0;
			}
			
		}

		@Override
		public View instantiateItem(View container, int position) {
			RelativeLayout Layout = (RelativeLayout) mLayoutInflater.inflate(R.layout.viewpageritem_image_layout, null);
			PhotoView imageView = (PhotoView) Layout.findViewById(R.id.iv_photo);
			// A null record list returns the inflated layout at once: nothing is
			// loaded and the layout is not added to the container.
			if (mPhotoList == null) {
				return Layout;
			}
			String picUrl  = "";
			if (dynamicType == 2 || dynamicType == 5) {
				picUrl  = mPhotoList.get(position).getPhotothumburl();
			} else {
				picUrl  = mAllMedias.get(position);
			}
			
			// An empty URL also yields a bare layout that is not added to the container.
			if(TextUtils.isEmpty(picUrl)){
				return Layout;
			}
			// The full-size image is the thumbnail URL with "_s." turned into "_b.". For example,
			// ".../abc_s.jpg" loads ".../abc_b.jpg" and names the saved file "<millis>abc_b.jpg",
			// with the millis fixed when the page is built.
			String fileName = picUrl.substring(picUrl .lastIndexOf("/") + 1).replace("_s.", "_b.");
			String bigUrl = picUrl .replace("_s.", "_b.");
			String realName = System.currentTimeMillis()+fileName;
			ImageLoader.loadWithPlaceholder(AlbumBrowerActivity.this, bigUrl ,imageView,R.drawable.anthor_moren);

			if (imageView != null){

				imageView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// Long presses on the owner's own photos are consumed without showing the
						// menu.
						if(uid!=null && AppGlobals.currentUser != null && uid.equals(AppGlobals.currentUser.getUid()+"")){
							return true;
						}
						imageView.setDrawingCacheEnabled(true);
						Bitmap bm = imageView.getDrawingCache();
						
						initReportDialog(bm,realName);
						return true;
					}
				});

				imageView.setOnPhotoTapListener(new PhotoTapCallbacks.OnPhotoTapListener() {
					@Override
					public void onPhotoTap(View view, float x, float y) {
						finish();
					}
				});
				currentPhoto = imageView;
			}

			((ViewPager) container).addView(Layout);
			return Layout;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			// Identity comparison works because instantiateItem returns the layout itself as the
			// key.
			return view == o;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			currentPhoto = ((View) object).findViewById(R.id.iv_photo);
		}
	}

	/**
	 * The menu callback receives the chosen entry's index and forwards it to handleMenuAction
	 * together with the captured bitmap and file name.
	 */
	public void initReportDialog(final Bitmap bm, final String realName) {
		CurrencyBottomDialog.create(this)
				.setText("保存图片","举报")
				.setOnClickCallback(view -> AlbumBrowerActivity.this.handleMenuAction(bm,realName,view));

	}

	/**
	 * 1 saves the captured bitmap under realName, and 2 asks for confirmation before reporting eId
	 * under dynamicType; any other value is ignored.
	 */
	private void handleMenuAction(Bitmap bm, String realName,int v){
		if (v == 1) {
			ExtKt.savePhotoToGallery(AlbumBrowerActivity.this,bm,realName);
		} else if(v == 2) {
			RoomNavigator.showConfirmDialog(this, "举报", "取消", "确定举报此条动态", 1, new RoomNavigator.ConfirmListener() {
				@Override
				public void cancle() {

				}

				@Override
				public void confirm(String s) {
					// 密码相册动态另外按类型2再举报一次
					if(dynamicType==5){
						LiveUtil.reportContent(2, eId);
					}

					LiveUtil.reportContent(dynamicType, eId);
				}
			});
		}
	}


}

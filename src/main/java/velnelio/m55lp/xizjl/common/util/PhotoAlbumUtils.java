/*
 * Shows a full-screen photo album over a container view. A thumbnail grows into the pager, and the
 * pager shrinks back to a thumbnail or fades when it closes. Each constructor captures thumbnail
 * bitmaps and page URLs, then calls init. init adds the overlay layers and posts animateIn. When
 * animateIn ends, setupView builds the ViewPager, whose adapter loads each page's large image by
 * rewriting "_s." to "_b." in its URL. Paging updates the shared position, the transition bitmap
 * and the counter, which closing, saving and deleting all rely on. Every close path restores the
 * status bar, and the close paths that finish their animation clear the container and call
 * onClosed.
 */
package velnelio.m55lp.xizjl.common.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.live.overlay.PhotoTapCallbacks;
import app.adapter.AnchorPhotoAdapter;
import app.adapter.AnchorPhotoAdapter2;
import app.event.EventBus;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.ClickGuard;
import app.util.AnimUtil;
import app.util.RoomNavigator;
import app.util.LiveUtil;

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

/**
 * Subclasses supply onClosed. It runs after an exit animation has removed every overlay view from
 * the container.
 */
public abstract class PhotoAlbumUtils {

    private static final String TAG = "PhotoAlbumUtils";

    /**
     * Must be an Activity. The exit animations, the entry animation's start callback and the
     * long-press save dialog all cast it to Activity.
     */
    private Context context;

    private ViewGroup container;

    /**
     * Thumbnail views indexed like the pager pages. The exit to a thumbnail takes the view at the
     * current page index.
     */
    private ArrayList<ImageView> thumbnails = new ArrayList<>();

    /**
     * Index of the page now shown. onPageSelected updates it, and the counter, save, delete and
     * close choice all read it.
     */
    private int position;

    /**
     * Page URLs for album types other than 2 and 5. The anchor-photo constructor also fills it
     * with thumbnail URLs, which instantiateItem reads for type 5.
     */
    private List<String> photoUrls = new ArrayList<String>();

    /**
     * Page the viewer was opened on. That page's placeholder is currentBitmap, and closing on it
     * animates back to sourceImage. The single-image constructor leaves it at 0, matching its
     * position 0.
     */
    private int initialPosition;

    private LayoutInflater inflater;

    private HackyViewPager viewPager;

    //动画
    private ImageView sourceImage;

    /**
     * The one image that plays the entry and exit animations. onPageSelected swaps its bitmap so
     * the exit shows the current page.
     */
    private ImageView transitionImage;

    /**
     * Holds the pager, counter and footer. It stays invisible until showAlbum reveals it after the
     * entry animation.
     */
    private View switchView;

    /**
     * The transition layer: mask, progress view and transitionImage. It is added to the container
     * after switchView, so it draws on top.
     */
    private View layoutView;

    /**
     * Backdrop whose alpha goes from 0 to 1 during entry. Exit paths hide it through AnimUtil.
     */
    private View maskView;

    private View progressView;

    /**
     * Size of currentBitmap, used by the scale formulas of entry and of the exit to origin. A zero
     * height becomes 150 by 100.
     */
    public float bitmapHeight;

    public float bitmapWidth;

    /**
     * One bitmap per thumbnail, in the same order. A view whose drawable can't be read as a
     * BitmapDrawable gets the default resource instead.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Screen positions of every thumbnail, captured in animateIn. They are null until the entry
     * animation has been set up.
     */
    private ArrayList<int[]> photoLocations;

    /**
     * Per-thumbnail bundles from RoomNavigator.getImageSize. The exit to a thumbnail reads their
     * "image_width" and "image_height" keys.
     */
    private ArrayList<Bundle> photoExtras;

    /**
     * Bitmap of the tapped image. It is the entry image, the placeholder for the initial page and
     * the basis of bitmapWidth and bitmapHeight.
     */
    private Bitmap currentBitmap;

    /**
     * True until a close begins. showAlbum reveals the pager only while it is still true.
     */
    private Boolean visibleFlag = true;

    /**
     * Screen position of sourceImage, captured in animateIn. animateOutToOrigin stops early while
     * it is null.
     */
    public int[] originLocation;

    /**
     * Status bar height. It becomes the title's top margin and is subtracted from every vertical
     * offset.
     */
    private int topOffset = 0;

    /**
     * Pages for album types 2 and 5. deletePhoto removes entries from it by position.
     */
    private ArrayList<AnchorPhotoInfo> anchorPhotos = new ArrayList<>();

    /**
     * Uid of the album owner. It is compared as a string with the current user's uid to show the
     * footer and to block saving your own photos.
     */
    private String ownerUid;

    private RelativeLayout footerLayout;

    private TextView saveButton;

    private TextView deleteButton;

    private long timestamp;

    /**
     * Loading dialog shown while a delete request runs. dismissDialog closes it.
     */
    private Dialog progressDialog;

    /**
     * PhotoView of the page saveImage copies from. Both instantiateItem and setPrimaryItem assign
     * it.
     */
    private ImageView currentImage;

    /**
     * A value of 1 hides the page counter. Other values leave the counter visible.
     */
    private int counterMode = 0;

    private TextView pageCounter;

    /**
     * Types 2 and 5 take their pages from anchorPhotos and allow owner actions. Type 5 also gets
     * the secret-album refresh and a second report.
     */
    private int albumType;

    private boolean animating;

    private PagerViewAdapter pagerAdapter;

    /**
     * Opens on anchor photos, with the tapped view passed separately. The order matters: context
     * and sourceImage must be set before loadBitmaps, which decodes the fallback and reads
     * sourceImage into currentBitmap, and init must come last because it shows currentBitmap.
     */
    public PhotoAlbumUtils(ImageView imageView, ArrayList<ImageView> imageList, ViewGroup viewGroup, Context context,
        int index, ArrayList<AnchorPhotoInfo> anchorPhotos, int albumType, String uid) {
        this.position = index;
        this.container = viewGroup;
        this.context = context;
        // The field starts as a new empty list, so this branch runs and copies the caller's views
        // rather than sharing the list.
        if (this.thumbnails.size() == 0) {
            this.thumbnails.clear();
            this.thumbnails.addAll(imageList);
        }
        this.sourceImage = imageView;
        this.bitmaps = loadBitmaps(thumbnails);
        this.albumType = albumType;
        this.anchorPhotos.clear();
        this.anchorPhotos.addAll(anchorPhotos);
        // After the copy, the field is replaced by the caller's own list. Later removals in
        // deletePhoto therefore change that list.
        this.anchorPhotos = anchorPhotos;
        this.ownerUid = uid;
        this.initialPosition = index;
        addPhotoUrls(anchorPhotos);
        this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    /**
     * Opens on a list of URLs. index must be a valid position in imageList because the tapped view
     * is taken from it. The thumbnail list is the caller's list itself, not a copy.
     */
    public PhotoAlbumUtils(ArrayList<ImageView> imageList, ViewGroup viewGroup, Context context, int index,
        int albumType, ArrayList<String> photoUrls, String uid) {
        this.position = index;
        this.container = viewGroup;
        this.context = context;
        this.thumbnails = imageList;
        this.sourceImage = imageList.get(index);
        this.bitmaps = loadBitmaps(imageList);
        this.albumType = albumType;
        this.photoUrls.addAll(photoUrls);
        this.ownerUid = uid;
        this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.initialPosition = index;
        init();
    }

    /**
     * Opens a single image. The drawable must be a BitmapDrawable, or the cast throws. thumbnails
     * and bitmaps stay empty, and position and initialPosition both stay 0, so closing always
     * takes the path back to the tapped view.
     */
    public PhotoAlbumUtils(ImageView imageView, ViewGroup viewGroup, Context context, int albumType, String photoUrl,
        Boolean isProbationVisible, String uid) {
        this.container = viewGroup;
        this.context = context;
        this.sourceImage = imageView;
        this.currentBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        this.position = 0;
        this.albumType = albumType;
        this.photoUrls.add(photoUrl);
        this.ownerUid = uid;
        this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    /**
     * Same as the URL-list constructor but also takes counterMode. It must be set before init,
     * because setupView reads it later.
     */
    public PhotoAlbumUtils(ArrayList<ImageView> imageList, ViewGroup viewGroup, Context context, int index,
        int albumType, ArrayList<String> photoUrls, String uid, int counterMode) {
        this.position = index;
        this.container = viewGroup;
        this.context = context;
        this.thumbnails = imageList;
        this.sourceImage = imageList.get(index);
        this.bitmaps = loadBitmaps(imageList);
        this.albumType = albumType;
        this.photoUrls.addAll(photoUrls);
        this.ownerUid = uid;
        this.counterMode = counterMode;
        this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.initialPosition = index;
        init();
    }

    /**
     * Adds one thumbnail URL per anchor photo, in list order, so URL indices match page indices.
     */
    private void addPhotoUrls(ArrayList<AnchorPhotoInfo> anchorPhotos) {
        for (int i = 0; i < anchorPhotos.size(); i++) {
            photoUrls.add(anchorPhotos.get(i).getPhotothumburl());
        }
    }

    /**
     * Builds a bitmap list parallel to the given views. Any exception from reading a view's
     * drawable, such as a failed cast, adds the default resource in that slot, so the list always
     * has one entry per view. As a side effect it sets currentBitmap from sourceImage, with the
     * same fallback.
     */
    private ArrayList<Bitmap> loadBitmaps(ArrayList<ImageView> imageViews) {

        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

        for (int i = 0; i < imageViews.size(); i++) {
            try {
                bitmaps.add(((BitmapDrawable) imageViews.get(i).getDrawable()).getBitmap());
            } catch (Exception e) {
                bitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.anthor_moren));
            }

        }
        try {
            currentBitmap = ((BitmapDrawable) sourceImage.getDrawable()).getBitmap();
        } catch (Exception e) {
            currentBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.anthor_moren);
        }
        return bitmaps;

    }

    /**
     * Sets up the overlay and schedules the entry animation. If ClickGuard reports a fast click,
     * it returns before adding anything, so no animation runs and no back-press event is sent.
     */
    private void init() {
        if (ClickGuard.isFastClick()) {
            return;
        }
        this.topOffset = AppGlobals.statusBarHeight;
        this.switchView = LayoutInflater.from(context).inflate(R.layout.picture_control_swich, null);
        switchView.setVisibility(View.INVISIBLE);

        this.layoutView = LayoutInflater.from(context).inflate(R.layout.pictore_layout, null);
        this.maskView = layoutView.findViewById(R.id.black);
        this.progressView = layoutView.findViewById(R.id.mengceng_progressber);

        // switchView goes in first, so layoutView with the transition image draws above the pager
        // until showAlbum hides it.
        container.addView(switchView);
        container.addView(layoutView);

        try {
            switchView.setBackgroundColor(context.getResources().getColor(R.color.color_blac_test));
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.transitionImage = (ImageView) layoutView.findViewById(R.id.iv_item);
        this.transitionImage.setImageBitmap(currentBitmap);

        container.setVisibility(View.VISIBLE);
        // Posting waits for a layout pass. animateIn divides by transitionImage's width and
        // height, which are 0 before layout and would give infinite scales that the finite checks
        // then drop.
        transitionImage.post(new Runnable() {

            @Override
            public void run() {
                animateIn();
            }
        });

        // Tells listeners to stop handling the back key while the album is open.
        Bundle bundle = new Bundle();
        bundle.putBoolean("canBack", false);
        EventBus.getInstance().sendEvent("action_intercept_press_back", 1048581, bundle);
    }

    /**
     * Shows a bottom sheet. The index of the option chosen is passed on to handleSaveChoice.
     */
    private void showSaveDialog(Activity activity, Bitmap bitmap, String fileName) {

        CurrencyBottomDialog.create(activity).setText("保存图片")
            .setOnClickCallback(position -> handleSaveChoice(activity, bitmap, fileName, position));
    }

    /**
     * Option 1 saves the bitmap under a millisecond-prefixed name, only when the host is a
     * FragmentActivity. Option 2 asks for confirmation and then files a report. For albumType 5
     * two reports are sent, one as type 2 and one as type 5.
     */
    private void handleSaveChoice(Activity activity, Bitmap bitmap, String fileName, int position) {
        if (position == 1 && activity instanceof FragmentActivity) {
            ExtKt.saveBitmapToGallery((FragmentActivity) activity, bitmap, System.currentTimeMillis() + fileName);

        } else if (position == 2) {
            RoomNavigator.showConfirmDialog(context, "举报", "取消", "确定举报此条动态", 1,
                new RoomNavigator.ConfirmListener() {
                @Override
                public void confirm(String content) {
                    if (albumType == 5) {
                        LiveUtil.report(2, timestamp);
                    }
                    LiveUtil.report(albumType, timestamp);
                }

                @Override
                public void cancle() {
                }
            });
        }
    };

    /**
     * Builds the pager UI inside switchView once the entry animation ends. setCurrentItem runs
     * before the page listener is added, so the initial jump does not fire onPageSelected.
     * footerLayout is assigned further down, before any swipe can reach the listener.
     */
    private void setupView(final View layout) {

        final View head = layout.findViewById(R.id.rl_photo_title);

        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) head.getLayoutParams();

        if (params != null) {

            // Pushes the title below the status bar area, because the window is in full-screen
            // mode while the album shows.
            params.topMargin = topOffset;

            head.setLayoutParams(params);

        }

        viewPager = (HackyViewPager) layout.findViewById(R.id.album_viewpager);

        pageCounter = layout.findViewById(R.id.album_counter);

        if (counterMode == 1) {
            pageCounter.setVisibility(View.GONE);
        }

        updateCounter();

        pagerAdapter = new PagerViewAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Jumps to the opened page only if it is inside the page list. For example, with 3 photos
        // and position 3 the pager stays on page 0.
        if (albumType == 2 || albumType == 5) {
            if (anchorPhotos != null && anchorPhotos.size() > position) {
                viewPager.setCurrentItem(position);

            }
        } else {
            if (photoUrls != null && photoUrls.size() > position) {
                viewPager.setCurrentItem(position);
            }
        }

        // Reveals the pager and hides the transition layer, unless a close has already begun.
        showAlbum();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // position is updated before anything else, so the counter, close, save and delete
                // all act on the newly selected page.
                position = pos;
                // Gives the transition image the new page's thumbnail, so a later exit animation
                // shows that page. Pages beyond the bitmap list show the default drawable.
                if (pos >= bitmaps.size()) {
                    transitionImage.setImageDrawable(
                        context.getResources().getDrawable(R.drawable.anthor_moren));

                } else {
                    transitionImage.setImageBitmap(bitmaps.get(pos));

                }

                updateCounter();

                // A page of photoType 5 hides the pager and footer and asks the user. Confirming
                // also sends the secret-album event, and both answers close the viewer.
                if (anchorPhotos != null && position < anchorPhotos.size() && anchorPhotos.get(position).getPhotoType()
                    == 5) {

                    viewPager.setVisibility(View.INVISIBLE);
                    footerLayout.setVisibility(View.GONE);
                    RoomNavigator.showTipDialog(context, "确定", "取消", "是否跳转到私密相册", 1, false,
                        new RoomNavigator.ConfirmListener() {

                        @Override
                        public void confirm(String et_wing) {
                            EventBus.getInstance().sendEvent("act_go_to_secret_album", 1048581, null);
                            closeWithAnimation();
                        }

                        @Override
                        public void cancle() {
                            closeWithAnimation();
                        }
                    });

                } else {
                    viewPager.setVisibility(View.VISIBLE);
                }

                // The footer shows only to the owner of a type 2 or 5 album, and only while the
                // pager is visible. It therefore stays hidden behind the secret-page prompt.
                if (!TextUtils.isEmpty(ownerUid) && (albumType == 2 || albumType == 5) && AppGlobals.currentUser != null
                    && ownerUid.equals(AppGlobals.currentUser.getUid() + "") && viewPager.getVisibility() == View.VISIBLE) {
                    footerLayout.setVisibility(View.VISIBLE);
                } else {
                    footerLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                LogUtil.print("打印");

            }
        });

        //点击背景取消显示

        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWithAnimation();
            }
        });

        footerLayout = (RelativeLayout) layout.findViewById(R.id.rl_photo_footer);

        // Initial footer state uses the same owner test as onPageSelected, but without the
        // pager-visibility condition.
        if (!TextUtils.isEmpty(ownerUid) && (albumType == 2 || albumType == 5) && AppGlobals.currentUser != null
            && ownerUid.equals(AppGlobals.currentUser.getUid() + "")) {
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            footerLayout.setVisibility(View.GONE);
        }

        saveButton = layout.findViewById(R.id.photo_save_btn);
        deleteButton = layout.findViewById(R.id.photo_delete_btn);
        saveButton.setOnClickListener(v -> saveImage(v));
        deleteButton.setOnClickListener(v -> confirmDelete(v));
    }

    /**
     * Supplies one page per entry of anchorPhotos for types 2 and 5, and per entry of photoUrls
     * otherwise. Each page is a placeholder image with a PhotoView over it.
     */
    public class PagerViewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (albumType == 2 || albumType == 5) {
                return anchorPhotos != null ? anchorPhotos.size() : 0;
            } else {
                return photoUrls != null ? photoUrls.size() : 0;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page. After a
            // deletion, pages re-bind to the shifted indices.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(View container, final int position) {

            final RelativeLayout layout =
                (RelativeLayout) inflater.inflate(R.layout.viewpageritem_image_layout, null);

            final PhotoView photoView = (PhotoView) layout.findViewById(R.id.iv_photo);

            final ImageView temporary = (ImageView) layout.findViewById(R.id.iv_photo_temporary);
            // Placeholder choice: the initial page always uses currentBitmap. Any other page uses
            // its thumbnail bitmap when one exists, or else the default drawable.
            if (bitmaps.size() > position) {
                if (position == initialPosition) {
                    //如果与之前点击的适配一致 则用原有图片
                    temporary.setImageBitmap(currentBitmap);
                } else {
                    temporary.setImageBitmap(bitmaps.get(position));
                }

            } else {
                //如果pos这的图片拿不到
                if (position == initialPosition) {
                    //如果与之前点击的适配一致 则用原有图片
                    temporary.setImageBitmap(currentBitmap);
                } else {

                    temporary.setImageDrawable(
                        context.getResources().getDrawable(R.drawable.anthor_moren));
                }
            }

                if (anchorPhotos == null) {
                    return layout;
                }
                // Only type 2 reads the URL from anchorPhotos. Every other type, including 5,
                // reads it from photoUrls by the same index.
                String thumbUrl =
                    (albumType == 2) ? anchorPhotos.get(position).getPhotothumburl() : photoUrls.get(position);
                if (TextUtils.isEmpty(thumbUrl)) {
                    return layout;
                }

                // For a URL ending in "p1_s.jpg", imageName becomes "p1_b.jpg" and realImage is
                // the whole URL with "_s." replaced by "_b.".
                final String imageName =
                    thumbUrl.substring(thumbUrl.lastIndexOf("/") + 1).replace("_s.", "_b.");

                String realImage = thumbUrl.replace("_s.", "_b.");
                // The placeholder stays visible until Glide reports success or failure. Both
                // callbacks hide it and return false, so Glide still applies the result or the
                // error image to the PhotoView.
                temporary.setVisibility(View.VISIBLE);
                // 加载大图
                ImageLoader.loadWithCallback(context, realImage, photoView, R.drawable.anthor_moren_item,
                    new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                            boolean isFirstResource) {
                            temporary.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                            temporary.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    });
                if (null != photoView) {
                    photoView.setOnLongClickListener(new View.OnLongClickListener() {
                        // The owner's own photos consume the long press without opening a dialog.
                        // Anyone else gets the save dialog with a drawing-cache snapshot of the
                        // page.
                        @Override
                        public boolean onLongClick(View v) {
                            // 若为自己的动态，则不可保存
                            if (ownerUid != null && AppGlobals.currentUser != null && ownerUid.equals(
                                AppGlobals.currentUser.getUid() + "")) {
                                return true;
                            }
                            photoView.setDrawingCacheEnabled(true);
                            Bitmap bitmap = photoView.getDrawingCache();
                            showSaveDialog((Activity) context, bitmap, imageName);
                            return true;
                        }
                    });

                    photoView.setOnPhotoTapListener(
                        new PhotoTapCallbacks.OnPhotoTapListener() {
                            @Override
                            public void onPhotoTap(View view, float x, float y) {
                                closeWithAnimation();
                            }
                        });

                    temporary.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeWithAnimation();
                        }
                    });

                    // ViewPager also builds neighbouring pages, so this may briefly point at an
                    // adjacent page. setPrimaryItem then resets it to the page on screen.
                    currentImage = photoView;
                }
                ((ViewPager) container).addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Keeps currentImage on the visible page, so saveImage copies what the user is looking
            // at.
            PhotoView photoView = ((View) object).findViewById(R.id.iv_photo);
            if (photoView != null) {
                currentImage = photoView;
            }
        }
    }

    /**
     * Deletes the photo at the current position on the server. An out-of-range position returns
     * before any dialog or request. The response body is parsed as JSON, and only code 200 changes
     * the local list.
     */
    private void deletePhoto() {

        HttpClient mHttpClient = HttpClient.getInstance();
        NSRequestParams params = new NSRequestParams();
        if (position >= anchorPhotos.size()) {
            return;
        }
        params.put("ids", new Long[] { anchorPhotos.get(position).getId() });
        progressDialog = RoomNavigator.showLoadingDialog(context, "删除中...", true);
        mHttpClient.post("https://api.live.example/dynamic/photo/delPhoto", params,
            new HttpCallback<BaseResultInfo>() {
                @Override
                public void onSuccess(int statusCode, String content, String msg, BaseResultInfo resultInfo) {
                    dismissDialog();
                    JSONObject reader;
                    int resultcode = 0;
                    try {
                        reader = new JSONObject(content);

                        RoomNavigator.showToast(reader.optString("message"));
                        resultcode = reader.optInt("code");
                        if (resultcode == 200) {
                            // position is not changed, so after the removal the pager shows the
                            // photo that moved into this index.
                            anchorPhotos.remove(position);
                            // Removing the last photo starts the close animation. The refresh
                            // steps below still run.
                            if (anchorPhotos.size() == 0) {
                                close();
                            }
                            pagerAdapter.notifyDataSetChanged();
                            updateCounter();
                            AnchorPhotoAdapter2.setEnabled(true);
                            AnchorPhotoAdapter.setPhotoFlag(true);
                            EventBus.getInstance().sendEvent("photo_share_activity", 1048581, null);
                            // Listeners receive the removed index. Type 5 refreshes the secret
                            // album and every other type refreshes the normal one.
                            if (albumType == 5) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position);
                                EventBus.getInstance().sendEvent("act_refresh_secret_album", 1048581, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", position);
                                EventBus.getInstance().sendEvent("act_refresh_narmal_album", 1048581, bundle);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        RoomNavigator.showToast("数据解析出错，请重试！");
                    }
                }

                @Override
                public void onFailure(int statusCode, String content) {
                    // A failed request only closes the loading dialog. The list and pager stay as
                    // they were.
                    dismissDialog();
                }
            });
    }

    /**
     * Copies the visible PhotoView's drawing cache and saves it under a millisecond-prefixed
     * version of the large-image file name. The name comes from anchorPhotos, so this needs a page
     * there at position, which the owner footer ensures by appearing only for types 2 and 5.
     */
    private void saveImage(View v) {
        currentImage.setDrawingCacheEnabled(true);
        Bitmap bitmap = currentImage.getDrawingCache();
        String thumbUrl = anchorPhotos.get(position).getPhotothumburl();
        final String imageName =
            thumbUrl.substring(thumbUrl.lastIndexOf("/") + 1).replace("_s.", "_b.");
        String filename = System.currentTimeMillis() + imageName;
        if (context instanceof Activity) {
            ExtKt.saveImageToGallery((Activity) context, bitmap, filename);
        }
    }

    /**
     * Asks for confirmation. Only confirming calls deletePhoto, and cancelling does nothing.
     */
    private void confirmDelete(View v) {
        RoomNavigator.showConfirmDialog(context, "确定", "取消", "是否确定删除", 1, new RoomNavigator.ConfirmListener() {
            @Override
            public void confirm(String et_wing) {
                deletePhoto();
            }

            @Override
            public void cancle() {

            }
        });
    }

    public void dismissDialog() {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void onShown() {

    }

    /**
     * Shows "current/total" with the current number coloured. For example, position 9 with 12
     * photos gives "10/12", with the first two characters coloured.
     */
    private void updateCounter() {
        int realCount = (albumType == 2 || albumType == 5) ? anchorPhotos.size() : photoUrls.size();
        int curPosition = position;
        SpannableStringBuilder digitSpan =
            new SpannableStringBuilder((curPosition + 1) + "/" + realCount);
        // 高亮当前页码
        digitSpan.setSpan(new ForegroundColorSpan(
                context.getResources().getColor(R.color.public_selece_textcolor)), 0,
            ("" + (curPosition + 1)).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        pageCounter.setText(digitSpan);
    }

    public void close() {
        closeWithAnimation();
    }

    /**
     * Chooses an exit. On the opened page it shrinks back to sourceImage. If a thumbnail exists
     * for the page and there are at least as many thumbnails as anchor photos, it shrinks to that
     * thumbnail; the URL constructors leave anchorPhotos empty, so only the thumbnail test counts
     * there. Otherwise it fades.
     */
    private void closeWithAnimation() {

        //重置标志位
        animating = false;
        if ((initialPosition == position)) {
            animateOutToOrigin();
        } else if (thumbnails.size() > position && thumbnails.size() >= anchorPhotos.size()) {
            animateOutToThumbnail();
        } else {
            fadeOut();
        }
    };

    /**
     * Finds the transform that makes the full-size transitionImage sit over sourceImage, then
     * animates from it to the identity. The formulas take the transition image's centre to be the
     * screen centre.
     */
    private void animateIn() {

        this.bitmapHeight = currentBitmap.getHeight();
        this.bitmapWidth = currentBitmap.getWidth();
        // A zero height would make every scale infinite or NaN, so 150 by 100 is used instead.
        if (bitmapHeight == 0) {
            bitmapHeight = 150;
            bitmapWidth = 100;
        }

        this.photoLocations = new ArrayList<>();
        this.photoExtras = new ArrayList<>();

        // Records where every thumbnail is now. animateOutToThumbnail later reads these by page
        // index.
        for (int i = 0; i < thumbnails.size(); i++) {
            int[] location = new int[2];
            thumbnails.get(i).getLocationOnScreen(location);

            photoLocations.add(location);

            Bundle info = RoomNavigator.getImageSize(thumbnails.get(i));
            photoExtras.add(info);
        }

        this.originLocation = new int[2];

        sourceImage.getLocationOnScreen(originLocation);

        float divideX = 1.0f * sourceImage.getWidth() / transitionImage.getWidth();

        float divideY = 1.0f * sourceImage.getHeight() / transitionImage.getHeight();

        int extraInset = AppGlobals.getScreenLongSide(context) - 80;

        float deltaX = 0;

        float deltaY = 0;

        // Example: short side 1080, source at x=100 and 200 wide gives 100 - 540 + 100 = -340. The
        // image starts 340 px left of centre.
        deltaX =
            originLocation[0] - AppGlobals.getScreenShortSide(context) / 2.0f + sourceImage.getWidth() / 2.0f;

        float scaleX = divideX;

        deltaY = originLocation[1] - (AppGlobals.getScreenLongSide(context) + 25) / 2.0f
            + sourceImage.getHeight() / 2.0f - topOffset;

        // The image is taken to fill the screen width, so its height is shortSide / bitmapWidth *
        // bitmapHeight. The long side minus 80 is divided by that height and scaled by divideY.
        float scaleY =
            extraInset / ((float) AppGlobals.getScreenShortSide(context) / bitmapWidth * bitmapHeight)
                * divideY;

        // When fitting the image to the inset height leaves it narrower than the screen, scaleX is
        // stretched to match. Example: a 1000x2000 bitmap with a 1840 inset gives 920 < 1080, so
        // scaleX is multiplied by about 1.174.
        if (extraInset / bitmapHeight * bitmapWidth < AppGlobals.getScreenShortSide(context)) {

            float divideTempX =
                AppGlobals.getScreenShortSide(context) / (extraInset / bitmapHeight * bitmapWidth);

            scaleX = scaleX * divideTempX;
        }

        Animator.AnimatorListener listener = new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            // The pager is built only here, after the entry animation has finished.
            @Override
            public void onAnimationEnd(Animator animation) {

                progressView.setVisibility(View.VISIBLE);
                setupView(switchView);

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            // Enters full-screen mode and shows the mask and transition image as the animation
            // starts.
            @Override
            public void onAnimationStart(Animator animation) {
                ((Activity) context).getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                maskView.setVisibility(View.VISIBLE);
                transitionImage.setVisibility(View.VISIBLE);
                animating = true;
            }

        };

        // A zero or negative width ratio falls back to 1, so the image is not animated to nothing
        // or mirrored.
        if (scaleX <= 0) {
            scaleX = 1;
        }

        try {
            AnimatorSet animSet = new AnimatorSet();

            AnimatorSet.Builder builder =
                animSet.play(ObjectAnimator.ofFloat(maskView, "alpha", 0, 1));

            LogUtil.log(TAG, "startMoveInside divideX--" + scaleX);

            // Each transform is added only if its value is finite. The mask alpha is always
            // animated.
            if (!Float.isNaN(scaleX) && !Float.isInfinite(scaleX)) {
                builder.with(ObjectAnimator.ofFloat(transitionImage, "scaleX", scaleX, 1));
            }

            LogUtil.log(TAG, "startMoveInside divideY--" + scaleY);

            if (!Float.isNaN(scaleY) && !Float.isInfinite(scaleY)) {
                builder.with(ObjectAnimator.ofFloat(transitionImage, "scaleY", scaleY, 1));
            }

            LogUtil.log(TAG, "startMoveInside deltaX--" + deltaX);

            if (!Float.isNaN(deltaX) && !Float.isInfinite(deltaX)) {
                builder.with(ObjectAnimator.ofFloat(transitionImage, "translationX", deltaX, 0));
            }

            LogUtil.log(TAG, "startMoveInside deltaY--" + deltaY);

            if (!Float.isNaN(deltaY) && !Float.isInfinite(deltaY)) {
                builder.with(ObjectAnimator.ofFloat(transitionImage, "translationY", deltaY, 0));
            }

            animSet.setDuration(300);
            animSet.setInterpolator(new DecelerateInterpolator());
            animSet.addListener(listener);
            animSet.start();
        } catch (Exception e) {
            LogUtil.log(TAG, "startMoveInside e" + e.getMessage());
        }
    }

    /**
     * Reads the platform's "config_showNavigationBar" boolean. The system property
     * "qemu.hw.mainkeys", read through reflection, overrides it: "1" means no bar and "0" means a
     * bar. Any other value, or a reflection failure, keeps the resource answer.
     */
    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavBar = id > 0 && resources.getBoolean(id);
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavBar = true;
            }
        } catch (Exception e) {

        }

        return hasNavBar;
    }

    /**
     * Shrinks the transition image onto the current page's thumbnail, using the position and size
     * bundle saved in animateIn, so animateIn must have run first. When the animation ends, the
     * overlay is cleared and onClosed is called.
     */
    private void animateOutToThumbnail() {
        progressView.setVisibility(View.INVISIBLE);
        layoutView.setVisibility(View.VISIBLE);
        switchView.setVisibility(View.INVISIBLE);
        AnimUtil.hideView(maskView);
        visibleFlag = false;
        //恢复显示状态栏
        WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
        // Removes the full-screen flag and the no-limits layout flag, so the status bar shows
        // again while the image shrinks.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((Activity) context).getWindow().setAttributes(attrs);
        ((Activity) context).getWindow()
            .clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        float divideX = 1.0f * photoExtras.get(position).getInt("image_width") / transitionImage.getWidth();

        float divideY = 1.0f * photoExtras.get(position).getInt("image_height") / transitionImage.getHeight();

        int extraInset = AppGlobals.getScreenLongSide(context) - 80;

        // Same centre-offset formula as entry, aimed at the thumbnail and shifted 10 px left.
        // scaleX is also reduced by 0.025.
        float deltaX = photoLocations.get(position)[0]
                - AppGlobals.getScreenShortSide(context) / 2.0f + thumbnails.get(position).getWidth() / 2.0f
                - 10;

        float scaleX = divideX - 0.025f;

        float deltaY = photoLocations.get(position)[1]
                - (AppGlobals.getScreenLongSide(context) + 25) / 2.0f + thumbnails.get(position).getHeight() / 2.0f
                - topOffset;

        float scaleY = extraInset / ((float) AppGlobals.getScreenShortSide(context) / bitmaps.get(position).getWidth() * bitmaps.get(position).getHeight()) * divideY;

        if ((float) extraInset / bitmaps.get(position).getHeight() * bitmaps.get(position).getWidth() < AppGlobals.getScreenShortSide(context)) {

            float divideTempX = AppGlobals.getScreenShortSide(context) / ((float) extraInset / bitmaps.get(position).getHeight() * bitmaps.get(position).getWidth());

            scaleX = scaleX * divideTempX;
        }

        // 全面屏或带导航栏时向下微调
        if ((float) AppGlobals.getScreenLongSide(context) / AppGlobals.getScreenShortSide(context) > 1.8 || hasNavigationBar(
            context)) {
            deltaY = deltaY + 45;
            LogUtil.print("全面屏微调");
        }

        AnimatorSet animSet = new AnimatorSet();

        AnimatorSet.Builder builder =
            animSet.play(ObjectAnimator.ofFloat(maskView, "alpha", 1, 0));

        LogUtil.log(TAG, "startMoveOutsideShree divideX--" + scaleX);

        if (!Float.isNaN(scaleX) && !Float.isInfinite(scaleX)) {
            builder.with(ObjectAnimator.ofFloat(transitionImage, "scaleX", 1, scaleX));
        }

        LogUtil.log(TAG, "startMoveOutsideShree divideY--" + scaleY);

        if (!Float.isNaN(scaleY) && !Float.isInfinite(scaleY)) {
            builder.with(ObjectAnimator.ofFloat(transitionImage, "scaleY", 1, scaleY));
        }

        LogUtil.log(TAG, "startMoveOutsideShree deltaX--" + deltaX);

        if (!Float.isNaN(deltaX) && !Float.isInfinite(deltaX)) {
            builder.with(ObjectAnimator.ofFloat(transitionImage, "translationX", 0, deltaX));
        }

        LogUtil.log(TAG, "startMoveOutsideShree deltaY--" + deltaY);

        if (!Float.isNaN(deltaY) && !Float.isInfinite(deltaY)) {
            builder.with(ObjectAnimator.ofFloat(transitionImage, "translationY", 0, deltaY));
        }

        animSet.setDuration(300);

        animSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                transitionImage.setVisibility(View.INVISIBLE);

                progressView.setVisibility(View.INVISIBLE);

                container.removeAllViews();

                onClosed();

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {

            }
        });

        animSet.setInterpolator(new DecelerateInterpolator());

        animSet.start();
    }

    public abstract void onClosed();

    /**
     * Shrinks the transition image back onto sourceImage with a ViewPropertyAnimator, starting
     * from the image's current transform. If transitionImage or originLocation is null it returns
     * early, and then no animation runs and onClosed is not called from here.
     */
    private void animateOutToOrigin() {

        if (transitionImage == null) {
            return;
        }

        if (null != progressView) {
            progressView.setVisibility(View.INVISIBLE);
        }

        if (null != layoutView) {
            layoutView.setVisibility(View.VISIBLE);
        }

        if (null != switchView) {
            switchView.setVisibility(View.INVISIBLE);
        }

        AnimUtil.hideView(maskView);
        visibleFlag = false;
        //恢复显示状态栏
        WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((Activity) context).getWindow().setAttributes(attrs);
        ((Activity) context).getWindow()
            .clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        float divideX = 1.0f * sourceImage.getWidth() / transitionImage.getWidth();

        float divideY = 1.0f * sourceImage.getHeight() / transitionImage.getHeight();

        int extraInset = AppGlobals.getScreenLongSide(context) - 80;

        if (originLocation == null) {
            return;
        }
        float deltaX = originLocation[0]
                - AppGlobals.getScreenShortSide(context) / 2.0f + sourceImage.getWidth() / 2.0f;

        // Uses the same scale and offset formulas as animateIn, but with the 0.025 width reduction
        // and the tall-screen 45 px shift that the thumbnail exit also applies.
        float scaleX = divideX - 0.025f;

        float deltaY = originLocation[1]
                - (AppGlobals.getScreenLongSide(context) + 25) / 2.0f + sourceImage.getHeight() / 2.0f
                - topOffset;

        float scaleY = extraInset / ((float) AppGlobals.getScreenShortSide(context) / bitmapWidth * bitmapHeight) * divideY;

        if (extraInset / bitmapHeight * bitmapWidth < AppGlobals.getScreenShortSide(context)) {

            float divideTempX = AppGlobals.getScreenShortSide(context) / (extraInset / bitmapHeight * bitmapWidth);

            scaleX = scaleX * divideTempX;
        }

        // 全面屏或带导航栏时向下微调
        if ((float) AppGlobals.getScreenLongSide(context) / AppGlobals.getScreenShortSide(context) > 1.8 || hasNavigationBar(
            context)) {
            deltaY = deltaY + 45;
            LogUtil.print("全面屏微调");
        }

        ViewPropertyAnimator animator = transitionImage.animate();

        animator.setDuration(300);

        animator.setInterpolator(new AccelerateInterpolator());

        LogUtil.log(TAG, "startMoveOutsideShree divideX--" + scaleX);

        if (!Float.isNaN(scaleX) && !Float.isInfinite(scaleX)) {
            animator.scaleX(scaleX);
        }

        LogUtil.log(TAG, "startMoveOutsideShree divideY--" + scaleY);

        if (!Float.isNaN(scaleY) && !Float.isInfinite(scaleY)) {
            animator.scaleY(scaleY);
        }

        LogUtil.log(TAG, "startMoveOutsideShree deltaX--" + deltaX);

        if (!Float.isNaN(deltaX) && !Float.isInfinite(deltaX)) {
            animator.translationX(deltaX);
        }

        LogUtil.log(TAG, "startMoveOutsideShree deltaY--" + deltaY);

        if (!Float.isNaN(deltaY) && !Float.isInfinite(deltaY)) {
            animator.translationY(deltaY);
        }

        animator.setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                transitionImage.setVisibility(View.INVISIBLE);

                progressView.setVisibility(View.INVISIBLE);

                container.removeAllViews();

                onClosed();

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {

            }
        }).start();
    }

    /**
     * Hides the transition image, restores the status bar and runs a 500 ms alpha fade on it. The
     * fade's end listener clears the container and calls onClosed.
     */
    private void fadeOut() {

        progressView.setVisibility(View.INVISIBLE);

        layoutView.setVisibility(View.VISIBLE);

        switchView.setVisibility(View.INVISIBLE);

        transitionImage.setVisibility(View.INVISIBLE);

        visibleFlag = false;

        //恢复显示状态栏
        WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((Activity) context).getWindow().setAttributes(attrs);
        ((Activity) context).getWindow()
            .clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        AnimUtil.hideView(maskView);

        AnimationSet animationSet = new AnimationSet(false);

        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animationSet.addAnimation(animation);

        animationSet.addAnimation(animation);

        animationSet.setFillAfter(true);

        animationSet.setDuration(500);

        transitionImage.startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                transitionImage.setVisibility(View.INVISIBLE);

                progressView.setVisibility(View.INVISIBLE);

                container.removeAllViews();

                onClosed();
            }
        });
    }

    /**
     * Swaps the visible layer from the transition image to the pager, but only while no close has
     * started.
     */
    private void showAlbum() {

        if (visibleFlag) {
            progressView.setVisibility(View.INVISIBLE);
            layoutView.setVisibility(View.INVISIBLE);
            switchView.setVisibility(View.VISIBLE);
            maskView.setVisibility(View.INVISIBLE);
        }
    }

}

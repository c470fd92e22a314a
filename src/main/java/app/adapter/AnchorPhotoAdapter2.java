/*
 * Shows a photo list as rows of three cells, with at least six rows; rows past the data are left
 * blank. getView binds the photos at indices position*3 to position*3+2 from the shared list and
 * hides cells that have no photo. In view mode, a tap on a photo of type 5 goes to
 * OnPhotoClickListener, and a tap on any other photo opens a PhotoAlbumUtils viewer over the
 * activity's root view. In select mode, a tap flips the photo's own select flag, keeps selectedIds
 * in step and reports the count. The context is cast to Activity, and to
 * TranslucentSubPageActivity when the viewer opens, so it must be one.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.AppGlobals;
import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.LogUtil;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.AnchorPhotoInfo;
import velnelio.m55lp.xizjl.common.util.PhotoAlbumUtils;

/**
 * 相册图片适配器
 */
public class AnchorPhotoAdapter2 extends BaseAdapter {

    /**
     * Used to inflate rows and load images, and cast to an Activity by closeAlbum and
     * openPhotoAlbum.
     */
    private Context context;
    /**
     * getCount never reports fewer rows than this, so a short album is padded with blank rows.
     */
    private final int minRowCount = 6;

    /**
     * Each photo carries its own select flag, and onPhotoClick changes it in place, so the
     * caller's list is changed too.
     */
    private ArrayList<AnchorPhotoInfo> photos;
    /**
     * Set once in the constructor. bindPhoto uses it as the height of each photo view.
     */
    private int itemSize = 0;//图片的边长
    /**
     * Holds every cell ImageView inflated so far, added three per new row and never removed. The
     * whole list is handed to the photo viewer.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
    private static boolean enabled = false;
    private ArrayList<String> photoUrls = new ArrayList<String>();
    /**
     * Not null only while a viewer opened by openPhotoAlbum is showing. Its onClosed sets it back
     * to null, and closeAlbum tests it.
     */
    private PhotoAlbumUtils photoAlbum;
    /**
     * Looked up from the activity on first open and cleared when the viewer closes.
     */
    private ViewGroup rootView;
    private String albumTitle;


    /**
     * 浏览照片模式
     */
    public static final int MODE_VIEW = 0;
    /**
     * 选择照片模式
     */
    public static final int MODE_SELECT = 1;
    /**
     * Chooses between browsing and toggling selection on tap, and whether the select icons show.
     */
    private int selectMode = MODE_VIEW;

    /**
     * Ids of the selected photos in the order they were tapped. onPhotoClick adds and removes them
     * alongside each photo's select flag.
     */
    private ArrayList<Long> selectedIds = new ArrayList<>();
    private AnchorInfo anchorInfo;
    private OnSelectCountListener selectListener;
    private OnPhotoClickListener photoClickListener;

    /**
     * mode is MODE_VIEW or MODE_SELECT. Both listeners are called without null checks, so each
     * must be set for the mode it serves.
     */
    public AnchorPhotoAdapter2(Context context, ArrayList<AnchorPhotoInfo> photos,
                       int mode, OnSelectCountListener listener,
                       String albumTitle, OnPhotoClickListener photoClickListener) {
        this.context = context;
        this.photos = photos;
        this.selectMode = mode;
        selectListener = listener;
        this.albumTitle = albumTitle;
        // A third of the screen's short side after 20dp of margins, using integer division. For
        // example, 1080px minus 60px (20dp at density 3) gives 1020 / 3 = 340px.
        itemSize = (AppGlobals.getScreenShortSide(context) - ClickGuard.dpToPx(context, 20.0F)) / 3;
        this.photoClickListener = photoClickListener;
    }

    @Override
    public int getCount() {
        // Rows are the photo count divided by three, rounded up, and never fewer than minRowCount.
        // So 7 photos give 3 rows, padded to 6. 20 photos give 7 rows. A null list gives 6.
        int count = 0;
        if (photos != null) {
            if (photos.size() % 3 == 0) {
                count = photos.size() / 3;
            } else {
                count = photos.size() / 3 + 1;
            }
        }
        if (count < minRowCount) {
            return minRowCount;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Rows are bound from photos by position, so no row object is returned.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new PhotoViewHolder();
            // Inflated with no parent, so the root layout params of the row are not taken from the
            // list.
            convertView = LayoutInflater.from(context).inflate(R.layout.anchor_pic, null);
            viewHolder.photoView1 = (ImageView) convertView.findViewById(R.id.anchor_iv1);
            viewHolder.photoView2 = (ImageView) convertView.findViewById(R.id.anchor_iv2);
            viewHolder.photoView3 = (ImageView) convertView.findViewById(R.id.anchor_iv3);

            // A cell view is registered only when its row is first inflated. Recycled rows reuse
            // views that are already in the list.
            imageViews.add(viewHolder.photoView1);
            imageViews.add(viewHolder.photoView2);
            imageViews.add(viewHolder.photoView3);

            viewHolder.deleteIcon1 = (ImageView) convertView.findViewById(R.id.photo_delete_iv_delete_icon1);
            viewHolder.deleteIcon2 = (ImageView) convertView.findViewById(R.id.photo_delete_iv_delete_icon2);
            viewHolder.deleteIcon3 = (ImageView) convertView.findViewById(R.id.photo_delete_iv_delete_icon3);
            viewHolder.photoLayout1 = (RelativeLayout) convertView.findViewById(R.id.anchor_ll1);
            viewHolder.photoLayout2 = (RelativeLayout) convertView.findViewById(R.id.anchor_ll2);
            viewHolder.photoLayout3 = (RelativeLayout) convertView.findViewById(R.id.anchor_ll3);

            viewHolder.secretLayout1 = (LinearLayout) convertView.findViewById(R.id.ll_secret_1);
            viewHolder.secretLayout2 = (LinearLayout) convertView.findViewById(R.id.ll_secret_2);
            viewHolder.secretLayout3 = (LinearLayout) convertView.findViewById(R.id.ll_secret_3);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PhotoViewHolder) convertView.getTag();
        }

        // A recycled row may have had cells hidden while showing an earlier position, so all three
        // are reset before binding.
        viewHolder.photoLayout1.setVisibility(View.VISIBLE);
        viewHolder.photoLayout2.setVisibility(View.VISIBLE);
        viewHolder.photoLayout3.setVisibility(View.VISIBLE);

        //批量删除照片时可见
        if (selectMode == MODE_SELECT) {
            setViewsVisible(true, viewHolder.deleteIcon1, viewHolder.deleteIcon2, viewHolder.deleteIcon3);
        } else {
            setViewsVisible(false, viewHolder.deleteIcon1, viewHolder.deleteIcon2, viewHolder.deleteIcon3);
        }
        // The whole row is made visible again here and hidden below when its first cell has no
        // photo. With 4 photos, row 2 starts at index 6 ≥ 4, so that padding row is kept but drawn
        // blank.
        convertView.setVisibility(View.VISIBLE);
        if (photos != null) {
            // Row 1, for example, shows indices 3, 4 and 5. Each cell is bound only when its index
            // is inside the list.
            if (photos.size() > (position * 3)) {
                viewHolder.photoLayout1.setVisibility(View.VISIBLE);
                bindPhoto(viewHolder.photoView1, (position * 3), viewHolder.deleteIcon1, viewHolder.secretLayout1,viewHolder);
            } else {
                viewHolder.photoLayout1.setVisibility(View.INVISIBLE);
                viewHolder.secretLayout1.setVisibility(View.GONE);
                convertView.setVisibility(View.INVISIBLE);
            }

            if (photos.size() > (position * 3 + 1)) {
                viewHolder.photoLayout2.setVisibility(View.VISIBLE);
                bindPhoto(viewHolder.photoView2, (position * 3 + 1), viewHolder.deleteIcon2, viewHolder.secretLayout2,viewHolder);
            } else {
                viewHolder.secretLayout2.setVisibility(View.GONE);
                viewHolder.photoLayout2.setVisibility(View.INVISIBLE);
            }

            if (photos.size() > (position * 3 + 2)) {
                viewHolder.photoLayout3.setVisibility(View.VISIBLE);
                bindPhoto(viewHolder.photoView3, (position * 3 + 2), viewHolder.deleteIcon3, viewHolder.secretLayout3,viewHolder);
            } else {
                viewHolder.photoLayout3.setVisibility(View.INVISIBLE);
                viewHolder.secretLayout3.setVisibility(View.GONE);
            }
        } else {
            convertView.setVisibility(View.INVISIBLE);
        }
        // The anonymous listeners below need a final reference to this row's holder.
        final PhotoViewHolder viewHolderFinal = viewHolder;
        // Listeners are set again on every bind, so a recycled view reports the position it shows
        // now. Taps on empty cells fall through the range check in onPhotoClick.
        viewHolder.photoView1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onPhotoClick((position * 3), viewHolderFinal.deleteIcon1, viewHolderFinal.photoView1);

            }
        });

        viewHolder.photoView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onPhotoClick((position * 3 + 1), viewHolderFinal.deleteIcon2, viewHolderFinal.photoView2);

            }
        });

        viewHolder.photoView3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onPhotoClick((position * 3 + 2), viewHolderFinal.deleteIcon3, viewHolderFinal.photoView3);

            }
        });
        return convertView;
    }

    /**
     * Called from a cell tap with the list index of that cell and the cell's select icon and photo
     * view.
     */
    public void onPhotoClick(int index, ImageView deleteIcon, ImageView photoView) {
        // An index past the end of the list is a blank cell, and the tap does nothing.
        if (photos.size() > index) {
            if (selectMode == MODE_VIEW) {
                // A photo of type 5 is never opened in the viewer. The tap is passed to the
                // listener.
                if (photos.get(index).getPhotoType() == 5) {
                    photoClickListener.onLockedClick();
                } else {
                    LogUtil.e("浏览图片跳转");
                    openPhotoAlbum(index, photoView);
                }
            } else {
                // Photos of type 5 are never selected. The tap only hides their icon, and their
                // flag and selectedIds stay as they are.
                if (photos.get(index).isSelect()) {
                    if (photos.get(index).getPhotoType() == 5) {
                        deleteIcon.setVisibility(View.GONE);
                    } else {
                        photos.get(index).setSelect(false);
                        setSelectIcon(false, deleteIcon);//切换选中状态
                        // Long.valueOf makes Java call remove(Object), which removes this id by
                        // value rather than by list position.
                        selectedIds.remove(Long.valueOf(photos.get(index).getId()));
                        deleteIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (photos.get(index).getPhotoType() == 5) {
                        deleteIcon.setVisibility(View.GONE);
                    } else {
                        photos.get(index).setSelect(true);//切换选中状态
                        setSelectIcon(true, deleteIcon);
                        selectedIds.add(Long.valueOf(photos.get(index).getId()));
                    }
                }
                // Reported after every tap in select mode, even a type-5 tap that changed nothing.
                selectListener.onSelectCountChanged(selectedIds.size());
            }
        }
    }

    /**
     * 打开浏览相册界面
     **/
    private void openPhotoAlbum(int index, ImageView view) {

        // The cast needs the context to be a TranslucentSubPageActivity. The value is kept until
        // onClosed clears it.
        if (rootView == null) {
            rootView = (ViewGroup) ((TranslucentSubPageActivity) context).getRootView();
        }

        // The viewer gets the tapped view, all registered cell views, the start index and the
        // photo list. onClosed resets both fields, so the next tap opens a fresh viewer and
        // closeAlbum finishes the activity again.
        photoAlbum = new PhotoAlbumUtils(view, imageViews, rootView, context, index, photos, 2, albumTitle) {
            @Override
            public void onClosed() {
                rootView = null;
                photoAlbum = null;
            }
        };

    }

    /**
     * 关闭相册浏览界面，未打开时结束页面
     **/
    public void closeAlbum() {
        // If a viewer is open it is closed, and the activity stays. Otherwise the activity is
        // finished, unless it is already finishing.
        if (photoAlbum != null) {
            photoAlbum.close();
        } else {
            if(((Activity) context).isFinishing()){
                return ;
            }
            ((Activity) context).finish();
        }
    }

    /**
     * Returns the adapter's own list, so the caller sees changes made by later taps.
     */
    public ArrayList<Long> getSelectedIds() {
        return selectedIds;
    }

    /****
     * 照片绑定
     *
     * @param view
     *            照片
     * @param index
     *            数组下标
     * @param selectImageView  删除图标
     * @param secretLayout     加密布局
     **/

    private void bindPhoto(ImageView view, int index, ImageView selectImageView, LinearLayout secretLayout,PhotoViewHolder viewHolder) {
        // Only the height is set here. The width comes from the row layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = itemSize;
        view.setLayoutParams(params);

        if (photos.get(index).getPhotoType() == 5) {
            secretLayout.setVisibility(View.VISIBLE);
            // The glide_tag holds the URL last loaded into this view, so a recycled view that
            // already shows this thumbnail is not loaded again. Type-5 photos load through
            // ImageLoader with a fading placeholder after the plain tag is cleared.
            if (view.getTag(R.id.glide_tag) == null ||
                    !view.getTag(R.id.glide_tag).equals(photos.get(index).getPhotothumburl())) {
                view.setTag(null);
                ImageLoader.loadWithFadePlaceholder(context, photos.get(index).getPhotothumburl(), view);
                view.setTag(R.id.glide_tag, photos.get(index).getPhotothumburl());
            }
            // Type-5 photos never show a select icon, in either mode.
            selectImageView.setVisibility(View.GONE);
        } else {

            if (view.getTag(R.id.glide_tag) == null ||
                    !view.getTag(R.id.glide_tag).equals(photos.get(index).getPhotothumburl())) {
                ZalvoTiaApplication.loadImage(context, view, photos.get(index).getPhotothumburl());
                view.setTag(R.id.glide_tag, photos.get(index).getPhotothumburl());
            }
            // The icon follows the photo's stored flag, so a recycled row shows the right state.
            setSelectIcon(photos.get(index).isSelect(), selectImageView);

            secretLayout.setVisibility(View.GONE);
            // In view mode the icon keeps the invisible state that getView already set.
            if (selectMode == MODE_SELECT) {
                selectImageView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 照片view集合
     **/
    public class PhotoViewHolder {

        /**
         * 图片
         */
        public ImageView photoView1, photoView2, photoView3;

        public ImageView deleteIcon1, deleteIcon2, deleteIcon3, extraIcon1, extraIcon2, extraIcon3;
        public RelativeLayout photoLayout1, photoLayout2, photoLayout3;
        public LinearLayout secretLayout1, secretLayout2, secretLayout3;
    }

    /**
     * 设置多个view同时可见或隐藏
     *
     * @param visible 是否可见
     * @param views   View集合
     */
    public void setViewsVisible(boolean visible, View... views) {
        // Hidden views are made INVISIBLE, not GONE, so they still take up their space in the row.
        if (visible) {
            for (int i = 0; i < views.length; i++) {
                views[i].setVisibility(View.VISIBLE);
            }
        } else {
            for (int i = 0; i < views.length; i++) {
                views[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AnchorPhotoAdapter2.enabled = enabled;
    }

    public void setAnchorInfo(AnchorInfo info) {
        anchorInfo = info;
    }

    /**
     * Only the field changes here. Rows already on screen keep their icons until they are bound
     * again.
     */
    public void setMode(int mode) {
        selectMode = mode;
    }

    /**
     * Shows the selected or unselected picture on the given icon view.
     */
    public void setSelectIcon(boolean select, ImageView iv) {
        if (select) {
            iv.setImageResource(R.drawable.photo_select_pic);
        } else {
            iv.setImageResource(R.drawable.photo_unselect_pic);
        }
    }

    /**
     * Receives the number of selected photos after each tap in select mode.
     */
    public interface OnSelectCountListener {
        void onSelectCountChanged(int selCount);
    }

    /**
     * Receives taps on photos of type 5 in view mode.
     */
    public interface OnPhotoClickListener {
        void onLockedClick();
    }

}

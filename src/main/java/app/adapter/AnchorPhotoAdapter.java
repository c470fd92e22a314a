/*
 * Lays out a gallery as list rows of three photo cells and pads it to at least six rows. It routes
 * each tap either to an album browser or to toggling a selection. getView binds a row's three
 * containers and attaches click listeners that pass the flat index position*3+i to onPhotoClick.
 * In select mode, onPhotoClick flips the photo's own select flag, keeps selectedIds in step and
 * reports the new count to the SelectCountListener. The photos list is the caller's own list
 * object, so selection changes are visible to the caller. photoFlag is static and therefore shared
 * by every instance.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.AppGlobals;
import app.util.ClickGuard;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AlbumBrowerActivity;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.AnchorPhotoInfo;

/**
 * Displays the Anchor Module's photo gallery
 */

public class AnchorPhotoAdapter extends BaseAdapter {
    /**
     * Must be an Activity: openAlbum casts it to call overridePendingTransition, and any other
     * Context type throws ClassCastException there.
     */
    private Context context = null;
    private final int minRowCount = 6;
    private ArrayList<AnchorPhotoInfo> photos;
    private String uid;
    public static final int MODE_BROWSE = 0;
    public static final int MODE_SELECT = 1;
    private int itemWidth = 0;
    private int mode = MODE_BROWSE;
    /**
     * Ids of the photos currently selected in MODE_SELECT, kept in tap order; its size is what the
     * select listener receives.
     */
    private ArrayList<Long> selectedIds = new ArrayList<>();
    private SelectCountListener selectListener;
    private AddPhotoListener addListener;
    /**
     * Static, so one value is shared across all adapters and outlives any single instance; it
     * changes only through setPhotoFlag.
     */
    private static boolean photoFlag = false;
    private AnchorInfo anchorInfo;

    public static boolean getPhotoFlag() {
        return photoFlag;
    }

    public static void setPhotoFlag(boolean f) {
        photoFlag = f;
    }

    public interface SelectCountListener {
        void onSelectCountChanged(int size);
    }

    public interface AddPhotoListener {
        void onAddClick();
    }

    /**
     * Starts the album browser at the tapped index and passes the whole photo list so the browser
     * can page through it; both "eId" and "owerId" carry the tapped photo's id. The zoom_in
     * transition is applied after startActivity so that it affects the entrance of the new
     * activity.
     */
    private void openAlbum(int index) {
        Intent addPhotoIntent = new Intent(this.context, AlbumBrowerActivity.class);
        addPhotoIntent.putExtra("uid", this.uid);
        addPhotoIntent.putExtra("curPosition", index);
        addPhotoIntent.putExtra("dynamicType", 2);
        addPhotoIntent.putExtra("eId", this.photos.get(index).getId());
        addPhotoIntent.putExtra("owerId", this.photos.get(index).getId());
        addPhotoIntent.putExtra("datas", this.photos);
        this.context.startActivity(addPhotoIntent);
        ((Activity) this.context).overridePendingTransition(R.anim.zoom_in, 0);
    }

    /**
     * Taps on padding cells, whose index is at or beyond photos.size(), are ignored. Photo type 5
     * acts as an add entry: in browse mode it calls addListener instead of opening the album, and
     * in select mode it can never be selected and its icon is hidden. Whichever listener a path
     * reaches must be non-null.
     */
    public void onPhotoClick(int position, ImageView imageView) {
        if (this.photos.size() > position) {
            if (this.mode == MODE_BROWSE) {
                if (this.photos.get(position).getPhotoType() == 5) {
                    this.addListener.onAddClick();
                } else {
                    openAlbum(position);
                }
            } else {
                // In select mode the count is reported after every tap, even a tap on a type 5
                // entry that changed nothing.
                if (this.photos.get(position).isSelect()) {
                    if (this.photos.get(position).getPhotoType() == 5) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        this.photos.get(position).setSelect(false);
                        setSelectIcon(false, imageView);
                        // Long.valueOf forces List.remove(Object), so the id value is removed and
                        // not the element at an index equal to the id.
                        this.selectedIds.remove(Long.valueOf(this.photos.get(position).getId()));
                        imageView.setVisibility(View.VISIBLE);
                    }
                } else if (this.photos.get(position).getPhotoType() == 5) {
                    imageView.setVisibility(View.GONE);
                } else {
                    this.photos.get(position).setSelect(true);
                    setSelectIcon(true, imageView);
                    this.selectedIds.add(Long.valueOf(this.photos.get(position).getId()));
                }

                this.selectListener.onSelectCountChanged(this.selectedIds.size());
            }
        }

    }

    public void setAnchorInfo(AnchorInfo anchorInfo) {
        this.anchorInfo = anchorInfo;
    }

    /**
     * With true, every view becomes VISIBLE. With false, every view becomes INVISIBLE, which
     * unlike GONE keeps its space in the row. An empty varargs array changes nothing.
     */
    public void setViewsVisible(boolean isVisible, View... views) {
        int i;
        if (isVisible) {
            i = 0;

            while (true) {
                if (i >= views.length) {
                    return;
                }

                views[i].setVisibility(View.VISIBLE);
                ++i;
            }
        }

        for (i = 0; i < views.length; ++i) {
            views[i].setVisibility(View.INVISIBLE);
        }

    }

    public AnchorPhotoAdapter(Context context, ArrayList<AnchorPhotoInfo> photos, int mode, SelectCountListener listener, String uid, AddPhotoListener addListener) {
        this.context = context;
        this.photos = photos;
        this.mode = mode;
        this.selectListener = listener;
        this.uid = uid;
        // A third of the screen's short side after 20dp of margin. For example, a 1080 px short
        // side at density 3 gives (1080 - 60) / 3 = 340 px.
        this.itemWidth = (AppGlobals.getScreenShortSide(context) - ClickGuard.dpToPx(context, 20.0F)) / 3;
        this.addListener = addListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getCount() {
        // three photos per row, at least six rows
        int count = 0;
        if (this.photos != null) {
            // A ceiling division by 3. For example, 7 photos give 7/3 + 1 = 3 rows and are raised
            // to 6, while 20 photos give 7 rows. A null list yields six empty rows.
            count = this.photos.size() % 3 == 0 ? this.photos.size() / 3 : this.photos.size() / 3 + 1;
        }

        return count >= 6 ? count : 6;
    }

    /**
     * Every row reports null as its item, because a row spans up to three photos.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * The holder is built once per inflated row and stored as its tag; recycled rows fetch it
     * back. Every visibility is then reset, because a recycled row may still carry the state of
     * the position it last showed.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnchorPhotoAdapter.PhotoViewHolder holder = null;
        View rowView;
        if (convertView == null) {
            holder = new AnchorPhotoAdapter.PhotoViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.anchor_pic, null);
            holder.photo1 = (ImageView) convertView.findViewById(R.id.anchor_iv1);
            holder.photo2 = (ImageView) convertView.findViewById(R.id.anchor_iv2);
            holder.photo3 = (ImageView) convertView.findViewById(R.id.anchor_iv3);
            holder.deleteIcon1 = (ImageView) convertView.findViewById(R.id.photo_delete_iv_delete_icon1);
            holder.deleteIcon2 = (ImageView) convertView.findViewById(R.id.photo_delete_iv_delete_icon2);
            holder.deleteIcon3 = (ImageView) convertView.findViewById(R.id.photo_delete_iv_delete_icon3);
            holder.container1 = (RelativeLayout) convertView.findViewById(R.id.anchor_ll1);
            holder.container2 = (RelativeLayout) convertView.findViewById(R.id.anchor_ll2);
            holder.container3 = (RelativeLayout) convertView.findViewById(R.id.anchor_ll3);
            convertView.setTag(holder);
            rowView = convertView;
        } else {
            holder = (AnchorPhotoAdapter.PhotoViewHolder) convertView.getTag();
            rowView = convertView;
        }

        final AnchorPhotoAdapter.PhotoViewHolder finalHolder = holder;
        holder.container1.setVisibility(View.VISIBLE);
        holder.container2.setVisibility(View.VISIBLE);
        holder.container3.setVisibility(View.VISIBLE);
        // The three icons are made visible first, and then only cells that have a photo get their
        // selected or unselected image. Icons in empty cells keep their last image, but their
        // containers are hidden below.
        if (this.mode == MODE_SELECT) {
            setViewsVisible(true, holder.deleteIcon1, holder.deleteIcon2, holder.deleteIcon3);
            ImageView[] icons = {holder.deleteIcon1, holder.deleteIcon2, holder.deleteIcon3};
            for (int i = 0; this.photos != null && i < icons.length; ++i) {
                if (this.photos.size() > position * 3 + i) {
                    setSelectIcon(this.photos.get(position * 3 + i).isSelect(), icons[i]);
                }
            }
        } else {
            setViewsVisible(false, holder.deleteIcon1, holder.deleteIcon2, holder.deleteIcon3);
        }

        rowView.setVisibility(View.VISIBLE);
        // If a row's first cell has no photo, the whole row is made invisible; otherwise only the
        // missing cells are. With 7 photos, row 2 shows cell 6 and hides cells 7 and 8, and row 3
        // (index 9 > 7) is invisible.
        if (this.photos != null) {
            if (this.photos.size() > position * 3) {
                holder.container1.setVisibility(View.VISIBLE);
            } else {
                holder.container1.setVisibility(View.INVISIBLE);
                rowView.setVisibility(View.INVISIBLE);
            }

            if (this.photos.size() > position * 3 + 1) {
                holder.container2.setVisibility(View.VISIBLE);
            } else {
                holder.container2.setVisibility(View.INVISIBLE);
            }

            if (this.photos.size() > position * 3 + 2) {
                holder.container3.setVisibility(View.VISIBLE);
            } else {
                holder.container3.setVisibility(View.INVISIBLE);
            }
        } else {
            rowView.setVisibility(View.INVISIBLE);
        }

        // Listeners are reattached on every bind so that the captured position matches the row now
        // shown. The cell's delete icon is passed in as the selection indicator.
        holder.photo1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnchorPhotoAdapter.this.onPhotoClick(position * 3, finalHolder.deleteIcon1);
            }
        });
        holder.photo2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnchorPhotoAdapter.this.onPhotoClick(position * 3 + 1, finalHolder.deleteIcon2);
            }
        });
        holder.photo3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnchorPhotoAdapter.this.onPhotoClick(position * 3 + 2, finalHolder.deleteIcon3);
            }
        });
        return rowView;
    }

    /**
     * Shows the selected or unselected drawable on the given indicator.
     */
    public void setSelectIcon(boolean isSelect, ImageView imageView) {
        if (isSelect) {
            imageView.setImageResource(R.drawable.photo_select_pic);
        } else {
            imageView.setImageResource(R.drawable.photo_unselect_pic);
        }

    }

    /**
     * Holds one row's three photo cells, each with its selection icon and container, indexed 1 to
     * 3 left to right.
     */
    public class PhotoViewHolder {
        public ImageView photo1;
        public ImageView photo2;
        public ImageView photo3;
        public ImageView deleteIcon1;
        public ImageView deleteIcon2;
        public ImageView deleteIcon3;
        public RelativeLayout container1;
        public RelativeLayout container2;
        public RelativeLayout container3;

        public PhotoViewHolder() {
        }
    }
}

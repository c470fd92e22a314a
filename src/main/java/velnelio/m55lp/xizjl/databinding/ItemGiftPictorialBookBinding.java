/*
 * Exposes the ten child views of a gift pictorial-book item inside a ConstraintLayout root, among
 * them a constraint Group, a ProgressBar and an SVGAImageView from the SVGA player library.
 * inflate builds the tree from R.layout.item_gift_pictorial_book and passes it to bind. bind looks
 * up each id, checks it for null and only then builds the holder. Every field is final and
 * non-null once an instance exists.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

public final class ItemGiftPictorialBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper, not a container. Its visibility and elevation are
   * applied to the views it references, so toggling this field affects several views at once.
   */
  @NonNull
  public final Group gpGiftPictorialTimeLimited;

  @NonNull
  public final ImageView ivGiftPictorialBookItem;

  @NonNull
  public final ImageView ivGiftPictorialDetailListLine3;

  @NonNull
  public final ImageView ivGiftPictorialTimeLimited;

  @NonNull
  public final ProgressBar progressBarGiftPictorialCollectItem;

  @NonNull
  public final SVGAImageView svgItem;

  @NonNull
  public final TextView tvGiftPictorialBookItemNum;

  /**
   * Typed ImageView, unlike the TextView tvGiftPictorialBookItemTime2 beside it. Callers must
   * treat it as an image, and bind only accepts an ImageView under this id.
   */
  @NonNull
  public final ImageView tvGiftPictorialBookItemTime;

  @NonNull
  public final TextView tvGiftPictorialBookItemTime2;

  @NonNull
  public final TextView tvGiftPictorialTimeLimited;

  private ItemGiftPictorialBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpGiftPictorialTimeLimited, @NonNull ImageView ivGiftPictorialBookItem,
      @NonNull ImageView ivGiftPictorialDetailListLine3,
      @NonNull ImageView ivGiftPictorialTimeLimited,
      @NonNull ProgressBar progressBarGiftPictorialCollectItem, @NonNull SVGAImageView svgItem,
      @NonNull TextView tvGiftPictorialBookItemNum, @NonNull ImageView tvGiftPictorialBookItemTime,
      @NonNull TextView tvGiftPictorialBookItemTime2,
      @NonNull TextView tvGiftPictorialTimeLimited) {
    this.rootView = rootView;
    this.gpGiftPictorialTimeLimited = gpGiftPictorialTimeLimited;
    this.ivGiftPictorialBookItem = ivGiftPictorialBookItem;
    this.ivGiftPictorialDetailListLine3 = ivGiftPictorialDetailListLine3;
    this.ivGiftPictorialTimeLimited = ivGiftPictorialTimeLimited;
    this.progressBarGiftPictorialCollectItem = progressBarGiftPictorialCollectItem;
    this.svgItem = svgItem;
    this.tvGiftPictorialBookItemNum = tvGiftPictorialBookItemNum;
    this.tvGiftPictorialBookItemTime = tvGiftPictorialBookItemTime;
    this.tvGiftPictorialBookItemTime2 = tvGiftPictorialBookItemTime2;
    this.tvGiftPictorialTimeLimited = tvGiftPictorialTimeLimited;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPictorialBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPictorialBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the ConstraintLayout root itself is returned. An
    // attach request is then carried out with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_pictorial_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPictorialBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in field order and stop at the first null. If both svg_item and
    // tv_gift_pictorial_time_limited are missing, only svg_item is reported.
    missingId: {
      id = R.id.gp_gift_pictorial_time_limited;
      Group gpGiftPictorialTimeLimited = rootView.findViewById(id);
      if (gpGiftPictorialTimeLimited == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_book_item;
      ImageView ivGiftPictorialBookItem = rootView.findViewById(id);
      if (ivGiftPictorialBookItem == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_detail_list_line3;
      ImageView ivGiftPictorialDetailListLine3 = rootView.findViewById(id);
      if (ivGiftPictorialDetailListLine3 == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_time_limited;
      ImageView ivGiftPictorialTimeLimited = rootView.findViewById(id);
      if (ivGiftPictorialTimeLimited == null) {
        break missingId;
      }

      id = R.id.progress_bar_gift_pictorial_collect_item;
      ProgressBar progressBarGiftPictorialCollectItem = rootView.findViewById(id);
      if (progressBarGiftPictorialCollectItem == null) {
        break missingId;
      }

      id = R.id.svg_item;
      // The assignment casts to SVGAImageView; if this id holds a plain ImageView, it throws
      // ClassCastException rather than reaching this check.
      SVGAImageView svgItem = rootView.findViewById(id);
      if (svgItem == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_book_item_num;
      TextView tvGiftPictorialBookItemNum = rootView.findViewById(id);
      if (tvGiftPictorialBookItemNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_book_item_time;
      // Assigned as ImageView, so a TextView under this id throws ClassCastException here.
      ImageView tvGiftPictorialBookItemTime = rootView.findViewById(id);
      if (tvGiftPictorialBookItemTime == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_book_item_time2;
      TextView tvGiftPictorialBookItemTime2 = rootView.findViewById(id);
      if (tvGiftPictorialBookItemTime2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_time_limited;
      TextView tvGiftPictorialTimeLimited = rootView.findViewById(id);
      if (tvGiftPictorialTimeLimited == null) {
        break missingId;
      }

      // All ten references are non-null here, and the root cast requires the layout's top view to
      // be a ConstraintLayout.
      return new ItemGiftPictorialBookBinding((ConstraintLayout) rootView,
          gpGiftPictorialTimeLimited, ivGiftPictorialBookItem, ivGiftPictorialDetailListLine3,
          ivGiftPictorialTimeLimited, progressBarGiftPictorialCollectItem, svgItem,
          tvGiftPictorialBookItemNum, tvGiftPictorialBookItemTime, tvGiftPictorialBookItemTime2,
          tvGiftPictorialTimeLimited);
    }
    // getResourceName turns the integer id back into a name of the form package:id/svg_item for
    // the message. If the id is unknown to these resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_gift_pictorial_book_replace layout, each
 * looked up once by ID. inflate creates the tree from that layout, attaches it to a parent only
 * when asked, and hands the root to bind. bind checks each ID below the root in a fixed order
 * before calling the private constructor. If any ID is absent, bind throws with the name of the
 * first one missing, so a returned binding never has a null field, following the same lookup and
 * failure path as the detail binding.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RoundedCornerProgressBar;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

/**
 * The private constructor leaves bind as the only way to create an instance; fields are final and
 * point into a single view tree.
 */
public final class FragmentGiftPictorialBookReplaceBinding implements ViewBinding {
  /**
   * Same object as consGiftPictorialParent, kept separately so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout consGiftPictorialParent;

  @NonNull
  public final RoundConstraintLayout csGiftPictorialDetail;

  @NonNull
  public final Group gpNoData;

  @NonNull
  public final ImageView ivGiftPictorialNoData;

  @NonNull
  public final ImageView ivGiftPictorialReplaceGift;

  /**
   * Uses the same ID name as the ProgressBar in the detail layout, but here bind casts to
   * RoundedCornerProgressBar, so this layout must hold that class under the ID.
   */
  @NonNull
  public final RoundedCornerProgressBar progressBarGiftPictorialDetail;

  @NonNull
  public final RecyclerView rcGiftPictorialReplaceList;

  @NonNull
  public final TextView tvGiftPictorialBookCancel;

  @NonNull
  public final TextView tvGiftPictorialBookComplete;

  @NonNull
  public final TextView tvGiftPictorialBookLevel;

  @NonNull
  public final TextView tvGiftPictorialBookLevelNum;

  @NonNull
  public final TextView tvGiftPictorialBookTitle;

  @NonNull
  public final TextView tvGiftPictorialNoData;

  @NonNull
  public final TextView tvGiftPictorialReplaceGiftName;

  @NonNull
  public final TextView tvGiftPictorialReplaceIntegralNum;

  @NonNull
  public final TextView tvGiftPictorialReplaceNum;

  @NonNull
  public final TextView tvGiftPictorialReplaceSendNum;

  @NonNull
  public final TextView tvGiftPictorialStatus;

  /**
   * Pure assignment, with arguments already checked in bind. Many are TextViews in a row, so a
   * reordering in the call at the end of bind would compile yet bind the wrong text fields.
   */
  private FragmentGiftPictorialBookReplaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consGiftPictorialParent,
      @NonNull RoundConstraintLayout csGiftPictorialDetail, @NonNull Group gpNoData,
      @NonNull ImageView ivGiftPictorialNoData, @NonNull ImageView ivGiftPictorialReplaceGift,
      @NonNull RoundedCornerProgressBar progressBarGiftPictorialDetail,
      @NonNull RecyclerView rcGiftPictorialReplaceList,
      @NonNull TextView tvGiftPictorialBookCancel,
      @NonNull TextView tvGiftPictorialBookComplete, @NonNull TextView tvGiftPictorialBookLevel,
      @NonNull TextView tvGiftPictorialBookLevelNum, @NonNull TextView tvGiftPictorialBookTitle,
      @NonNull TextView tvGiftPictorialNoData, @NonNull TextView tvGiftPictorialReplaceGiftName,
      @NonNull TextView tvGiftPictorialReplaceIntegralNum,
      @NonNull TextView tvGiftPictorialReplaceNum,
      @NonNull TextView tvGiftPictorialReplaceSendNum, @NonNull TextView tvGiftPictorialStatus) {
    this.rootView = rootView;
    this.consGiftPictorialParent = consGiftPictorialParent;
    this.csGiftPictorialDetail = csGiftPictorialDetail;
    this.gpNoData = gpNoData;
    this.ivGiftPictorialNoData = ivGiftPictorialNoData;
    this.ivGiftPictorialReplaceGift = ivGiftPictorialReplaceGift;
    this.progressBarGiftPictorialDetail = progressBarGiftPictorialDetail;
    this.rcGiftPictorialReplaceList = rcGiftPictorialReplaceList;
    this.tvGiftPictorialBookCancel = tvGiftPictorialBookCancel;
    this.tvGiftPictorialBookComplete = tvGiftPictorialBookComplete;
    this.tvGiftPictorialBookLevel = tvGiftPictorialBookLevel;
    this.tvGiftPictorialBookLevelNum = tvGiftPictorialBookLevelNum;
    this.tvGiftPictorialBookTitle = tvGiftPictorialBookTitle;
    this.tvGiftPictorialNoData = tvGiftPictorialNoData;
    this.tvGiftPictorialReplaceGiftName = tvGiftPictorialReplaceGiftName;
    this.tvGiftPictorialReplaceIntegralNum = tvGiftPictorialReplaceIntegralNum;
    this.tvGiftPictorialReplaceNum = tvGiftPictorialReplaceNum;
    this.tvGiftPictorialReplaceSendNum = tvGiftPictorialReplaceSendNum;
    this.tvGiftPictorialStatus = tvGiftPictorialStatus;
  }

  /**
   * Returns the root given to bind, as required by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the inflater gets no parent to build the root's layout parameters for, and nothing
   * is attached.
   */
  @NonNull
  public static FragmentGiftPictorialBookReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftPictorialBookReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attaching is left to the flag check below
    // instead of to the inflater.
    View root = inflater.inflate(R.layout.fragment_gift_pictorial_book_replace, parent, false);
    // A true flag dereferences parent, so it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a ConstraintLayout; the first cast below throws ClassCastException
   * otherwise, before any ID lookup.
   */
  @NonNull
  public static FragmentGiftPictorialBookReplaceBinding bind(@NonNull View rootView) {
    ConstraintLayout consGiftPictorialParent = (ConstraintLayout) rootView;
    int id;
    // Each step stores its ID before the lookup and breaks on null, so leaving the block early
    // keeps the failing ID in id; passing every check reaches the return inside.
    missingId: {
      id = R.id.cs_gift_pictorial_detail;
      // A view of another class under this ID fails with ClassCastException at the cast, not on
      // the missing-ID path.
      RoundConstraintLayout csGiftPictorialDetail = (RoundConstraintLayout) rootView.findViewById(id);
      if (csGiftPictorialDetail == null) {
        break missingId;
      }

      id = R.id.gp_no_data;
      Group gpNoData = (Group) rootView.findViewById(id);
      if (gpNoData == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_no_data;
      ImageView ivGiftPictorialNoData = (ImageView) rootView.findViewById(id);
      if (ivGiftPictorialNoData == null) {
        break missingId;
      }

      id = R.id.iv_gift_pictorial_replace_gift;
      ImageView ivGiftPictorialReplaceGift = (ImageView) rootView.findViewById(id);
      if (ivGiftPictorialReplaceGift == null) {
        break missingId;
      }

      id = R.id.progress_bar_gift_pictorial_detail;
      RoundedCornerProgressBar progressBarGiftPictorialDetail = (RoundedCornerProgressBar) rootView.findViewById(id);
      if (progressBarGiftPictorialDetail == null) {
        break missingId;
      }

      id = R.id.rc_gift_pictorial_replace_list;
      RecyclerView rcGiftPictorialReplaceList = (RecyclerView) rootView.findViewById(id);
      if (rcGiftPictorialReplaceList == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_book_cancel;
      TextView tvGiftPictorialBookCancel = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialBookCancel == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_book_complete;
      TextView tvGiftPictorialBookComplete = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialBookComplete == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_book_level;
      TextView tvGiftPictorialBookLevel = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialBookLevel == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_book_level_num;
      TextView tvGiftPictorialBookLevelNum = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialBookLevelNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_book_title;
      TextView tvGiftPictorialBookTitle = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_no_data;
      TextView tvGiftPictorialNoData = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialNoData == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_replace_gift_name;
      TextView tvGiftPictorialReplaceGiftName = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialReplaceGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_replace_integral_num;
      TextView tvGiftPictorialReplaceIntegralNum = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialReplaceIntegralNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_replace_num;
      TextView tvGiftPictorialReplaceNum = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialReplaceNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_pictorial_replace_send_num;
      TextView tvGiftPictorialReplaceSendNum = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialReplaceSendNum == null) {
        break missingId;
      }

      // Last lookup: with all IDs present, control reaches the return and never the exception code
      // below.
      id = R.id.tv_gift_pictorial_status;
      TextView tvGiftPictorialStatus = (TextView) rootView.findViewById(id);
      if (tvGiftPictorialStatus == null) {
        break missingId;
      }

      // The root appears both as the private rootView and as consGiftPictorialParent, cast from
      // the same object.
      return new FragmentGiftPictorialBookReplaceBinding((ConstraintLayout) rootView,
          consGiftPictorialParent, csGiftPictorialDetail, gpNoData, ivGiftPictorialNoData,
          ivGiftPictorialReplaceGift, progressBarGiftPictorialDetail, rcGiftPictorialReplaceList,
          tvGiftPictorialBookCancel, tvGiftPictorialBookComplete, tvGiftPictorialBookLevel,
          tvGiftPictorialBookLevelNum, tvGiftPictorialBookTitle, tvGiftPictorialNoData,
          tvGiftPictorialReplaceGiftName, tvGiftPictorialReplaceIntegralNum,
          tvGiftPictorialReplaceNum, tvGiftPictorialReplaceSendNum, tvGiftPictorialStatus);
    }
    // Only reached by a break. If, say, tv_gift_pictorial_no_data is absent, the earlier lookups
    // succeed, id is left at R.id.tv_gift_pictorial_no_data, and getResourceName gives a name of
    // the form package:id/tv_gift_pictorial_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers get either a complete binding or this NullPointerException,
    // whose message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

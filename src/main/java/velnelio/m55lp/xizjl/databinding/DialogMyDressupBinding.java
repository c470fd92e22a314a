/*
 * Maps the dialog_my_dressup layout onto ten typed child fields plus its root, several of them
 * custom view classes from this app. inflate builds the layout and passes its root to bind. bind
 * resolves the children in a fixed order and either returns a binding whose fields are all
 * non-null or throws naming the first id it could not find. Each field's type must match the class
 * the layout declares under that id, because the generic findViewById result is cast to the
 * variable's type. The top element must be a ConstraintLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView;
import velnelio.m55lp.xizjl.view.DressUpFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogMyDressupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DressUpFrameView clDressupContainer;

  @NonNull
  public final RoundConstraintLayout dressdialpgLlTop;

  @NonNull
  public final TextView tvDressFreeTimeRemain;

  @NonNull
  public final RoundTextView tvDressupBuy;

  @NonNull
  public final TextView tvDressupDesc;

  @NonNull
  public final TextView tvDressupName;

  @NonNull
  public final RoundTextView tvDressupState;

  @NonNull
  public final TextView tvDressupTimeRemain;

  @NonNull
  public final LiveRoomGiftView videoDressUpAnim;

  /**
   * Declared as plain View, so the element at view_placeholder can be of any view class.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Private; instances come only from bind, after every argument has been found.
   */
  private DialogMyDressupBinding(@NonNull ConstraintLayout rootView,
      @NonNull DressUpFrameView clDressupContainer,
      @NonNull RoundConstraintLayout dressdialpgLlTop, @NonNull TextView tvDressFreeTimeRemain,
      @NonNull RoundTextView tvDressupBuy, @NonNull TextView tvDressupDesc,
      @NonNull TextView tvDressupName, @NonNull RoundTextView tvDressupState,
      @NonNull TextView tvDressupTimeRemain, @NonNull LiveRoomGiftView videoDressUpAnim,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.clDressupContainer = clDressupContainer;
    this.dressdialpgLlTop = dressdialpgLlTop;
    this.tvDressFreeTimeRemain = tvDressFreeTimeRemain;
    this.tvDressupBuy = tvDressupBuy;
    this.tvDressupDesc = tvDressupDesc;
    this.tvDressupName = tvDressupName;
    this.tvDressupState = tvDressupState;
    this.tvDressupTimeRemain = tvDressupTimeRemain;
    this.videoDressUpAnim = videoDressUpAnim;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyDressupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyDressupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the layout root and bind would look in the wrong view; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_my_dressup, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyDressupBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these blocks decides which id is reported when several are absent: with both
      // tv_dressup_name and video_dress_up_anim missing, the message names tv_dressup_name.
      id = R.id.cl_dressup_container;
      // findViewById searches the root and its descendants; a view of another class under this id
      // throws ClassCastException on assignment rather than reaching the null check.
      DressUpFrameView clDressupContainer = rootView.findViewById(id);
      if (clDressupContainer == null) {
        break missingId;
      }

      id = R.id.dressdialpg_ll_top;
      RoundConstraintLayout dressdialpgLlTop = rootView.findViewById(id);
      if (dressdialpgLlTop == null) {
        break missingId;
      }

      id = R.id.tv_dress_free_time_remain;
      TextView tvDressFreeTimeRemain = rootView.findViewById(id);
      if (tvDressFreeTimeRemain == null) {
        break missingId;
      }

      id = R.id.tv_dressup_buy;
      RoundTextView tvDressupBuy = rootView.findViewById(id);
      if (tvDressupBuy == null) {
        break missingId;
      }

      id = R.id.tv_dressup_desc;
      TextView tvDressupDesc = rootView.findViewById(id);
      if (tvDressupDesc == null) {
        break missingId;
      }

      id = R.id.tv_dressup_name;
      TextView tvDressupName = rootView.findViewById(id);
      if (tvDressupName == null) {
        break missingId;
      }

      id = R.id.tv_dressup_state;
      RoundTextView tvDressupState = rootView.findViewById(id);
      if (tvDressupState == null) {
        break missingId;
      }

      id = R.id.tv_dressup_time_remain;
      TextView tvDressupTimeRemain = rootView.findViewById(id);
      if (tvDressupTimeRemain == null) {
        break missingId;
      }

      id = R.id.video_dress_up_anim;
      LiveRoomGiftView videoDressUpAnim = rootView.findViewById(id);
      if (videoDressUpAnim == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      return new DialogMyDressupBinding((ConstraintLayout) rootView, clDressupContainer,
          dressdialpgLlTop, tvDressFreeTimeRemain, tvDressupBuy, tvDressupDesc, tvDressupName,
          tvDressupState, tvDressupTimeRemain, videoDressUpAnim, viewPlaceholder);
    }
    // Converts the failing id to its resource name, so the exception text identifies the view
    // rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

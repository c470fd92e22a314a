/*
 * Binds the dialog_push_notice_authority layout, exposing nine views under its RelativeLayout
 * root: two text views, three image views, a RoundLinearLayout, a LinearLayout, a nested
 * RelativeLayout and a plain View. Either inflate overload inflates the tree and passes it to
 * bind. bind checks the ids one after another and builds the binding only if every lookup returns
 * a view. A single absent id aborts with a NullPointerException carrying that id's resource name,
 * so no partially filled binding ever exists.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class DialogPushNoticeAuthorityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogBtnAgree;

  @NonNull
  public final TextView dialogBtnDisagree;

  @NonNull
  public final ImageView ivCenterIcon;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RoundLinearLayout lyCenter;

  @NonNull
  public final LinearLayout lyHead;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final View viewLine;

  private DialogPushNoticeAuthorityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogBtnAgree, @NonNull TextView dialogBtnDisagree,
      @NonNull ImageView ivCenterIcon, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivRightIcon, @NonNull RoundLinearLayout lyCenter,
      @NonNull LinearLayout lyHead, @NonNull RelativeLayout rlRoot, @NonNull View viewLine) {
    this.rootView = rootView;
    this.dialogBtnAgree = dialogBtnAgree;
    this.dialogBtnDisagree = dialogBtnDisagree;
    this.ivCenterIcon = ivCenterIcon;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.lyCenter = lyCenter;
    this.lyHead = lyHead;
    this.rlRoot = rlRoot;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushNoticeAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushNoticeAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so the result is its own RelativeLayout and not the
    // parent. attachToParent true needs a non-null parent, because the view is then added
    // manually.
    View root = inflater.inflate(R.layout.dialog_push_notice_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushNoticeAuthorityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order decides which id the error reports. If both dialog_btn_agree and
      // iv_left_icon are missing, only dialog_btn_agree is named, because the first break ends the
      // block.
      id = R.id.dialog_btn_agree;
      TextView dialogBtnAgree = rootView.findViewById(id);
      if (dialogBtnAgree == null) {
        break missingId;
      }

      id = R.id.dialog_btn_disagree;
      TextView dialogBtnDisagree = rootView.findViewById(id);
      if (dialogBtnDisagree == null) {
        break missingId;
      }

      id = R.id.iv_center_icon;
      ImageView ivCenterIcon = rootView.findViewById(id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ly_center;
      RoundLinearLayout lyCenter = rootView.findViewById(id);
      if (lyCenter == null) {
        break missingId;
      }

      id = R.id.ly_head;
      LinearLayout lyHead = rootView.findViewById(id);
      if (lyHead == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on, not just its children. If the root
      // itself carried the rl_root id, this field would be the same object as rootView.
      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // This id constant is read from another module's R class rather than the app's own. It is
      // still searched for under this root like every other lookup.
      id = velnelio.m55lp.xizjl.R.id.view_line;
      // The field is typed only as View, so any widget with this id satisfies the lookup.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeeded. Arguments must follow the
      // constructor's parameter order, and the root must really be a RelativeLayout for the cast.
      return new DialogPushNoticeAuthorityBinding((RelativeLayout) rootView, dialogBtnAgree,
          dialogBtnDisagree, ivCenterIcon, ivLeftIcon, ivRightIcon, lyCenter, lyHead, rlRoot,
          viewLine);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

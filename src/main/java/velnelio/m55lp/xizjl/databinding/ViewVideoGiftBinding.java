/*
 * Binds a relative-layout root and six required children, four image views, a LinearLayout and a
 * nested RelativeLayout, to public final fields. inflate produces the layout and feeds it to bind.
 * bind looks the children up one by one in declaration order and, at the first one not found,
 * throws a NullPointerException naming that id. The fields are final and set once in the private
 * constructor, so a binding either holds all six views or is never created.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ViewVideoGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHug;

  @NonNull
  public final ImageView ivNoNotification;

  @NonNull
  public final LinearLayout llBt;

  @NonNull
  public final ImageView moreDialog;

  @NonNull
  public final RelativeLayout videoView;

  private ViewVideoGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivHug, @NonNull ImageView ivNoNotification,
      @NonNull LinearLayout llBt, @NonNull ImageView moreDialog,
      @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHug = ivHug;
    this.ivNoNotification = ivNoNotification;
    this.llBt = llBt;
    this.moreDialog = moreDialog;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent gives only layout params, and the manual addView
    // below then attaches it. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }
      ImageView ivHug = rootView.findViewById(R.id.iv_hug);
      if (ivHug == null) {
        id = R.id.iv_hug;
        break missingId;
      }
      ImageView ivNoNotification = rootView.findViewById(R.id.iv_no_notification);
      if (ivNoNotification == null) {
        id = R.id.iv_no_notification;
        break missingId;
      }
      LinearLayout llBt = rootView.findViewById(R.id.ll_bt);
      if (llBt == null) {
        id = R.id.ll_bt;
        break missingId;
      }
      ImageView moreDialog = rootView.findViewById(R.id.more_dialog);
      if (moreDialog == null) {
        id = R.id.more_dialog;
        break missingId;
      }
      // videoView is found by id rather than taken as the root. A layout whose root itself carries
      // video_view still matches, because findViewById also checks the view it is called on.
      RelativeLayout videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        id = R.id.video_view;
        break missingId;
      }
      // The root is cast only here, after all six lookups, so a root that is not a RelativeLayout
      // and is also missing a child reports the missing id first.
      return new ViewVideoGiftBinding((RelativeLayout) rootView, ivClose, ivHug, ivNoNotification,
          llBt, moreDialog, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

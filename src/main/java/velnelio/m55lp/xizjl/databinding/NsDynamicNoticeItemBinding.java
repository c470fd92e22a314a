/*
 * Binds a notice row made of a user avatar and name, a send time, two text fields, a picture with
 * a count badge, a video block and a divider line. inflate creates the row and hands its root to
 * bind. bind looks up eleven children in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it builds the holder, which keeps the root and
 * every child as final fields for the code that fills them.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class NsDynamicNoticeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivDynamicPic;

  @NonNull
  public final ImageView ivDynamicVideo;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llDynamicVideo;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final TextView tvDynamicSendTime;

  @NonNull
  public final RoundTextView tvPicNumber;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLine;

  private NsDynamicNoticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivDynamicPic,
      @NonNull ImageView ivDynamicVideo, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llDynamicVideo, @NonNull TextView tvDynamic,
      @NonNull TextView tvDynamicContent, @NonNull TextView tvDynamicSendTime,
      @NonNull RoundTextView tvPicNumber, @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.content = content;
    this.ivDynamicPic = ivDynamicPic;
    this.ivDynamicVideo = ivDynamicVideo;
    this.ivUserAvatar = ivUserAvatar;
    this.llDynamicVideo = llDynamicVideo;
    this.tvDynamic = tvDynamic;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicSendTime = tvDynamicSendTime;
    this.tvPicNumber = tvPicNumber;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsDynamicNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsDynamicNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's layout params apply to the row. If
    // attachToParent is true with a null parent, the call throws at addView.
    View root = inflater.inflate(R.layout.ns_dynamic_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsDynamicNoticeItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // This id comes from another library's resource class. findViewById matches only the
      // integer, so this constant must equal the id the layout gives the content view.
      id = velnelio.m55lp.xizjl.R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_pic;
      ImageView ivDynamicPic = rootView.findViewById(id);
      if (ivDynamicPic == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_video;
      ImageView ivDynamicVideo = rootView.findViewById(id);
      if (ivDynamicVideo == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_video;
      LinearLayout llDynamicVideo = rootView.findViewById(id);
      if (llDynamicVideo == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      TextView tvDynamicContent = rootView.findViewById(id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_send_time;
      TextView tvDynamicSendTime = rootView.findViewById(id);
      if (tvDynamicSendTime == null) {
        break missingId;
      }

      id = R.id.tv_pic_number;
      // The result is assigned to a RoundTextView, so the view with this id must be that class or
      // a subclass. Otherwise the assignment throws ClassCastException instead of reaching the
      // missing-id branch.
      RoundTextView tvPicNumber = rootView.findViewById(id);
      if (tvPicNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // This id also comes from another library's resource class, and the same rule as for content
      // applies.
      id = velnelio.m55lp.xizjl.R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new NsDynamicNoticeItemBinding((ConstraintLayout) rootView, content, ivDynamicPic,
          ivDynamicVideo, ivUserAvatar, llDynamicVideo, tvDynamic, tvDynamicContent,
          tvDynamicSendTime, tvPicNumber, tvUserName, viewLine);
    }
    // id still holds the lookup that failed. For example, if iv_dynamic_video is absent, the
    // message names that id, and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

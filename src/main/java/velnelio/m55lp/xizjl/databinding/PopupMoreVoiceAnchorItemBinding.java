/*
 * Binds the popup_more_voice_anchor_item layout, holding its ConstraintLayout root and eight
 * views: seven looked up by id and one, parent, that is the root itself. inflate builds the tree
 * and passes it to bind. bind resolves each id once in field order and throws, naming the first id
 * it cannot find, instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class PopupMoreVoiceAnchorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageFrameView civIamgeHead;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivLianMaiStatusIconBg;

  @NonNull
  public final ImageView ivSoundStatusIconBg;

  /**
   * Refers to the same object as rootView, since bind stores the cast root here without any
   * lookup; getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvLianMaiStatus;

  @NonNull
  public final TextView tvName;

  /**
   * Private so instances only come from bind, after all seven lookups have succeeded.
   */
  private PopupMoreVoiceAnchorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageFrameView civIamgeHead, @NonNull ImageView ivLevelIcon,
      @NonNull ImageView ivLianMaiStatusIconBg, @NonNull ImageView ivSoundStatusIconBg,
      @NonNull ConstraintLayout parent, @NonNull TextView tvLable, @NonNull TextView tvLianMaiStatus,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civIamgeHead = civIamgeHead;
    this.ivLevelIcon = ivLevelIcon;
    this.ivLianMaiStatusIconBg = ivLianMaiStatusIconBg;
    this.ivSoundStatusIconBg = ivSoundStatusIconBg;
    this.parent = parent;
    this.tvLable = tvLable;
    this.tvLianMaiStatus = tvLianMaiStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreVoiceAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreVoiceAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent parameter here is the ViewGroup to attach to and is unrelated to the parent
    // field. With attachToRoot false, inflation returns the layout's own root.
    View root = inflater.inflate(R.layout.popup_more_voice_anchor_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreVoiceAnchorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.civ_iamge_head;
      CircleImageFrameView civIamgeHead = (CircleImageFrameView) rootView.findViewById(id);
      if (civIamgeHead == null) {
        break missingId;
      }

      id = R.id.iv_level_icon;
      ImageView ivLevelIcon = (ImageView) rootView.findViewById(id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_lian_mai_status_icon_bg;
      ImageView ivLianMaiStatusIconBg = (ImageView) rootView.findViewById(id);
      if (ivLianMaiStatusIconBg == null) {
        break missingId;
      }

      id = R.id.iv_sound_status_icon_bg;
      ImageView ivSoundStatusIconBg = (ImageView) rootView.findViewById(id);
      if (ivSoundStatusIconBg == null) {
        break missingId;
      }

      // No lookup and no change to id here. If a later lookup fails, for example tv_name, id has
      // already moved on to that view's id, so the message names it.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_lable;
      TextView tvLable = (TextView) rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_lian_mai_status;
      TextView tvLianMaiStatus = (TextView) rootView.findViewById(id);
      if (tvLianMaiStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new PopupMoreVoiceAnchorItemBinding((ConstraintLayout) rootView, civIamgeHead,
          ivLevelIcon, ivLianMaiStatusIconBg, ivSoundStatusIconBg, parent, tvLable, tvLianMaiStatus,
          tvName);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_lable gives a message
    // ending in id/tv_lable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the enter-room chat item layout: a rounded head image, a LinearLayout chat container and a
 * MonitorTextView for the content. inflate creates the view tree and delegates to bind. bind looks
 * up iv_head, llChatContainer and tv_content in that order, and stops at the first null with a
 * NullPointerException naming that id. The root ConstraintLayout is kept privately and returned
 * from getRoot.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.block.MonitorTextView;

public final class MbItemEnterRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  /**
   * Unlike the check-in and notice items, this layout's llChatContainer must be a LinearLayout, so
   * the same id bound to another view type would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout llChatContainer;

  @NonNull
  public final MonitorTextView tvContent;

  private MbItemEnterRoomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout llChatContainer,
      @NonNull MonitorTextView tvContent) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llChatContainer = llChatContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemEnterRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemEnterRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; actual attachment waits for the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mb_item_enter_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemEnterRoomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_head;
      // The assignment casts to RoundedImageView, so a view with this id that is some other type
      // throws ClassCastException instead of breaking out.
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llChatContainer;
      LinearLayout llChatContainer = rootView.findViewById(id);
      if (llChatContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MonitorTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Construction happens only after all three lookups succeed, so an instance never holds a
      // null child reference.
      return new MbItemEnterRoomLayoutBinding((ConstraintLayout) rootView, ivHead,
          llChatContainer, tvContent);
    }
    // id names the lookup that failed, for example R.id.tv_content when only the text view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

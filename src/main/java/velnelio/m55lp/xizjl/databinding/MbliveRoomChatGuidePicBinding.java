/*
 * Binds the mblive_room_chat_guide_pic resource: a RelativeLayout root with a LinearLayout and a
 * TextView, both required. The inflate overloads only produce the root view and leave all lookups
 * and casts to bind. Failures caused by a changed layout therefore surface in one place, either as
 * the missing-view exception or as a cast error.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbliveRoomChatGuidePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final TextView tvBottom;

  private MbliveRoomChatGuidePicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llGuide, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.llGuide = llGuide;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbliveRoomChatGuidePicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's layout attributes as params; the
    // caller's container supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbliveRoomChatGuidePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false, which keeps the returned view
    // the inflated root; with attachToParent true, a non-null parent is required.
    View root = inflater.inflate(R.layout.mblive_room_chat_guide_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbliveRoomChatGuidePicBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // ll_guide is checked before tv_bottom; if both are absent the exception names ll_guide
      // only.
      id = R.id.ll_guide;
      LinearLayout llGuide = (LinearLayout) rootView.findViewById(id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = (TextView) rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; a different root type throws ClassCastException
      // instead of the NullPointerException below.
      return new MbliveRoomChatGuidePicBinding((RelativeLayout) rootView, llGuide, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the seven-day item layout, whose only required child is one AppCompatImageView; inflate
 * creates the view tree and bind resolves that child under the given root. If the lookup finds
 * nothing, the failure names the missing ID instead of returning a partly built binding.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbItemSevenDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPublicChatSevenDay;

  private MbItemSevenDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPublicChatSevenDay) {
    this.rootView = rootView;
    this.ivPublicChatSevenDay = ivPublicChatSevenDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemSevenDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemSevenDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mb_item_seven_day, parent, false);
    // Adding the root here, after inflating with attachToRoot false, means the binding's root is
    // the layout's own root even when it is attached, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemSevenDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_public_chat_seven_day;
      AppCompatImageView ivPublicChatSevenDay = rootView.findViewById(id);
      if (ivPublicChatSevenDay == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a root that is not a
      // ConstraintLayout yields ClassCastException at this point.
      return new MbItemSevenDayBinding((ConstraintLayout) rootView, ivPublicChatSevenDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

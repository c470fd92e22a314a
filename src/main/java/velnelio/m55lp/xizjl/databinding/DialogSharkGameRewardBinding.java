/*
 * Connects the dialog_shark_game_reward layout to typed fields. inflate builds the tree and may
 * attach it, then bind finds two image views, a text view and a nested ConstraintLayout by id. A
 * binding is returned only when all four exist; otherwise a NullPointerException names the first
 * absent id.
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

public final class DialogSharkGameRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ConstraintLayout rewardLayout;

  private DialogSharkGameRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView giftIv, @NonNull TextView giftName,
      @NonNull ConstraintLayout rewardLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.giftIv = giftIv;
    this.giftName = giftName;
    this.rewardLayout = rewardLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharkGameRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharkGameRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated root as the value passed to bind. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_shark_game_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharkGameRewardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id. For example, a layout with
    // closeIv and giftIv but no giftName reports giftName and never checks rewardLayout.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.giftIv;
      ImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      ConstraintLayout rewardLayout = rootView.findViewById(id);
      if (rewardLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogSharkGameRewardBinding((ConstraintLayout) rootView, closeIv, giftIv,
          giftName, rewardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

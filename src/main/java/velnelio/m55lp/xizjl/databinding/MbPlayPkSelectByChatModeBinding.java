/*
 * Binds the mb_play_pk_select_by_chat_mode layout to eleven child views: two TextViews, three
 * RoundTextViews, an ImageView, two RecyclerViews and three more TextViews. inflate builds the
 * tree and passes its root to bind. bind checks each id in turn and builds the instance only once
 * all eleven are found, so callers never receive a partly filled binding. The first missing id
 * stops the lookups and raises a NullPointerException that names it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MbPlayPkSelectByChatModeBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView dissolveCountDownTv;

  @NonNull
  public final RoundTextView durationForTenMinutes;

  @NonNull
  public final RoundTextView durationForThirtyMinutes;

  @NonNull
  public final RoundTextView durationForTwentyMinutes;

  @NonNull
  public final TextView friendCountTv;

  /**
   * An ImageView here, while the other bindings in this package type iv_dismiss as a
   * RelativeLayout. Code that handles iv_dismiss across these layouts can only rely on it being a
   * View.
   */
  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final RecyclerView lvFrident;

  @NonNull
  public final RecyclerView pkUserList;

  @NonNull
  public final TextView refreshDataTv;

  @NonNull
  public final TextView selectFrident;

  @NonNull
  public final TextView startChatPkTv;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private MbPlayPkSelectByChatModeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView dissolveCountDownTv, @NonNull RoundTextView durationForTenMinutes,
      @NonNull RoundTextView durationForThirtyMinutes,
      @NonNull RoundTextView durationForTwentyMinutes, @NonNull TextView friendCountTv,
      @NonNull ImageView ivDismiss, @NonNull RecyclerView lvFrident,
      @NonNull RecyclerView pkUserList, @NonNull TextView refreshDataTv,
      @NonNull TextView selectFrident, @NonNull TextView startChatPkTv) {
    this.rootView = rootView;
    this.dissolveCountDownTv = dissolveCountDownTv;
    this.durationForTenMinutes = durationForTenMinutes;
    this.durationForThirtyMinutes = durationForThirtyMinutes;
    this.durationForTwentyMinutes = durationForTwentyMinutes;
    this.friendCountTv = friendCountTv;
    this.ivDismiss = ivDismiss;
    this.lvFrident = lvFrident;
    this.pkUserList = pkUserList;
    this.refreshDataTv = refreshDataTv;
    this.selectFrident = selectFrident;
    this.startChatPkTv = startChatPkTv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayPkSelectByChatModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayPkSelectByChatModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root. An attachToParent of true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.mb_play_pk_select_by_chat_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayPkSelectByChatModeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it set to the id that was just not
      // found.
      id = R.id.dissolveCountDownTv;
      TextView dissolveCountDownTv = rootView.findViewById(id);
      if (dissolveCountDownTv == null) {
        break missingId;
      }

      // The duration views are checked in the order ten, thirty, twenty, matching the constructor.
      // If the ten- and twenty-minute views are both missing, the ten-minute id is reported.
      id = R.id.durationForTenMinutes;
      RoundTextView durationForTenMinutes = rootView.findViewById(id);
      if (durationForTenMinutes == null) {
        break missingId;
      }

      id = R.id.durationForThirtyMinutes;
      RoundTextView durationForThirtyMinutes = rootView.findViewById(id);
      if (durationForThirtyMinutes == null) {
        break missingId;
      }

      id = R.id.durationForTwentyMinutes;
      RoundTextView durationForTwentyMinutes = rootView.findViewById(id);
      if (durationForTwentyMinutes == null) {
        break missingId;
      }

      id = R.id.friendCountTv;
      TextView friendCountTv = rootView.findViewById(id);
      if (friendCountTv == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      // The declared type is checked when findViewById's result is assigned. A non-ImageView under
      // iv_dismiss throws ClassCastException before the null check.
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lv_frident;
      RecyclerView lvFrident = rootView.findViewById(id);
      if (lvFrident == null) {
        break missingId;
      }

      id = R.id.pkUserList;
      RecyclerView pkUserList = rootView.findViewById(id);
      if (pkUserList == null) {
        break missingId;
      }

      id = R.id.refreshDataTv;
      TextView refreshDataTv = rootView.findViewById(id);
      if (refreshDataTv == null) {
        break missingId;
      }

      id = R.id.select_frident;
      TextView selectFrident = rootView.findViewById(id);
      if (selectFrident == null) {
        break missingId;
      }

      id = R.id.startChatPkTv;
      TextView startChatPkTv = rootView.findViewById(id);
      if (startChatPkTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a RoundLinearLayout.
      return new MbPlayPkSelectByChatModeBinding((RoundLinearLayout) rootView, dissolveCountDownTv,
          durationForTenMinutes, durationForThirtyMinutes, durationForTwentyMinutes, friendCountTv,
          ivDismiss, lvFrident, pkUserList, refreshDataTv, selectFrident, startChatPkTv);
    }
    // Only reachable by a break, so id is always one of the eleven ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the pk_chat_mode_rank_list_item layout: three TextViews and
 * an ImageView under a LinearLayout root. Its inflate overloads inflate that layout and pass the
 * root to bind, which checks each lookup before building the instance.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class PkChatModeRankListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contributionValue;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ImageView userIv;

  @NonNull
  public final TextView userName;

  private PkChatModeRankListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contributionValue, @NonNull TextView numTv, @NonNull ImageView userIv,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.contributionValue = contributionValue;
    this.numTv = numTv;
    this.userIv = userIv;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkChatModeRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, so this always
   * returns the layout root; parent must be non-null when attaching.
   */
  @NonNull
  public static PkChatModeRankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pk_chat_mode_rank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids here are camelCase resource names, so each field has the same name as its id. Lookups
   * run in field order and stop at the first miss.
   */
  @NonNull
  public static PkChatModeRankListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.contributionValue;
      TextView contributionValue = rootView.findViewById(id);
      if (contributionValue == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.userIv;
      ImageView userIv = rootView.findViewById(id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; another root type throws ClassCastException.
      return new PkChatModeRankListItemBinding((LinearLayout) rootView, contributionValue, numTv,
          userIv, userName);
    }
    // For example, if userIv is absent, id is R.id.userIv and the message ends with
    // package:id/userIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

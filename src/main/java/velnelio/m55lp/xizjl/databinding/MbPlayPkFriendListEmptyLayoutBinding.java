/*
 * Binds the mb_play_pk_friend_list_empty_layout layout, whose FrameLayout root holds one required
 * emptyTv child. inflate builds the tree, and bind checks for that child before building the
 * holder.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbPlayPkFriendListEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyTv;

  private MbPlayPkFriendListEmptyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayPkFriendListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayPkFriendListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.mb_play_pk_friend_list_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayPkFriendListEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyTv;
      // The cast assumes emptyTv is a TextView or subclass; a null result jumps to the exception
      // below.
      TextView emptyTv = (TextView) rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new MbPlayPkFriendListEmptyLayoutBinding((FrameLayout) rootView, emptyTv);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the mb_live_gift_num_list layout and holds its LinearLayout root and the
 * ListView with id chat_list. The code matches the gift list binding line for line except for the
 * layout resource, so chat_list here resolves to a view inside this layout, not the other one.
 * bind is the only way to an instance and either returns one with chatList set or throws.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbLiveGiftNumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView chatList;

  private MbLiveGiftNumListBinding(@NonNull LinearLayout rootView, @NonNull ListView chatList) {
    this.rootView = rootView;
    this.chatList = chatList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLiveGiftNumListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no layout params and the view is
    // left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLiveGiftNumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mb_live_gift_num_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLiveGiftNumListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chat_list;
      ListView chatList = rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }

      return new MbLiveGiftNumListBinding((LinearLayout) rootView, chatList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat-mode preparation layout, whose LinearLayout root is also exposed as
 * happyPrepareView alongside one text view. The inflate overloads create the tree and pass it to
 * bind, which casts the root and checks for the single required text view.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ViewPkPrepareChatModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout happyPrepareView;

  @NonNull
  public final TextView text;

  private ViewPkPrepareChatModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout happyPrepareView, @NonNull TextView text) {
    this.rootView = rootView;
    this.happyPrepareView = happyPrepareView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPkPrepareChatModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPkPrepareChatModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pk_prepare_chat_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPkPrepareChatModeBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, so this field and getRoot share one object; a root
    // that is not a LinearLayout throws ClassCastException.
    LinearLayout happyPrepareView = (LinearLayout) rootView;

    TextView text = rootView.findViewById(R.id.text);
    // With only one lookup there is no labelled block; the missing id is known and reported
    // directly.
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewPkPrepareChatModeBinding((LinearLayout) rootView, happyPrepareView, text);
  }
}

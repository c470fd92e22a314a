/*
 * Holds references to the views of a row layout whose root is a LinearLayout: two Buttons and four
 * TextViews. inflate creates the views and then calls bind. bind finds each ID in a fixed order
 * and either returns a holder with all six children and the root, or throws an exception naming
 * the first ID it could not find. Because every field is checked at creation, code that fills the
 * row or sets click listeners on the two buttons can use them directly.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbplayPkMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAccept;

  @NonNull
  public final Button btRefuse;

  @NonNull
  public final TextView tvMessageDuration;

  @NonNull
  public final TextView tvMessageNickname;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageType;

  private MbplayPkMessageItemBinding(@NonNull LinearLayout rootView, @NonNull Button btAccept,
      @NonNull Button btRefuse, @NonNull TextView tvMessageDuration,
      @NonNull TextView tvMessageNickname, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageType) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.btRefuse = btRefuse;
    this.tvMessageDuration = tvMessageDuration;
    this.tvMessageNickname = tvMessageNickname;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageType = tvMessageType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbplayPkMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbplayPkMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams.
    // The view is added by hand only when attachToParent is true, which needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.mbplay_pk_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbplayPkMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, carrying the ID it was searching for in
    // id. That ID is then turned into a readable name for the exception.
    missingId: {
      // The buttons are checked before the text views. If bt_refuse and tv_message_time are both
      // absent, only bt_refuse is reported.
      id = R.id.bt_accept;
      Button btAccept = rootView.findViewById(id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.bt_refuse;
      Button btRefuse = rootView.findViewById(id);
      if (btRefuse == null) {
        break missingId;
      }

      id = R.id.tv_message_duration;
      TextView tvMessageDuration = rootView.findViewById(id);
      if (tvMessageDuration == null) {
        break missingId;
      }

      id = R.id.tv_message_nickname;
      TextView tvMessageNickname = rootView.findViewById(id);
      if (tvMessageNickname == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_type;
      TextView tvMessageType = rootView.findViewById(id);
      if (tvMessageType == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A missing ID is therefore reported
      // before a root of the wrong type, which would throw a ClassCastException here.
      return new MbplayPkMessageItemBinding((LinearLayout) rootView, btAccept, btRefuse,
          tvMessageDuration, tvMessageNickname, tvMessageTime, tvMessageType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mb_play_pk_record_chat_item layout. inflate builds the tree and passes its root to
 * bind, which finds anchorList and pkTime by id and stores them with the root. The root is exposed
 * twice: as rootView through getRoot, and as the public rootLayout field. Both hold the same
 * RoundLinearLayout.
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
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class MbPlayPkRecordChatItemBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout anchorList;

  @NonNull
  public final TextView pkTime;

  @NonNull
  public final RoundLinearLayout rootLayout;

  private MbPlayPkRecordChatItemBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout anchorList, @NonNull TextView pkTime,
      @NonNull RoundLinearLayout rootLayout) {
    this.rootView = rootView;
    this.anchorList = anchorList;
    this.pkTime = pkTime;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayPkRecordChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayPkRecordChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and attaches afterwards, so the view handed to bind is the layout's
    // root, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mb_play_pk_record_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayPkRecordChatItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.anchorList;
      LinearLayout anchorList = rootView.findViewById(id);
      if (anchorList == null) {
        break missingId;
      }

      id = R.id.pkTime;
      TextView pkTime = rootView.findViewById(id);
      if (pkTime == null) {
        break missingId;
      }

      // No lookup is needed, since rootLayout is the root itself and so cannot be missing. The
      // cast throws ClassCastException if the root is another type.
      RoundLinearLayout rootLayout = (RoundLinearLayout) rootView;

      return new MbPlayPkRecordChatItemBinding((RoundLinearLayout) rootView, anchorList, pkTime,
          rootLayout);
    }
    // Only anchorList or pkTime can be named here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mb_play_pk_record_item layout, whose root is a LinearLayout. inflate builds the tree
 * and hands the root to bind, which fetches ivLeftIco, leftTitleIco and tvLeftName by id. The root
 * is stored both as rootView and as the public rootLayout field, so the two always refer to the
 * same view.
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
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class MbPlayPkRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftIco;

  @NonNull
  public final CircleImageFrameView leftTitleIco;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvLeftName;

  private MbPlayPkRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftIco, @NonNull CircleImageFrameView leftTitleIco,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvLeftName) {
    this.rootView = rootView;
    this.ivLeftIco = ivLeftIco;
    this.leftTitleIco = leftTitleIco;
    this.rootLayout = rootLayout;
    this.tvLeftName = tvLeftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayPkRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayPkRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout's root. When attachToParent is true,
    // the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.mb_play_pk_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayPkRecordItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.iv_left_ico;
      ImageView ivLeftIco = rootView.findViewById(id);
      if (ivLeftIco == null) {
        break missingId;
      }

      id = R.id.left_title_ico;
      CircleImageFrameView leftTitleIco = rootView.findViewById(id);
      if (leftTitleIco == null) {
        break missingId;
      }

      // Taken from the root between two lookups with no id check. A ClassCastException here is
      // raised before tvLeftName is looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // When several views are missing, only the first in this order is named. For example, with
      // both left_title_ico and tvLeftName absent, the message names left_title_ico.
      id = R.id.tvLeftName;
      TextView tvLeftName = rootView.findViewById(id);
      if (tvLeftName == null) {
        break missingId;
      }

      return new MbPlayPkRecordItemBinding((LinearLayout) rootView, ivLeftIco, leftTitleIco,
          rootLayout, tvLeftName);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

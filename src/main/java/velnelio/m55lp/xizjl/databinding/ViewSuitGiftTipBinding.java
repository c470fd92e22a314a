/*
 * Gives typed access to a layout with one required text view, countDownTime, under a frame root.
 * Callers either inflate the layout through inflate, which hands the new root to bind, or pass an
 * already inflated root straight to bind. If bind cannot find the text view, it throws a
 * NullPointerException naming that id.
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

public final class ViewSuitGiftTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countDownTime;

  private ViewSuitGiftTipBinding(@NonNull FrameLayout rootView, @NonNull TextView countDownTime) {
    this.rootView = rootView;
    this.countDownTime = countDownTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuitGiftTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuitGiftTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means parent only supplies layout params. The root is
    // then added by hand, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_suit_gift_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuitGiftTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      TextView countDownTime = rootView.findViewById(R.id.countDownTime);
      if (countDownTime == null) {
        id = R.id.countDownTime;
        break missingId;
      }
      // The root is cast only after the lookup succeeds, so a root that is not a FrameLayout
      // throws ClassCastException here rather than a missing-view error.
      return new ViewSuitGiftTipBinding((FrameLayout) rootView, countDownTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

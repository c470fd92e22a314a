/*
 * Holds direct references to the views of the mb_live_showgift_layout layout, so callers can reach
 * them without their own lookups. Callers get an instance from one of the inflate methods, which
 * build the view tree and pass it to bind, or they call bind on a tree that already exists. bind
 * resolves every view once, and the constructor stores them in final fields that never change
 * afterwards. The layout has two parallel sets of views, the "One" and "Two" fields, each with an
 * icon, a container, a sender image, a count and an info text.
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
import velnelio.m55lp.xizjl.view.NSTextView;

public final class MbLiveShowgiftLayoutBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowgiftIconOne;

  @NonNull
  public final ImageView ivShowgiftIconTwo;

  @NonNull
  public final LinearLayout llShowgiftOne;

  @NonNull
  public final LinearLayout llShowgiftTwo;

  @NonNull
  public final CircleImageFrameView senduserIconOne;

  @NonNull
  public final CircleImageFrameView senduserIconTwo;

  @NonNull
  public final NSTextView tvGiftCountOne;

  @NonNull
  public final NSTextView tvGiftCountTwo;

  @NonNull
  public final TextView tvShowgiftInfoOne;

  @NonNull
  public final TextView tvShowgiftInfoTwo;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches it only after all ten
   * child views were found; that is what lets every field carry NonNull.
   */
  private MbLiveShowgiftLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowgiftIconOne, @NonNull ImageView ivShowgiftIconTwo,
      @NonNull LinearLayout llShowgiftOne, @NonNull LinearLayout llShowgiftTwo,
      @NonNull CircleImageFrameView senduserIconOne, @NonNull CircleImageFrameView senduserIconTwo,
      @NonNull NSTextView tvGiftCountOne, @NonNull NSTextView tvGiftCountTwo,
      @NonNull TextView tvShowgiftInfoOne, @NonNull TextView tvShowgiftInfoTwo) {
    this.rootView = rootView;
    this.ivShowgiftIconOne = ivShowgiftIconOne;
    this.ivShowgiftIconTwo = ivShowgiftIconTwo;
    this.llShowgiftOne = llShowgiftOne;
    this.llShowgiftTwo = llShowgiftTwo;
    this.senduserIconOne = senduserIconOne;
    this.senduserIconTwo = senduserIconTwo;
    this.tvGiftCountOne = tvGiftCountOne;
    this.tvGiftCountTwo = tvGiftCountTwo;
    this.tvShowgiftInfoOne = tvShowgiftInfoOne;
    this.tvShowgiftInfoTwo = tvShowgiftInfoTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbLiveShowgiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is attached to
    // nothing until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLiveShowgiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout params and the addView below does the attaching; with attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.mb_live_showgift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbLiveShowgiftLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id naming the view that
    // was not found; if both iv_showgift_icon_one and tv_showgift_info_two are absent, only
    // iv_showgift_icon_one is reported, because the search stops at the first miss.
    missingId: {
      id = R.id.iv_showgift_icon_one;
      ImageView ivShowgiftIconOne = rootView.findViewById(id);
      if (ivShowgiftIconOne == null) {
        break missingId;
      }

      id = R.id.iv_showgift_icon_two;
      ImageView ivShowgiftIconTwo = rootView.findViewById(id);
      if (ivShowgiftIconTwo == null) {
        break missingId;
      }

      id = R.id.ll_showgift_one;
      LinearLayout llShowgiftOne = rootView.findViewById(id);
      if (llShowgiftOne == null) {
        break missingId;
      }

      id = R.id.ll_showgift_two;
      LinearLayout llShowgiftTwo = rootView.findViewById(id);
      if (llShowgiftTwo == null) {
        break missingId;
      }

      id = R.id.senduser_icon_one;
      CircleImageFrameView senduserIconOne = rootView.findViewById(id);
      if (senduserIconOne == null) {
        break missingId;
      }

      id = R.id.senduser_icon_two;
      CircleImageFrameView senduserIconTwo = rootView.findViewById(id);
      if (senduserIconTwo == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_one;
      NSTextView tvGiftCountOne = rootView.findViewById(id);
      if (tvGiftCountOne == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_two;
      NSTextView tvGiftCountTwo = rootView.findViewById(id);
      if (tvGiftCountTwo == null) {
        break missingId;
      }

      id = R.id.tv_showgift_info_one;
      TextView tvShowgiftInfoOne = rootView.findViewById(id);
      if (tvShowgiftInfoOne == null) {
        break missingId;
      }

      id = R.id.tv_showgift_info_two;
      TextView tvShowgiftInfoTwo = rootView.findViewById(id);
      if (tvShowgiftInfoTwo == null) {
        break missingId;
      }

      return new MbLiveShowgiftLayoutBinding((LinearLayout) rootView, ivShowgiftIconOne,
          ivShowgiftIconTwo, llShowgiftOne, llShowgiftTwo, senduserIconOne, senduserIconTwo,
          tvGiftCountOne, tvGiftCountTwo, tvShowgiftInfoOne, tvShowgiftInfoTwo);
    }
    // Reached only by a break out of the block above; getResourceName turns the numeric ID into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

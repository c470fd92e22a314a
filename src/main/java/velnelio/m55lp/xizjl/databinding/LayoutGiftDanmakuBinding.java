/*
 * Binds the layout_gift_danmaku layout, whose root is itself a DanmakuView, so getRoot and
 * giftDanmuku return the same view. Unlike the other bindings here, bind does no id lookup; it
 * only checks for null and casts.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import master.flame.danmaku.ui.widget.DanmakuView;

import velnelio.m55lp.xizjl.R;

public final class LayoutGiftDanmakuBinding implements ViewBinding {
  @NonNull
  private final DanmakuView rootView;

  @NonNull
  public final DanmakuView giftDanmuku;

  private LayoutGiftDanmakuBinding(@NonNull DanmakuView rootView,
      @NonNull DanmakuView giftDanmuku) {
    this.rootView = rootView;
    this.giftDanmuku = giftDanmuku;
  }

  @Override
  @NonNull
  public DanmakuView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftDanmakuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftDanmakuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_danmaku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftDanmakuBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. A non-null root of
    // another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DanmakuView danmakuView = (DanmakuView) rootView;

    // Both arguments are the one view.
    return new LayoutGiftDanmakuBinding((DanmakuView) rootView, danmakuView);
  }
}

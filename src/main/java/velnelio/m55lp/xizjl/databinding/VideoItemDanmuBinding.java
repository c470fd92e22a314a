/*
 * Binds a layout whose RelativeLayout root holds one required TextView, tvSendContent. Both
 * inflate overloads inflate the layout and call bind, which returns a binding or throws if that
 * text view is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class VideoItemDanmuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSendContent;

  private VideoItemDanmuBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSendContent) {
    this.rootView = rootView;
    this.tvSendContent = tvSendContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root manually when asked. attachToParent of true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.video_item_danmu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemDanmuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With a single lookup, any failure here reports tv_send_content.
    missingId: {
      id = R.id.tv_send_content;
      TextView tvSendContent = rootView.findViewById(id);
      if (tvSendContent == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. Another root type throws ClassCastException even
      // though the text view was found.
      return new VideoItemDanmuBinding((RelativeLayout) rootView, tvSendContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

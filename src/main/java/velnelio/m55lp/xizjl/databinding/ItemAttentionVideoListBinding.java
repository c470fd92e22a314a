/*
 * Binds the item_attention_video_list layout, whose root is a LinearLayout, to typed fields for
 * five child views. inflate builds the view tree and hands it to bind. bind looks up each child by
 * id in a fixed order and either returns a binding holding all five or throws, naming the first
 * absent id. Fields are final, so a binding always points at the tree it was made from.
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

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.TopicTextView;

public final class ItemAttentionVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView itemAttentionContentIv;

  @NonNull
  public final TopicTextView itemAttentionContentTv;

  @NonNull
  public final RoundedImageView itemAttentionHeadIv;

  @NonNull
  public final TextView itemAttentionNameTv;

  @NonNull
  public final TextView itemAttentionWatchTv;

  private ItemAttentionVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView itemAttentionContentIv,
      @NonNull TopicTextView itemAttentionContentTv,
      @NonNull RoundedImageView itemAttentionHeadIv, @NonNull TextView itemAttentionNameTv,
      @NonNull TextView itemAttentionWatchTv) {
    this.rootView = rootView;
    this.itemAttentionContentIv = itemAttentionContentIv;
    this.itemAttentionContentTv = itemAttentionContentTv;
    this.itemAttentionHeadIv = itemAttentionHeadIv;
    this.itemAttentionNameTv = itemAttentionNameTv;
    this.itemAttentionWatchTv = itemAttentionWatchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttentionVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttentionVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and addView does it instead, so bind always gets the
    // layout's own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_attention_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttentionVideoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_attention_content_iv;
      // findViewById returns whatever type the assignment asks for, so a view of another class
      // under this id fails with a ClassCastException rather than yielding null.
      RoundedImageView itemAttentionContentIv = rootView.findViewById(id);
      if (itemAttentionContentIv == null) {
        break missingId;
      }

      id = R.id.item_attention_content_tv;
      TopicTextView itemAttentionContentTv = rootView.findViewById(id);
      if (itemAttentionContentTv == null) {
        break missingId;
      }

      id = R.id.item_attention_head_iv;
      RoundedImageView itemAttentionHeadIv = rootView.findViewById(id);
      if (itemAttentionHeadIv == null) {
        break missingId;
      }

      id = R.id.item_attention_name_tv;
      TextView itemAttentionNameTv = rootView.findViewById(id);
      if (itemAttentionNameTv == null) {
        break missingId;
      }

      id = R.id.item_attention_watch_tv;
      TextView itemAttentionWatchTv = rootView.findViewById(id);
      if (itemAttentionWatchTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a missing child is
      // reported before a root of the wrong type is.
      return new ItemAttentionVideoListBinding((LinearLayout) rootView, itemAttentionContentIv,
          itemAttentionContentTv, itemAttentionHeadIv, itemAttentionNameTv, itemAttentionWatchTv);
    }
    // getResourceName maps the saved id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

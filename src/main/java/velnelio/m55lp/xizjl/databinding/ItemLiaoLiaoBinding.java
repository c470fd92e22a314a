/*
 * Wraps one inflated list-item view tree and exposes its 23 child views as typed fields, so
 * callers do not look them up again for each row. A caller uses one of the two inflate overloads,
 * or passes an already inflated root to bind. bind looks up every child by resource id in a fixed
 * order and stops at the first one it cannot find. It throws a NullPointerException naming that
 * id, so a binding is only ever built when all views exist. The fields are final and the object
 * keeps no other state.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.AudioItemView;
import velnelio.m55lp.xizjl.audio.DynamicSayHelloView;
import velnelio.m55lp.xizjl.audio.NewDynamicSayHelloView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Each instance pairs one root with the child views found under it. The fields are assigned once
 * in the constructor and never change, so a binding stays tied to the tree it was built from.
 */
public final class ItemLiaoLiaoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are non-null by construction, because bind returns only after every lookup has
   * succeeded.
   */
  @NonNull
  public final TextView itemLiaoLiaoAgeTv;

  @NonNull
  public final AudioItemView itemLiaoLiaoContentAudio;

  @NonNull
  public final ConstraintLayout itemLiaoLiaoContentLayout;

  @NonNull
  public final TextView itemLiaoLiaoContentTv;

  @NonNull
  public final DynamicSayHelloView itemLiaoLiaoHelloIv;

  @NonNull
  public final NewDynamicSayHelloView itemLiaoLiaoHelloIvAnchor;

  @NonNull
  public final RecyclerView itemLiaoLiaoImageRv;

  @NonNull
  public final View itemLiaoLiaoLine;

  @NonNull
  public final ImageView itemLiaoLiaoLiveingGifIv;

  @NonNull
  public final TextView itemLiaoLiaoNicknameTv;

  @NonNull
  public final ImageView itemLiaoLiaoSexIv;

  @NonNull
  public final LinearLayout itemLiaoLiaoSexLl;

  @NonNull
  public final ImageView itemLiaoLiaoUserHeadIv;

  @NonNull
  public final ImageView itemLiaoLiaoUserHeadIvFrame;

  @NonNull
  public final RelativeLayout itemLiaoLiaoUserHeadIvLayout;

  @NonNull
  public final ConstraintLayout itemLiaoLiaoUserLayout;

  @NonNull
  public final ImageView itemLiaoLiaoVipIv;

  @NonNull
  public final LinearLayout itemLiaoliaoLabelLayout;

  @NonNull
  public final RoundTextView itemLiaoliaoOnlineAnchorTv;

  @NonNull
  public final RoundTextView itemLiaoliaoOnlineTv;

  @NonNull
  public final ImageView nobleImg;

  @NonNull
  public final TextView tvBeautifulNumber;

  @NonNull
  public final RoundTextView tvLiaoLiaoLiveing;

  /**
   * The constructor is private, so bind is the only path that creates an instance. That keeps the
   * non-null guarantee on every field, since bind checks each view first.
   */
  private ItemLiaoLiaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemLiaoLiaoAgeTv, @NonNull AudioItemView itemLiaoLiaoContentAudio,
      @NonNull ConstraintLayout itemLiaoLiaoContentLayout, @NonNull TextView itemLiaoLiaoContentTv,
      @NonNull DynamicSayHelloView itemLiaoLiaoHelloIv,
      @NonNull NewDynamicSayHelloView itemLiaoLiaoHelloIvAnchor,
      @NonNull RecyclerView itemLiaoLiaoImageRv, @NonNull View itemLiaoLiaoLine,
      @NonNull ImageView itemLiaoLiaoLiveingGifIv, @NonNull TextView itemLiaoLiaoNicknameTv,
      @NonNull ImageView itemLiaoLiaoSexIv, @NonNull LinearLayout itemLiaoLiaoSexLl,
      @NonNull ImageView itemLiaoLiaoUserHeadIv, @NonNull ImageView itemLiaoLiaoUserHeadIvFrame,
      @NonNull RelativeLayout itemLiaoLiaoUserHeadIvLayout,
      @NonNull ConstraintLayout itemLiaoLiaoUserLayout, @NonNull ImageView itemLiaoLiaoVipIv,
      @NonNull LinearLayout itemLiaoliaoLabelLayout,
      @NonNull RoundTextView itemLiaoliaoOnlineAnchorTv,
      @NonNull RoundTextView itemLiaoliaoOnlineTv, @NonNull ImageView nobleImg,
      @NonNull TextView tvBeautifulNumber, @NonNull RoundTextView tvLiaoLiaoLiveing) {
    this.rootView = rootView;
    this.itemLiaoLiaoAgeTv = itemLiaoLiaoAgeTv;
    this.itemLiaoLiaoContentAudio = itemLiaoLiaoContentAudio;
    this.itemLiaoLiaoContentLayout = itemLiaoLiaoContentLayout;
    this.itemLiaoLiaoContentTv = itemLiaoLiaoContentTv;
    this.itemLiaoLiaoHelloIv = itemLiaoLiaoHelloIv;
    this.itemLiaoLiaoHelloIvAnchor = itemLiaoLiaoHelloIvAnchor;
    this.itemLiaoLiaoImageRv = itemLiaoLiaoImageRv;
    this.itemLiaoLiaoLine = itemLiaoLiaoLine;
    this.itemLiaoLiaoLiveingGifIv = itemLiaoLiaoLiveingGifIv;
    this.itemLiaoLiaoNicknameTv = itemLiaoLiaoNicknameTv;
    this.itemLiaoLiaoSexIv = itemLiaoLiaoSexIv;
    this.itemLiaoLiaoSexLl = itemLiaoLiaoSexLl;
    this.itemLiaoLiaoUserHeadIv = itemLiaoLiaoUserHeadIv;
    this.itemLiaoLiaoUserHeadIvFrame = itemLiaoLiaoUserHeadIvFrame;
    this.itemLiaoLiaoUserHeadIvLayout = itemLiaoLiaoUserHeadIvLayout;
    this.itemLiaoLiaoUserLayout = itemLiaoLiaoUserLayout;
    this.itemLiaoLiaoVipIv = itemLiaoLiaoVipIv;
    this.itemLiaoliaoLabelLayout = itemLiaoliaoLabelLayout;
    this.itemLiaoliaoOnlineAnchorTv = itemLiaoliaoOnlineAnchorTv;
    this.itemLiaoliaoOnlineTv = itemLiaoliaoOnlineTv;
    this.nobleImg = nobleImg;
    this.tvBeautifulNumber = tvBeautifulNumber;
    this.tvLiaoLiaoLiveing = tvLiaoLiaoLiveing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiaoLiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiaoLiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // attachToParent is false here because inflate would otherwise return the parent instead of
    // the item root, and bind needs the item root.
    View root = inflater.inflate(R.layout.item_liao_liao, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent with a null parent would
    // fail at addView, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiaoLiaoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When the block is left early it therefore still
    // names the view that was not found.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any failed lookup breaks straight to
    // the error code below, and falling through to the return means every view was found.
    missingId: {
      id = R.id.item_liao_liao_age_tv;
      // findViewById searches the root and its descendants and returns the first match. A
      // duplicated id in the layout would bind whichever copy comes first.
      TextView itemLiaoLiaoAgeTv = rootView.findViewById(id);
      if (itemLiaoLiaoAgeTv == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_content_audio;
      AudioItemView itemLiaoLiaoContentAudio = rootView.findViewById(id);
      if (itemLiaoLiaoContentAudio == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_content_layout;
      ConstraintLayout itemLiaoLiaoContentLayout = rootView.findViewById(id);
      if (itemLiaoLiaoContentLayout == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_content_tv;
      TextView itemLiaoLiaoContentTv = rootView.findViewById(id);
      if (itemLiaoLiaoContentTv == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_hello_iv;
      DynamicSayHelloView itemLiaoLiaoHelloIv = rootView.findViewById(id);
      if (itemLiaoLiaoHelloIv == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_hello_iv_anchor;
      NewDynamicSayHelloView itemLiaoLiaoHelloIvAnchor = rootView.findViewById(id);
      if (itemLiaoLiaoHelloIvAnchor == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_image_rv;
      RecyclerView itemLiaoLiaoImageRv = rootView.findViewById(id);
      if (itemLiaoLiaoImageRv == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_line;
      // Declared as a plain View, so any widget with this id is accepted and no narrower cast can
      // fail.
      View itemLiaoLiaoLine = rootView.findViewById(id);
      if (itemLiaoLiaoLine == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_liveing_gif_iv;
      ImageView itemLiaoLiaoLiveingGifIv = rootView.findViewById(id);
      if (itemLiaoLiaoLiveingGifIv == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_nickname_tv;
      TextView itemLiaoLiaoNicknameTv = rootView.findViewById(id);
      if (itemLiaoLiaoNicknameTv == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_sex_iv;
      ImageView itemLiaoLiaoSexIv = rootView.findViewById(id);
      if (itemLiaoLiaoSexIv == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_sex_ll;
      LinearLayout itemLiaoLiaoSexLl = rootView.findViewById(id);
      if (itemLiaoLiaoSexLl == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_user_head_iv;
      ImageView itemLiaoLiaoUserHeadIv = rootView.findViewById(id);
      if (itemLiaoLiaoUserHeadIv == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_user_head_iv_frame;
      ImageView itemLiaoLiaoUserHeadIvFrame = rootView.findViewById(id);
      if (itemLiaoLiaoUserHeadIvFrame == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_user_head_iv_layout;
      RelativeLayout itemLiaoLiaoUserHeadIvLayout = rootView.findViewById(id);
      if (itemLiaoLiaoUserHeadIvLayout == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_user_layout;
      ConstraintLayout itemLiaoLiaoUserLayout = rootView.findViewById(id);
      if (itemLiaoLiaoUserLayout == null) {
        break missingId;
      }

      id = R.id.item_liao_liao_vip_iv;
      ImageView itemLiaoLiaoVipIv = rootView.findViewById(id);
      if (itemLiaoLiaoVipIv == null) {
        break missingId;
      }

      id = R.id.item_liaoliao_label_layout;
      LinearLayout itemLiaoliaoLabelLayout = rootView.findViewById(id);
      if (itemLiaoliaoLabelLayout == null) {
        break missingId;
      }

      id = R.id.item_liaoliao_online_anchor_tv;
      RoundTextView itemLiaoliaoOnlineAnchorTv = rootView.findViewById(id);
      if (itemLiaoliaoOnlineAnchorTv == null) {
        break missingId;
      }

      id = R.id.item_liaoliao_online_tv;
      RoundTextView itemLiaoliaoOnlineTv = rootView.findViewById(id);
      if (itemLiaoliaoOnlineTv == null) {
        break missingId;
      }

      id = R.id.nobleImg;
      ImageView nobleImg = rootView.findViewById(id);
      if (nobleImg == null) {
        break missingId;
      }

      id = R.id.tv_beautiful_number;
      TextView tvBeautifulNumber = rootView.findViewById(id);
      if (tvBeautifulNumber == null) {
        break missingId;
      }

      id = R.id.tv_liao_liao_liveing;
      RoundTextView tvLiaoLiaoLiveing = rootView.findViewById(id);
      if (tvLiaoLiaoLiveing == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of any other type throws ClassCastException
      // here, after every child has been found. The arguments must follow the constructor's
      // parameter order, because several share a type, such as the many ImageView ones.
      return new ItemLiaoLiaoBinding((ConstraintLayout) rootView, itemLiaoLiaoAgeTv,
          itemLiaoLiaoContentAudio, itemLiaoLiaoContentLayout, itemLiaoLiaoContentTv,
          itemLiaoLiaoHelloIv, itemLiaoLiaoHelloIvAnchor, itemLiaoLiaoImageRv, itemLiaoLiaoLine,
          itemLiaoLiaoLiveingGifIv, itemLiaoLiaoNicknameTv, itemLiaoLiaoSexIv, itemLiaoLiaoSexLl,
          itemLiaoLiaoUserHeadIv, itemLiaoLiaoUserHeadIvFrame, itemLiaoLiaoUserHeadIvLayout,
          itemLiaoLiaoUserLayout, itemLiaoLiaoVipIv, itemLiaoliaoLabelLayout,
          itemLiaoliaoOnlineAnchorTv, itemLiaoliaoOnlineTv, nobleImg, tvBeautifulNumber,
          tvLiaoLiaoLiveing);
    }
    // Reached only through a break. For example, if the first ten ids are found but
    // item_liao_liao_sex_ll is absent, id still holds that value. getResourceName turns it into
    // the package:id/item_liao_liao_sex_ll form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method reports a missing view by throwing rather than returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

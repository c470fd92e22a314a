/*
 * Binds the item_dynamic_content layout, a ConstraintLayout root with twenty-five required child
 * views, one per public field. Both inflate overloads hand the new root to bind, which looks up
 * each child by id in field order. bind stops at the first absent child and throws a
 * NullPointerException naming it; otherwise it passes every view to the private constructor.
 * Callers then read the children from the public final fields, which are never null, and getRoot
 * returns the ConstraintLayout to place in a parent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.DynamicSayHelloView;
import velnelio.m55lp.xizjl.view.TopicTextView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ItemDynamicContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field from here on holds a view found by bind. Its declared type must match the view
   * class in the layout, because the typed local in bind casts the lookup result.
   */
  @NonNull
  public final FrameLayout itemDynamicImageContainer;

  @NonNull
  public final ImageView itemDynamicIvAnthorLevel;

  @NonNull
  public final ImageView itemDynamicIvHeader;

  /**
   * DynamicSayHelloView, TopicTextView and RoundTextView are the app's own view classes. bind
   * checks their type only through the typed assignment, so an ordinary view under those ids
   * throws ClassCastException.
   */
  @NonNull
  public final DynamicSayHelloView itemDynamicIvHello;

  @NonNull
  public final ImageView itemDynamicIvMore;

  @NonNull
  public final ImageView itemDynamicIvTop;

  @NonNull
  public final ImageView itemDynamicIvVip;

  @NonNull
  public final TextView itemDynamicTvAddress;

  @NonNull
  public final TextView itemDynamicTvAge;

  @NonNull
  public final TextView itemDynamicTvCommentNum;

  @NonNull
  public final TopicTextView itemDynamicTvContent;

  @NonNull
  public final TextView itemDynamicTvFsee;

  @NonNull
  public final TextView itemDynamicTvLikeNumber;

  @NonNull
  public final TextView itemDynamicTvMoreContent;

  @NonNull
  public final TextView itemDynamicTvNickname;

  @NonNull
  public final TextView itemDynamicTvOnline;

  @NonNull
  public final TextView itemDynamicTvSee;

  @NonNull
  public final TextView itemDynamicTvSendtime;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final ImageView ivDynamicLiveingGif;

  @NonNull
  public final ImageView ivDynamicMore;

  @NonNull
  public final ImageView ivIconSex;

  @NonNull
  public final LinearLayout llSexAge;

  @NonNull
  public final ImageView nobleImg;

  @NonNull
  public final RoundTextView tvDynamicLiveing;

  /**
   * Private: instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ItemDynamicContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout itemDynamicImageContainer, @NonNull ImageView itemDynamicIvAnthorLevel,
      @NonNull ImageView itemDynamicIvHeader, @NonNull DynamicSayHelloView itemDynamicIvHello,
      @NonNull ImageView itemDynamicIvMore, @NonNull ImageView itemDynamicIvTop,
      @NonNull ImageView itemDynamicIvVip, @NonNull TextView itemDynamicTvAddress,
      @NonNull TextView itemDynamicTvAge, @NonNull TextView itemDynamicTvCommentNum,
      @NonNull TopicTextView itemDynamicTvContent, @NonNull TextView itemDynamicTvFsee,
      @NonNull TextView itemDynamicTvLikeNumber, @NonNull TextView itemDynamicTvMoreContent,
      @NonNull TextView itemDynamicTvNickname, @NonNull TextView itemDynamicTvOnline,
      @NonNull TextView itemDynamicTvSee, @NonNull TextView itemDynamicTvSendtime,
      @NonNull LinearLayout itemLl, @NonNull ImageView ivDynamicLiveingGif,
      @NonNull ImageView ivDynamicMore, @NonNull ImageView ivIconSex,
      @NonNull LinearLayout llSexAge, @NonNull ImageView nobleImg,
      @NonNull RoundTextView tvDynamicLiveing) {
    this.rootView = rootView;
    this.itemDynamicImageContainer = itemDynamicImageContainer;
    this.itemDynamicIvAnthorLevel = itemDynamicIvAnthorLevel;
    this.itemDynamicIvHeader = itemDynamicIvHeader;
    this.itemDynamicIvHello = itemDynamicIvHello;
    this.itemDynamicIvMore = itemDynamicIvMore;
    this.itemDynamicIvTop = itemDynamicIvTop;
    this.itemDynamicIvVip = itemDynamicIvVip;
    this.itemDynamicTvAddress = itemDynamicTvAddress;
    this.itemDynamicTvAge = itemDynamicTvAge;
    this.itemDynamicTvCommentNum = itemDynamicTvCommentNum;
    this.itemDynamicTvContent = itemDynamicTvContent;
    this.itemDynamicTvFsee = itemDynamicTvFsee;
    this.itemDynamicTvLikeNumber = itemDynamicTvLikeNumber;
    this.itemDynamicTvMoreContent = itemDynamicTvMoreContent;
    this.itemDynamicTvNickname = itemDynamicTvNickname;
    this.itemDynamicTvOnline = itemDynamicTvOnline;
    this.itemDynamicTvSee = itemDynamicTvSee;
    this.itemDynamicTvSendtime = itemDynamicTvSendtime;
    this.itemLl = itemLl;
    this.ivDynamicLiveingGif = ivDynamicLiveingGif;
    this.ivDynamicMore = ivDynamicMore;
    this.ivIconSex = ivIconSex;
    this.llSexAge = llSexAge;
    this.nobleImg = nobleImg;
    this.tvDynamicLiveing = tvDynamicLiveing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's layout_ attributes are not turned into
    // LayoutParams, so the caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; with a parent it still
    // builds LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.item_dynamic_content, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicContentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps past this block to the throw at its end, with id naming the view
    // that failed; the success path returns from inside the block.
    missingId: {
      // Lookups search the root and its descendants. findViewById returns the first match it
      // meets, so a duplicate id in the layout binds whichever such view comes first.
      id = R.id.item_dynamic_image_container;
      // The typed local forces a cast of the lookup result, so a view of another class under this
      // id throws ClassCastException here, not the missing-view error.
      FrameLayout itemDynamicImageContainer = rootView.findViewById(id);
      if (itemDynamicImageContainer == null) {
        break missingId;
      }

      id = R.id.item_dynamic_iv_anthor_level;
      ImageView itemDynamicIvAnthorLevel = rootView.findViewById(id);
      if (itemDynamicIvAnthorLevel == null) {
        break missingId;
      }

      id = R.id.item_dynamic_iv_header;
      ImageView itemDynamicIvHeader = rootView.findViewById(id);
      if (itemDynamicIvHeader == null) {
        break missingId;
      }

      id = R.id.item_dynamic_iv_hello;
      DynamicSayHelloView itemDynamicIvHello = rootView.findViewById(id);
      if (itemDynamicIvHello == null) {
        break missingId;
      }

      id = R.id.item_dynamic_iv_more;
      ImageView itemDynamicIvMore = rootView.findViewById(id);
      if (itemDynamicIvMore == null) {
        break missingId;
      }

      id = R.id.item_dynamic_iv_top;
      ImageView itemDynamicIvTop = rootView.findViewById(id);
      if (itemDynamicIvTop == null) {
        break missingId;
      }

      id = R.id.item_dynamic_iv_vip;
      ImageView itemDynamicIvVip = rootView.findViewById(id);
      if (itemDynamicIvVip == null) {
        break missingId;
      }

      id = R.id.item_dynamic_tv_address;
      TextView itemDynamicTvAddress = rootView.findViewById(id);
      if (itemDynamicTvAddress == null) {
        break missingId;
      }

      id = R.id.item_dynamic_tv_age;
      TextView itemDynamicTvAge = rootView.findViewById(id);
      if (itemDynamicTvAge == null) {
        break missingId;
      }

      id = R.id.item_dynamic_tv_comment_num;
      TextView itemDynamicTvCommentNum = rootView.findViewById(id);
      if (itemDynamicTvCommentNum == null) {
        break missingId;
      }

      id = R.id.item_dynamic_tv_content;
      // The content view must be a TopicTextView, not merely any TextView, or the cast on
      // assignment fails.
      TopicTextView itemDynamicTvContent = rootView.findViewById(id);
      if (itemDynamicTvContent == null) {
        break missingId;
      }

      id = R.id.item_dynamic_tv_fsee;
      TextView itemDynamicTvFsee = rootView.findViewById(id);
      if (itemDynamicTvFsee == null) {
        break missingId;
      }

      id = R.id.item_dynamic_tv_like_number;
      TextView itemDynamicTvLikeNumber = rootView.findViewById(id);
      if (itemDynamicTvLikeNumber == null) {
        break missingId;
      }

      id = R.id.item_dynamic_tv_more_content;
      TextView itemDynamicTvMoreContent = rootView.findViewById(id);
      if (itemDynamicTvMoreContent == null) {
        break missingId;
      }

      id = R.id.item_dynamic_tv_nickname;
      TextView itemDynamicTvNickname = rootView.findViewById(id);
      if (itemDynamicTvNickname == null) {
        break missingId;
      }

      id = R.id.item_dynamic_tv_online;
      TextView itemDynamicTvOnline = rootView.findViewById(id);
      if (itemDynamicTvOnline == null) {
        break missingId;
      }

      id = R.id.item_dynamic_tv_see;
      TextView itemDynamicTvSee = rootView.findViewById(id);
      if (itemDynamicTvSee == null) {
        break missingId;
      }

      id = R.id.item_dynamic_tv_sendtime;
      TextView itemDynamicTvSendtime = rootView.findViewById(id);
      if (itemDynamicTvSendtime == null) {
        break missingId;
      }

      // Lookup order follows the field order, not the position of the view in the layout, and that
      // order decides which absent id is reported when several are missing.
      id = R.id.item_ll;
      LinearLayout itemLl = rootView.findViewById(id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_liveing_gif;
      ImageView ivDynamicLiveingGif = rootView.findViewById(id);
      if (ivDynamicLiveingGif == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_more;
      ImageView ivDynamicMore = rootView.findViewById(id);
      if (ivDynamicMore == null) {
        break missingId;
      }

      id = R.id.iv_icon_sex;
      ImageView ivIconSex = rootView.findViewById(id);
      if (ivIconSex == null) {
        break missingId;
      }

      id = R.id.ll_sex_age;
      LinearLayout llSexAge = rootView.findViewById(id);
      if (llSexAge == null) {
        break missingId;
      }

      // This id is written nobleImg, unlike the snake_case ids around it, so the field name
      // matches the id unchanged.
      id = R.id.nobleImg;
      ImageView nobleImg = rootView.findViewById(id);
      if (nobleImg == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_liveing;
      RoundTextView tvDynamicLiveing = rootView.findViewById(id);
      if (tvDynamicLiveing == null) {
        break missingId;
      }

      // The root is cast only once all twenty-five children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ItemDynamicContentBinding((ConstraintLayout) rootView, itemDynamicImageContainer,
          itemDynamicIvAnthorLevel, itemDynamicIvHeader, itemDynamicIvHello, itemDynamicIvMore,
          itemDynamicIvTop, itemDynamicIvVip, itemDynamicTvAddress, itemDynamicTvAge,
          itemDynamicTvCommentNum, itemDynamicTvContent, itemDynamicTvFsee, itemDynamicTvLikeNumber,
          itemDynamicTvMoreContent, itemDynamicTvNickname, itemDynamicTvOnline, itemDynamicTvSee,
          itemDynamicTvSendtime, itemLl, ivDynamicLiveingGif, ivDynamicMore, ivIconSex, llSexAge,
          nobleImg, tvDynamicLiveing);
    }
    // Resolves the failed id to its package:id/entry name. For example, if every view before
    // item_ll were present and item_ll absent, the message would end in :id/item_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

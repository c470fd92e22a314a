/*
 * Holds typed references to every view with an id in the msg_messsagecenter_fragment layout, so
 * callers read public fields instead of searching the view tree themselves. The inflate overloads
 * build that layout and pass its root to bind. bind is also the entry point when the layout was
 * inflated elsewhere: it looks up each id in a fixed order and hands the results to the private
 * constructor. Because bind is the only way to create an instance, it either returns a binding
 * whose fields are all non-null or throws before any object exists.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;
import velnelio.m55lp.xizjl.view.banner.BGABanner;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Implements ViewBinding so generic code can reach the inflated root through getRoot(). Every view
 * field is final and is assigned once by the constructor.
 */
public final class MsgMesssagecenterFragmentBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the two tvLiveStreamReminder fields come from ids written in camel case, while
   * most ids here use underscores. Each field name follows its id, so renaming an id in the layout
   * renames the field and breaks its callers.
   */
  @NonNull
  public final ConstraintLayout consLiveStreamReminder;

  @NonNull
  public final ImageView ivPushLeft;

  @NonNull
  public final BGABanner messageAdBanner;

  @NonNull
  public final RoundAngleFrameLayout messageAdFramelayout;

  @NonNull
  public final ConstraintLayout messagecenterAll;

  @NonNull
  public final ConstraintLayout messagecenterClvInteractivenews;

  @NonNull
  public final ConstraintLayout messagecenterClvSystemnotification;

  @NonNull
  public final FrameLayout messagecenterFvFriends;

  @NonNull
  public final FrameLayout messagecenterFvSetting;

  @NonNull
  public final ImageView messagecenterIvAll;

  @NonNull
  public final ImageView messagecenterIvInteractivenews;

  @NonNull
  public final ImageView messagecenterIvParty;

  @NonNull
  public final ImageView messagecenterIvReportread;

  @NonNull
  public final ImageView messagecenterIvSystemnotification;

  /**
   * Typed as TextView although its id carries the iv_ segment. bind declares the same type for
   * this id, so changing the view's class in the layout means changing both this field and the
   * local in bind.
   */
  @NonNull
  public final TextView messagecenterIvUnreadinteractivenews;

  @NonNull
  public final TextView messagecenterIvUnreadparty;

  /**
   * Unlike the other three unread fields, this one is an ImageView, so text cannot be set on it.
   */
  @NonNull
  public final ImageView messagecenterIvUnreadsettings;

  @NonNull
  public final TextView messagecenterIvUnreadsystemnotification;

  @NonNull
  public final FrameLayout messagecenterRvContainer;

  /**
   * An ImageView despite the tv_ segment in its id, so only image and click calls apply to it.
   */
  @NonNull
  public final ImageView messagecenterTvClosePush;

  @NonNull
  public final TextView messagecenterTvInteractivenewsContent;

  @NonNull
  public final TextView messagecenterTvInteractivenewsPushtime;

  @NonNull
  public final RoundTextView messagecenterTvOpenpush;

  @NonNull
  public final TextView messagecenterTvSystemnotificationContent;

  @NonNull
  public final TextView messagecenterTvSystemnotificationPushtime;

  @NonNull
  public final TextView messagecenterTvTitle;

  /**
   * Held as a plain View, so bind accepts any view class for this id, and anything beyond View
   * methods needs a cast.
   */
  @NonNull
  public final View messagecenterVTop;

  @NonNull
  public final CardView pushCardView;

  @NonNull
  public final TextView tvLiveStreamReminderContent;

  @NonNull
  public final TextView tvLiveStreamReminderTime;

  @NonNull
  public final TextView tvPushInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   * The parameter order must match the call in bind exactly: many neighbouring parameters share a
   * type, so a swap would still compile and silently bind the wrong view.
   */
  private MsgMesssagecenterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consLiveStreamReminder, @NonNull ImageView ivPushLeft,
      @NonNull BGABanner messageAdBanner, @NonNull RoundAngleFrameLayout messageAdFramelayout,
      @NonNull ConstraintLayout messagecenterAll,
      @NonNull ConstraintLayout messagecenterClvInteractivenews,
      @NonNull ConstraintLayout messagecenterClvSystemnotification,
      @NonNull FrameLayout messagecenterFvFriends, @NonNull FrameLayout messagecenterFvSetting,
      @NonNull ImageView messagecenterIvAll, @NonNull ImageView messagecenterIvInteractivenews,
      @NonNull ImageView messagecenterIvParty, @NonNull ImageView messagecenterIvReportread,
      @NonNull ImageView messagecenterIvSystemnotification,
      @NonNull TextView messagecenterIvUnreadinteractivenews,
      @NonNull TextView messagecenterIvUnreadparty,
      @NonNull ImageView messagecenterIvUnreadsettings,
      @NonNull TextView messagecenterIvUnreadsystemnotification,
      @NonNull FrameLayout messagecenterRvContainer, @NonNull ImageView messagecenterTvClosePush,
      @NonNull TextView messagecenterTvInteractivenewsContent,
      @NonNull TextView messagecenterTvInteractivenewsPushtime,
      @NonNull RoundTextView messagecenterTvOpenpush,
      @NonNull TextView messagecenterTvSystemnotificationContent,
      @NonNull TextView messagecenterTvSystemnotificationPushtime,
      @NonNull TextView messagecenterTvTitle, @NonNull View messagecenterVTop,
      @NonNull CardView pushCardView, @NonNull TextView tvLiveStreamReminderContent,
      @NonNull TextView tvLiveStreamReminderTime, @NonNull TextView tvPushInfo,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4) {
    // Only references are copied, so each field points at the live view in the hierarchy and
    // changes made through it show on screen.
    this.rootView = rootView;
    this.consLiveStreamReminder = consLiveStreamReminder;
    this.ivPushLeft = ivPushLeft;
    this.messageAdBanner = messageAdBanner;
    this.messageAdFramelayout = messageAdFramelayout;
    this.messagecenterAll = messagecenterAll;
    this.messagecenterClvInteractivenews = messagecenterClvInteractivenews;
    this.messagecenterClvSystemnotification = messagecenterClvSystemnotification;
    this.messagecenterFvFriends = messagecenterFvFriends;
    this.messagecenterFvSetting = messagecenterFvSetting;
    this.messagecenterIvAll = messagecenterIvAll;
    this.messagecenterIvInteractivenews = messagecenterIvInteractivenews;
    this.messagecenterIvParty = messagecenterIvParty;
    this.messagecenterIvReportread = messagecenterIvReportread;
    this.messagecenterIvSystemnotification = messagecenterIvSystemnotification;
    this.messagecenterIvUnreadinteractivenews = messagecenterIvUnreadinteractivenews;
    this.messagecenterIvUnreadparty = messagecenterIvUnreadparty;
    this.messagecenterIvUnreadsettings = messagecenterIvUnreadsettings;
    this.messagecenterIvUnreadsystemnotification = messagecenterIvUnreadsystemnotification;
    this.messagecenterRvContainer = messagecenterRvContainer;
    this.messagecenterTvClosePush = messagecenterTvClosePush;
    this.messagecenterTvInteractivenewsContent = messagecenterTvInteractivenewsContent;
    this.messagecenterTvInteractivenewsPushtime = messagecenterTvInteractivenewsPushtime;
    this.messagecenterTvOpenpush = messagecenterTvOpenpush;
    this.messagecenterTvSystemnotificationContent = messagecenterTvSystemnotificationContent;
    this.messagecenterTvSystemnotificationPushtime = messagecenterTvSystemnotificationPushtime;
    this.messagecenterTvTitle = messagecenterTvTitle;
    this.messagecenterVTop = messagecenterVTop;
    this.pushCardView = pushCardView;
    this.tvLiveStreamReminderContent = tvLiveStreamReminderContent;
    this.tvLiveStreamReminderTime = tvLiveStreamReminderTime;
    this.tvPushInfo = tvPushInfo;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout parameters
   * from a container and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static MsgMesssagecenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate returns the parent instead of the layout's own root when it attaches.
   * Passing false for attachToRoot keeps the returned view equal to the layout root, and a
   * non-null parent then only supplies layout parameters. Attaching is done separately below.
   */
  @NonNull
  public static MsgMesssagecenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_messsagecenter_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required id is absent the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static MsgMesssagecenterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labeled block instead of throwing on the spot, so one
    // shared throw after the block formats the error. Getting to the end of the block means every
    // lookup succeeded, and the method returns from inside it.
    missingId: {
      id = R.id.consLiveStreamReminder;
      // findViewById also checks rootView itself and returns the first depth-first match, so a
      // repeated id can resolve to an earlier view. Assigning the result to a typed local throws
      // ClassCastException if the view found has a different class.
      ConstraintLayout consLiveStreamReminder = rootView.findViewById(id);
      if (consLiveStreamReminder == null) {
        break missingId;
      }

      id = R.id.iv_push_left;
      ImageView ivPushLeft = rootView.findViewById(id);
      if (ivPushLeft == null) {
        break missingId;
      }

      id = R.id.message_ad_banner;
      BGABanner messageAdBanner = rootView.findViewById(id);
      if (messageAdBanner == null) {
        break missingId;
      }

      id = R.id.message_ad_framelayout;
      RoundAngleFrameLayout messageAdFramelayout = rootView.findViewById(id);
      if (messageAdFramelayout == null) {
        break missingId;
      }

      id = R.id.messagecenter_all;
      ConstraintLayout messagecenterAll = rootView.findViewById(id);
      if (messagecenterAll == null) {
        break missingId;
      }

      id = R.id.messagecenter_clv_interactivenews;
      ConstraintLayout messagecenterClvInteractivenews = rootView.findViewById(id);
      if (messagecenterClvInteractivenews == null) {
        break missingId;
      }

      id = R.id.messagecenter_clv_systemnotification;
      ConstraintLayout messagecenterClvSystemnotification = rootView.findViewById(id);
      if (messagecenterClvSystemnotification == null) {
        break missingId;
      }

      id = R.id.messagecenter_fv_friends;
      FrameLayout messagecenterFvFriends = rootView.findViewById(id);
      if (messagecenterFvFriends == null) {
        break missingId;
      }

      id = R.id.messagecenter_fv_setting;
      FrameLayout messagecenterFvSetting = rootView.findViewById(id);
      if (messagecenterFvSetting == null) {
        break missingId;
      }

      id = R.id.messagecenter_iv_all;
      ImageView messagecenterIvAll = rootView.findViewById(id);
      if (messagecenterIvAll == null) {
        break missingId;
      }

      id = R.id.messagecenter_iv_interactivenews;
      ImageView messagecenterIvInteractivenews = rootView.findViewById(id);
      if (messagecenterIvInteractivenews == null) {
        break missingId;
      }

      id = R.id.messagecenter_iv_party;
      ImageView messagecenterIvParty = rootView.findViewById(id);
      if (messagecenterIvParty == null) {
        break missingId;
      }

      id = R.id.messagecenter_iv_reportread;
      ImageView messagecenterIvReportread = rootView.findViewById(id);
      if (messagecenterIvReportread == null) {
        break missingId;
      }

      id = R.id.messagecenter_iv_systemnotification;
      ImageView messagecenterIvSystemnotification = rootView.findViewById(id);
      if (messagecenterIvSystemnotification == null) {
        break missingId;
      }

      id = R.id.messagecenter_iv_unreadinteractivenews;
      TextView messagecenterIvUnreadinteractivenews = rootView.findViewById(id);
      if (messagecenterIvUnreadinteractivenews == null) {
        break missingId;
      }

      id = R.id.messagecenter_iv_unreadparty;
      TextView messagecenterIvUnreadparty = rootView.findViewById(id);
      if (messagecenterIvUnreadparty == null) {
        break missingId;
      }

      id = R.id.messagecenter_iv_unreadsettings;
      ImageView messagecenterIvUnreadsettings = rootView.findViewById(id);
      if (messagecenterIvUnreadsettings == null) {
        break missingId;
      }

      id = R.id.messagecenter_iv_unreadsystemnotification;
      TextView messagecenterIvUnreadsystemnotification = rootView.findViewById(id);
      if (messagecenterIvUnreadsystemnotification == null) {
        break missingId;
      }

      id = R.id.messagecenter_rv_container;
      FrameLayout messagecenterRvContainer = rootView.findViewById(id);
      if (messagecenterRvContainer == null) {
        break missingId;
      }

      id = R.id.messagecenter_tv_close_push;
      ImageView messagecenterTvClosePush = rootView.findViewById(id);
      if (messagecenterTvClosePush == null) {
        break missingId;
      }

      id = R.id.messagecenter_tv_interactivenews_content;
      TextView messagecenterTvInteractivenewsContent = rootView.findViewById(id);
      if (messagecenterTvInteractivenewsContent == null) {
        break missingId;
      }

      id = R.id.messagecenter_tv_interactivenews_pushtime;
      TextView messagecenterTvInteractivenewsPushtime = rootView.findViewById(id);
      if (messagecenterTvInteractivenewsPushtime == null) {
        break missingId;
      }

      id = R.id.messagecenter_tv_openpush;
      RoundTextView messagecenterTvOpenpush = rootView.findViewById(id);
      if (messagecenterTvOpenpush == null) {
        break missingId;
      }

      id = R.id.messagecenter_tv_systemnotification_content;
      TextView messagecenterTvSystemnotificationContent = rootView.findViewById(id);
      if (messagecenterTvSystemnotificationContent == null) {
        break missingId;
      }

      id = R.id.messagecenter_tv_systemnotification_pushtime;
      TextView messagecenterTvSystemnotificationPushtime = rootView.findViewById(id);
      if (messagecenterTvSystemnotificationPushtime == null) {
        break missingId;
      }

      id = R.id.messagecenter_tv_title;
      TextView messagecenterTvTitle = rootView.findViewById(id);
      if (messagecenterTvTitle == null) {
        break missingId;
      }

      id = R.id.messagecenter_v_top;
      View messagecenterVTop = rootView.findViewById(id);
      if (messagecenterVTop == null) {
        break missingId;
      }

      id = R.id.push_card_view;
      CardView pushCardView = rootView.findViewById(id);
      if (pushCardView == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamReminderContent;
      TextView tvLiveStreamReminderContent = rootView.findViewById(id);
      if (tvLiveStreamReminderContent == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamReminderTime;
      TextView tvLiveStreamReminderTime = rootView.findViewById(id);
      if (tvLiveStreamReminderTime == null) {
        break missingId;
      }

      id = R.id.tv_push_info;
      TextView tvPushInfo = rootView.findViewById(id);
      if (tvPushInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups returned non-null. The root cast runs after
      // every child lookup has succeeded, and throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new MsgMesssagecenterFragmentBinding((ConstraintLayout) rootView, consLiveStreamReminder,
          ivPushLeft, messageAdBanner, messageAdFramelayout, messagecenterAll,
          messagecenterClvInteractivenews, messagecenterClvSystemnotification,
          messagecenterFvFriends, messagecenterFvSetting, messagecenterIvAll,
          messagecenterIvInteractivenews, messagecenterIvParty, messagecenterIvReportread,
          messagecenterIvSystemnotification, messagecenterIvUnreadinteractivenews,
          messagecenterIvUnreadparty, messagecenterIvUnreadsettings,
          messagecenterIvUnreadsystemnotification, messagecenterRvContainer,
          messagecenterTvClosePush, messagecenterTvInteractivenewsContent,
          messagecenterTvInteractivenewsPushtime, messagecenterTvOpenpush,
          messagecenterTvSystemnotificationContent, messagecenterTvSystemnotificationPushtime,
          messagecenterTvTitle, messagecenterVTop, pushCardView, tvLiveStreamReminderContent,
          tvLiveStreamReminderTime, tvPushInfo, tvTitle, tvTitle2, tvTitle3, tvTitle4);
    }
    // getResourceName turns the numeric id held in id into a package:type/entry string for the
    // message. If the id is unknown to these resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, which is why no field of an instance can be
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

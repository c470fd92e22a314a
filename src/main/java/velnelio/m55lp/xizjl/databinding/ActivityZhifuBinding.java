/*
 * Turns the activity_zhifu layout into an object with one final field per required child view, so
 * a screen can reach its banner, confirm button, checkbox, pay-type rows, list and text views
 * without repeated lookups. Control runs from either inflate overload into bind. bind looks each
 * id up under the root in a fixed order, then hands all the results to the private constructor. A
 * layout lacking any of these ids fails inside bind, not later, and the returned object keeps the
 * same view instances for as long as it is held.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.PayTypeItemView;
import velnelio.m55lp.xizjl.view.ZhiFuItemTypeView;
import velnelio.m55lp.xizjl.view.banner.BGABanner;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ActivityZhifuBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a root of
   * any other class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final BGABanner bgaBanner;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final RoundConstraintLayout btConfirmView;

  @NonNull
  public final CheckBox cbPay;

  @NonNull
  public final ConstraintLayout constraintHead;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout morePayType;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noActivityLayout;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final PayTypeItemView rlOne;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final PayTypeItemView rlTwo;

  @NonNull
  public final RoundTextView selectOneBt;

  @NonNull
  public final TextView selectTip;

  @NonNull
  public final RoundConstraintLayout selectTwoTipView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvForbid;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvReadPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ZhiFuItemTypeView zhifuTypeAli;

  @NonNull
  public final ZhiFuItemTypeView zhifuTypeWechat;

  /**
   * Only bind calls this. The argument order must match the order in the final new call in bind.
   * Many parameters share a type, such as TextView, so a swap would still compile but would wire
   * the wrong view to a field.
   */
  private ActivityZhifuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityLayout, @NonNull BGABanner bgaBanner, @NonNull Button btConfirm,
      @NonNull RoundConstraintLayout btConfirmView, @NonNull CheckBox cbPay,
      @NonNull ConstraintLayout constraintHead, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llList, @NonNull LinearLayout llPolicy,
      @NonNull LinearLayout morePayType, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout noActivityLayout, @NonNull RecyclerView recy,
      @NonNull PayTypeItemView rlOne, @NonNull RelativeLayout rlTitle,
      @NonNull PayTypeItemView rlTwo, @NonNull RoundTextView selectOneBt,
      @NonNull TextView selectTip, @NonNull RoundConstraintLayout selectTwoTipView,
      @NonNull TextView tvAmount, @NonNull TextView tvForbid, @NonNull TextView tvInfoContent,
      @NonNull TextView tvMoney, @NonNull TextView tvPolicy, @NonNull TextView tvReadPolicy,
      @NonNull TextView tvTitle, @NonNull ZhiFuItemTypeView zhifuTypeAli,
      @NonNull ZhiFuItemTypeView zhifuTypeWechat) {
    this.rootView = rootView;
    this.activityLayout = activityLayout;
    this.bgaBanner = bgaBanner;
    this.btConfirm = btConfirm;
    this.btConfirmView = btConfirmView;
    this.cbPay = cbPay;
    this.constraintHead = constraintHead;
    this.llBack = llBack;
    this.llList = llList;
    this.llPolicy = llPolicy;
    this.morePayType = morePayType;
    this.nestedScrollView = nestedScrollView;
    this.noActivityLayout = noActivityLayout;
    this.recy = recy;
    this.rlOne = rlOne;
    this.rlTitle = rlTitle;
    this.rlTwo = rlTwo;
    this.selectOneBt = selectOneBt;
    this.selectTip = selectTip;
    this.selectTwoTipView = selectTwoTipView;
    this.tvAmount = tvAmount;
    this.tvForbid = tvForbid;
    this.tvInfoContent = tvInfoContent;
    this.tvMoney = tvMoney;
    this.tvPolicy = tvPolicy;
    this.tvReadPolicy = tvReadPolicy;
    this.tvTitle = tvTitle;
    this.zhifuTypeAli = zhifuTypeAli;
    this.zhifuTypeWechat = zhifuTypeWechat;
  }

  /**
   * Returns the ConstraintLayout passed to bind; every other field was found by findViewById on
   * this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityZhifuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params are generated from it. Attaching is left
    // false here and done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_zhifu, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required, so this returns either a fully populated binding or throws; no partial
   * binding is ever produced. findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static ActivityZhifuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // A break leaves the block at the first null lookup and skips the constructor. Example: if
    // tvAmount is absent, the ids before it succeed and id becomes R.id.tvAmount. The exception
    // then names that resource, and later ids such as tvForbid are never checked.
    missingId: {
      id = R.id.activityLayout;
      LinearLayout activityLayout = rootView.findViewById(R.id.activityLayout);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.bgaBanner;
      BGABanner bgaBanner = rootView.findViewById(R.id.bgaBanner);
      if (bgaBanner == null) {
        break missingId;
      }

      // The id spelling, bt_confirm, differs from the field name, btConfirm. Renaming the id in
      // the layout means changing both R.id references on these lines.
      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(R.id.bt_confirm);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.btConfirmView;
      RoundConstraintLayout btConfirmView = rootView.findViewById(R.id.btConfirmView);
      if (btConfirmView == null) {
        break missingId;
      }

      id = R.id.cb_pay;
      CheckBox cbPay = rootView.findViewById(R.id.cb_pay);
      if (cbPay == null) {
        break missingId;
      }

      id = R.id.constraintHead;
      ConstraintLayout constraintHead = rootView.findViewById(R.id.constraintHead);
      if (constraintHead == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = rootView.findViewById(R.id.llBack);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = rootView.findViewById(R.id.llList);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = rootView.findViewById(R.id.ll_policy);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.more_pay_type;
      LinearLayout morePayType = rootView.findViewById(R.id.more_pay_type);
      if (morePayType == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noActivityLayout;
      LinearLayout noActivityLayout = rootView.findViewById(R.id.noActivityLayout);
      if (noActivityLayout == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(R.id.recy);
      if (recy == null) {
        break missingId;
      }

      // rl_one and rl_two are both PayTypeItemView, and zhifuTypeAli and zhifuTypeWechat are both
      // ZhiFuItemTypeView. Swapping either pair of ids would compile and silently bind the wrong
      // row.
      id = R.id.rl_one;
      PayTypeItemView rlOne = rootView.findViewById(R.id.rl_one);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rlTitle);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_two;
      PayTypeItemView rlTwo = rootView.findViewById(R.id.rl_two);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.select_one_bt;
      RoundTextView selectOneBt = rootView.findViewById(R.id.select_one_bt);
      if (selectOneBt == null) {
        break missingId;
      }

      id = R.id.select_tip;
      TextView selectTip = rootView.findViewById(R.id.select_tip);
      if (selectTip == null) {
        break missingId;
      }

      id = R.id.selectTwoTipView;
      RoundConstraintLayout selectTwoTipView = rootView.findViewById(R.id.selectTwoTipView);
      if (selectTwoTipView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(R.id.tvAmount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvForbid;
      TextView tvForbid = rootView.findViewById(R.id.tvForbid);
      if (tvForbid == null) {
        break missingId;
      }

      id = R.id.tvInfoContent;
      TextView tvInfoContent = rootView.findViewById(R.id.tvInfoContent);
      if (tvInfoContent == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(R.id.tvMoney);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(R.id.tvPolicy);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvReadPolicy;
      TextView tvReadPolicy = rootView.findViewById(R.id.tvReadPolicy);
      if (tvReadPolicy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zhifuTypeAli;
      ZhiFuItemTypeView zhifuTypeAli = rootView.findViewById(R.id.zhifuTypeAli);
      if (zhifuTypeAli == null) {
        break missingId;
      }

      id = R.id.zhifuTypeWechat;
      ZhiFuItemTypeView zhifuTypeWechat = rootView.findViewById(R.id.zhifuTypeWechat);
      if (zhifuTypeWechat == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups pass, so a missing child is reported
      // before a wrong root class would be.
      return new ActivityZhifuBinding((ConstraintLayout) rootView, activityLayout, bgaBanner,
          btConfirm, btConfirmView, cbPay, constraintHead, llBack, llList, llPolicy, morePayType,
          nestedScrollView, noActivityLayout, recy, rlOne, rlTitle, rlTwo, selectOneBt, selectTip,
          selectTwoTipView, tvAmount, tvForbid, tvInfoContent, tvMoney, tvPolicy, tvReadPolicy,
          tvTitle, zhifuTypeAli, zhifuTypeWechat);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the message
    // readable. This runs only when a lookup inside the block came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

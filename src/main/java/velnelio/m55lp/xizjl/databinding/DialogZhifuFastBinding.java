/*
 * Binds the dialog_zhifu_fast layout, a RelativeLayout root holding twenty-nine required child
 * views: containers, a banner, a recycler list, a checkbox, a confirm button, many text views and
 * several custom item views. Either inflate overload produces the tree and passes it to bind. bind
 * resolves every child in the same order the fields are declared and stops at the first id that
 * findViewById cannot find. The result is either a binding with all twenty-nine references filled
 * or a NullPointerException naming the missing id, never a partly filled instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.PayTypeItemView;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;
import velnelio.m55lp.xizjl.view.ZhiFuItemTypeView;
import velnelio.m55lp.xizjl.view.banner.BGABanner;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * The constructor is private, so every instance comes from bind and therefore holds views that
 * were all found in the same tree. The binding only stores references; it adds no listeners and
 * keeps no state of its own.
 */
public final class DialogZhifuFastBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of ViewBinding to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityLayout;

  /**
   * Typed as RoundAngleFrameLayout, so the view under ad_constraint_layout must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundAngleFrameLayout adConstraintLayout;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final CheckBox cbPay;

  @NonNull
  public final BGABanner ivBanner;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout morePayType;

  @NonNull
  public final ConstraintLayout noActivityLayout;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * rl_one and rl_two both resolve to PayTypeItemView instances, while zhifu_type_one and
   * zhifu_type_two resolve to ZhiFuItemTypeView. The two pairs are separate views with separate
   * ids.
   */
  @NonNull
  public final PayTypeItemView rlOne;

  @NonNull
  public final PayTypeItemView rlTwo;

  @NonNull
  public final RoundTextView selectOneBt;

  @NonNull
  public final TextView selectTip;

  @NonNull
  public final RoundConstraintLayout selectTwoTipView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvFastAgree;

  @NonNull
  public final TextView tvFastPolicy;

  @NonNull
  public final TextView tvForbid;

  @NonNull
  public final RoundTextView tvPayOneTip;

  @NonNull
  public final RoundTextView tvPayTwoTip;

  @NonNull
  public final TextView tvYu;

  /**
   * Typed as a plain View, so the view_cancel element may be any widget, but only its View API is
   * reachable here without a cast.
   */
  @NonNull
  public final View viewCancel;

  @NonNull
  public final ZhiFuItemTypeView zhifuTypeOne;

  @NonNull
  public final ZhiFuItemTypeView zhifuTypeTwo;

  private DialogZhifuFastBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityLayout, @NonNull RoundAngleFrameLayout adConstraintLayout,
      @NonNull Button btConfirm, @NonNull CheckBox cbPay, @NonNull BGABanner ivBanner,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llPolicy,
      @NonNull LinearLayout morePayType, @NonNull ConstraintLayout noActivityLayout,
      @NonNull RecyclerView recy, @NonNull RelativeLayout rlBottom, @NonNull PayTypeItemView rlOne,
      @NonNull PayTypeItemView rlTwo, @NonNull RoundTextView selectOneBt,
      @NonNull TextView selectTip, @NonNull RoundConstraintLayout selectTwoTipView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv4,
      @NonNull TextView tvDis, @NonNull TextView tvFastAgree, @NonNull TextView tvFastPolicy,
      @NonNull TextView tvForbid, @NonNull RoundTextView tvPayOneTip,
      @NonNull RoundTextView tvPayTwoTip, @NonNull TextView tvYu, @NonNull View viewCancel,
      @NonNull ZhiFuItemTypeView zhifuTypeOne, @NonNull ZhiFuItemTypeView zhifuTypeTwo) {
    this.rootView = rootView;
    this.activityLayout = activityLayout;
    this.adConstraintLayout = adConstraintLayout;
    this.btConfirm = btConfirm;
    this.cbPay = cbPay;
    this.ivBanner = ivBanner;
    this.llOther = llOther;
    this.llPolicy = llPolicy;
    this.morePayType = morePayType;
    this.noActivityLayout = noActivityLayout;
    this.recy = recy;
    this.rlBottom = rlBottom;
    this.rlOne = rlOne;
    this.rlTwo = rlTwo;
    this.selectOneBt = selectOneBt;
    this.selectTip = selectTip;
    this.selectTwoTipView = selectTwoTipView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tvDis = tvDis;
    this.tvFastAgree = tvFastAgree;
    this.tvFastPolicy = tvFastPolicy;
    this.tvForbid = tvForbid;
    this.tvPayOneTip = tvPayOneTip;
    this.tvPayTwoTip = tvPayTwoTip;
    this.tvYu = tvYu;
    this.viewCancel = viewCancel;
    this.zhifuTypeOne = zhifuTypeOne;
    this.zhifuTypeTwo = zhifuTypeTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZhifuFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZhifuFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The root is attached afterwards,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_zhifu_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZhifuFastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup writes id before searching, so a break carries the failing id out of the block.
    // For example, if both cb_pay and tv_yu are absent, the cb_pay check runs first and breaks, so
    // the exception names cb_pay and tv_yu is never looked up.
    missingId: {
      id = R.id.activity_layout;
      LinearLayout activityLayout = rootView.findViewById(id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.ad_constraint_layout;
      RoundAngleFrameLayout adConstraintLayout = rootView.findViewById(id);
      if (adConstraintLayout == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cb_pay;
      CheckBox cbPay = rootView.findViewById(id);
      if (cbPay == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      BGABanner ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.more_pay_type;
      LinearLayout morePayType = rootView.findViewById(id);
      if (morePayType == null) {
        break missingId;
      }

      id = R.id.no_activity_layout;
      ConstraintLayout noActivityLayout = rootView.findViewById(id);
      if (noActivityLayout == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      // The id constant is spelled R.id.rlBottom, unlike the snake_case ids around it. Renaming it
      // in the layout means changing this reference too, or the constant will not exist.
      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_one;
      PayTypeItemView rlOne = rootView.findViewById(id);
      if (rlOne == null) {
        break missingId;
      }

      id = R.id.rl_two;
      PayTypeItemView rlTwo = rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.select_one_bt;
      RoundTextView selectOneBt = rootView.findViewById(id);
      if (selectOneBt == null) {
        break missingId;
      }

      id = R.id.select_tip;
      TextView selectTip = rootView.findViewById(id);
      if (selectTip == null) {
        break missingId;
      }

      id = R.id.select_two_tip_view;
      RoundConstraintLayout selectTwoTipView = rootView.findViewById(id);
      if (selectTwoTipView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      TextView tvDis = rootView.findViewById(id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tv_fast_agree;
      TextView tvFastAgree = rootView.findViewById(id);
      if (tvFastAgree == null) {
        break missingId;
      }

      id = R.id.tv_fast_policy;
      TextView tvFastPolicy = rootView.findViewById(id);
      if (tvFastPolicy == null) {
        break missingId;
      }

      id = R.id.tv_forbid;
      TextView tvForbid = rootView.findViewById(id);
      if (tvForbid == null) {
        break missingId;
      }

      id = R.id.tv_pay_one_tip;
      RoundTextView tvPayOneTip = rootView.findViewById(id);
      if (tvPayOneTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_two_tip;
      RoundTextView tvPayTwoTip = rootView.findViewById(id);
      if (tvPayTwoTip == null) {
        break missingId;
      }

      id = R.id.tv_yu;
      TextView tvYu = rootView.findViewById(id);
      if (tvYu == null) {
        break missingId;
      }

      id = R.id.view_cancel;
      View viewCancel = rootView.findViewById(id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.zhifu_type_one;
      ZhiFuItemTypeView zhifuTypeOne = rootView.findViewById(id);
      if (zhifuTypeOne == null) {
        break missingId;
      }

      id = R.id.zhifu_type_two;
      ZhiFuItemTypeView zhifuTypeTwo = rootView.findViewById(id);
      if (zhifuTypeTwo == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new DialogZhifuFastBinding((RelativeLayout) rootView, activityLayout,
          adConstraintLayout, btConfirm, cbPay, ivBanner, llOther, llPolicy, morePayType,
          noActivityLayout, recy, rlBottom, rlOne, rlTwo, selectOneBt, selectTip, selectTwoTipView,
          tv1, tv2, tv4, tvDis, tvFastAgree, tvFastPolicy, tvForbid, tvPayOneTip, tvPayTwoTip, tvYu,
          viewCancel, zhifuTypeOne, zhifuTypeTwo);
    }
    // Builds the message from the failing id. For an id with no resource entry, getResourceName
    // itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

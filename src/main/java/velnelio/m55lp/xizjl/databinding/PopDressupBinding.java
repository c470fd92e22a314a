/*
 * Binds the pop_dressup layout and exposes its root and seventeen child views as typed final
 * fields: containers, text views, a price list, a gift animation view and a placeholder. The
 * inflate overloads create the tree and pass it to bind. bind looks up every child in a fixed
 * order and builds the binding only once all of them are found. The private constructor assigns
 * each field once, so a binding stays tied to the one view tree it was built from, and another
 * tree needs another bind call.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView;
import velnelio.m55lp.xizjl.view.DressUpFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class PopDressupBinding implements ViewBinding {
  /**
   * Top view of the layout, handed back by getRoot; bind casts the inflated root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyContainer;

  @NonNull
  public final DressUpFrameView clDressupHeadContainer;

  @NonNull
  public final ImageView dressdialpgIvHelp;

  /**
   * Kept as a plain View because bind stores it without a cast; the same holds for
   * viewPlaceholder.
   */
  @NonNull
  public final View dressdialpgLine;

  @NonNull
  public final RoundConstraintLayout dressdialpgLlTop;

  @NonNull
  public final RoundTextView dressdialpgTvBuy;

  @NonNull
  public final TextView dressdialpgTvDesc;

  @NonNull
  public final TextView dressdialpgTvName;

  @NonNull
  public final TextView dressdialpgTvState;

  /**
   * bind only finds this list, so nothing here gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvBlance9bi;

  @NonNull
  public final TextView tvBlance9dian;

  @NonNull
  public final RoundTextView tvDresssupGive;

  @NonNull
  public final RoundTextView tvDressupRemind;

  @NonNull
  public final TextView tvPriceDiscountDesc;

  @NonNull
  public final LiveRoomGiftView videoDressUpAnim;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private PopDressupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuyContainer, @NonNull DressUpFrameView clDressupHeadContainer,
      @NonNull ImageView dressdialpgIvHelp, @NonNull View dressdialpgLine,
      @NonNull RoundConstraintLayout dressdialpgLlTop, @NonNull RoundTextView dressdialpgTvBuy,
      @NonNull TextView dressdialpgTvDesc, @NonNull TextView dressdialpgTvName,
      @NonNull TextView dressdialpgTvState, @NonNull RecyclerView rvPrice,
      @NonNull TextView tvBlance9bi, @NonNull TextView tvBlance9dian,
      @NonNull RoundTextView tvDresssupGive, @NonNull RoundTextView tvDressupRemind,
      @NonNull TextView tvPriceDiscountDesc, @NonNull LiveRoomGiftView videoDressUpAnim,
      @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.clBuyContainer = clBuyContainer;
    this.clDressupHeadContainer = clDressupHeadContainer;
    this.dressdialpgIvHelp = dressdialpgIvHelp;
    this.dressdialpgLine = dressdialpgLine;
    this.dressdialpgLlTop = dressdialpgLlTop;
    this.dressdialpgTvBuy = dressdialpgTvBuy;
    this.dressdialpgTvDesc = dressdialpgTvDesc;
    this.dressdialpgTvName = dressdialpgTvName;
    this.dressdialpgTvState = dressdialpgTvState;
    this.rvPrice = rvPrice;
    this.tvBlance9bi = tvBlance9bi;
    this.tvBlance9dian = tvBlance9dian;
    this.tvDresssupGive = tvDresssupGive;
    this.tvDressupRemind = tvDressupRemind;
    this.tvPriceDiscountDesc = tvPriceDiscountDesc;
    this.videoDressUpAnim = videoDressUpAnim;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, so attaching it shows the views these fields refer
    // to.
    return rootView;
  }

  @NonNull
  public static PopDressupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDressupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false defers attaching
    // to the check below; that check calls addView on parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_dressup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDressupBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, reported if it is missing
    int missingId = 2131296837;
    // Each lookup below runs only if the previous one found its view, so the first missing view
    // stops the chain and later ids are never searched.
    ConstraintLayout clBuyContainer = (ConstraintLayout) rootView.findViewById(2131296837);
    if (clBuyContainer != null) {
      // Updated before every lookup so that a miss reports the id just searched. For example, if
      // rvPrice is absent while the nine views before it exist, missingId holds the value set just
      // before the rvPrice lookup, and the message names that resource.
      missingId = 2131296845;
      DressUpFrameView clDressupHeadContainer =
          (DressUpFrameView) rootView.findViewById(2131296845);
      if (clDressupHeadContainer != null) {
        missingId = R.id.dressdialpg_iv_help;
        // Each cast assumes the layout declares that view with a matching class; a mismatch throws
        // ClassCastException here instead of later in the caller.
        ImageView dressdialpgIvHelp = (ImageView) rootView.findViewById(R.id.dressdialpg_iv_help);
        if (dressdialpgIvHelp != null) {
          missingId = R.id.dressdialpg_line;
          View dressdialpgLine = rootView.findViewById(R.id.dressdialpg_line);
          if (dressdialpgLine != null) {
            missingId = 2131297236;
            RoundConstraintLayout dressdialpgLlTop =
                (RoundConstraintLayout) rootView.findViewById(2131297236);
            if (dressdialpgLlTop != null) {
              missingId = 2131297237;
              RoundTextView dressdialpgTvBuy = (RoundTextView) rootView.findViewById(2131297237);
              if (dressdialpgTvBuy != null) {
                missingId = 2131297238;
                TextView dressdialpgTvDesc = (TextView) rootView.findViewById(2131297238);
                if (dressdialpgTvDesc != null) {
                  missingId = 2131297239;
                  TextView dressdialpgTvName = (TextView) rootView.findViewById(2131297239);
                  if (dressdialpgTvName != null) {
                    missingId = 2131297240;
                    TextView dressdialpgTvState = (TextView) rootView.findViewById(2131297240);
                    if (dressdialpgTvState != null) {
                      missingId = 2131300526;
                      RecyclerView rvPrice = (RecyclerView) rootView.findViewById(2131300526);
                      if (rvPrice != null) {
                        missingId = 2131301400;
                        TextView tvBlance9bi = (TextView) rootView.findViewById(2131301400);
                        if (tvBlance9bi != null) {
                          missingId = 2131301401;
                          TextView tvBlance9dian = (TextView) rootView.findViewById(2131301401);
                          if (tvBlance9dian != null) {
                            missingId = 2131301548;
                            RoundTextView tvDresssupGive =
                                (RoundTextView) rootView.findViewById(2131301548);
                            if (tvDresssupGive != null) {
                              missingId = 2131301553;
                              RoundTextView tvDressupRemind =
                                  (RoundTextView) rootView.findViewById(2131301553);
                              if (tvDressupRemind != null) {
                                missingId = 2131301919;
                                TextView tvPriceDiscountDesc =
                                    (TextView) rootView.findViewById(2131301919);
                                if (tvPriceDiscountDesc != null) {
                                  missingId = 2131302347;
                                  LiveRoomGiftView videoDressUpAnim =
                                      (LiveRoomGiftView) rootView.findViewById(2131302347);
                                  if (videoDressUpAnim != null) {
                                    missingId = 2131302419;
                                    View viewPlaceholder = rootView.findViewById(2131302419);
                                    if (viewPlaceholder != null) {
                                      // Reached only when all seventeen lookups succeeded; the
                                      // root cast assumes the layout's top element is a
                                      // ConstraintLayout.
                                      return new PopDressupBinding((ConstraintLayout) rootView,
                                          clBuyContainer, clDressupHeadContainer,
                                          dressdialpgIvHelp, dressdialpgLine, dressdialpgLlTop,
                                          dressdialpgTvBuy, dressdialpgTvDesc, dressdialpgTvName,
                                          dressdialpgTvState, rvPrice, tvBlance9bi,
                                          tvBlance9dian, tvDresssupGive, tvDressupRemind,
                                          tvPriceDiscountDesc, videoDressUpAnim, viewPlaceholder);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every failed lookup falls through to here, because the success path returns from inside the
    // innermost branch; the message appends the resource name of missingId to the fixed prefix.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

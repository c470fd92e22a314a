/*
 * Binds the mb_play_pk_close layout to typed fields. inflate creates the tree and hands the root
 * to bind, which resolves twelve children by id in field order and builds an immutable holder.
 * Callers then reach each child through its public final field and the root through getRoot. A
 * single missing child aborts binding with an exception naming that id, so the layout and this
 * class must keep the same ids and view types.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MbPlayPkCloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anchorCenter;

  @NonNull
  public final TextView beyondTv1;

  @NonNull
  public final TextView beyondTv2;

  @NonNull
  public final TextView beyondTv3;

  @NonNull
  public final ImageView closeBack;

  @NonNull
  public final RoundTextView dataBg;

  @NonNull
  public final RoundTextView dataCenter;

  @NonNull
  public final RecyclerView dataRecy;

  @NonNull
  public final TextView descEnd;

  @NonNull
  public final ImageView lowLevelIv;

  @NonNull
  public final ConstraintLayout playCloseLlBg;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failing.
   */
  @NonNull
  public final View statusBarView;

  private MbPlayPkCloseBinding(@NonNull RelativeLayout rootView, @NonNull TextView anchorCenter,
      @NonNull TextView beyondTv1, @NonNull TextView beyondTv2, @NonNull TextView beyondTv3,
      @NonNull ImageView closeBack, @NonNull RoundTextView dataBg,
      @NonNull RoundTextView dataCenter, @NonNull RecyclerView dataRecy,
      @NonNull TextView descEnd, @NonNull ImageView lowLevelIv,
      @NonNull ConstraintLayout playCloseLlBg, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.anchorCenter = anchorCenter;
    this.beyondTv1 = beyondTv1;
    this.beyondTv2 = beyondTv2;
    this.beyondTv3 = beyondTv3;
    this.closeBack = closeBack;
    this.dataBg = dataBg;
    this.dataCenter = dataCenter;
    this.dataRecy = dataRecy;
    this.descEnd = descEnd;
    this.lowLevelIv = lowLevelIv;
    this.playCloseLlBg = playCloseLlBg;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayPkCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes produce no LayoutParams, so a caller
    // that later adds it to a container must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayPkCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from the
    // parent's type, while leaving the attach decision to the check below. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mb_play_pk_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayPkCloseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each lookup assigns id first, then breaks out on null. The casts assume the layout uses
    // these exact classes; otherwise ClassCastException is thrown instead.
    missingId: {
      id = R.id.anchorCenter;
      TextView anchorCenter = (TextView) rootView.findViewById(id);
      if (anchorCenter == null) {
        break missingId;
      }

      id = R.id.beyondTv1;
      TextView beyondTv1 = (TextView) rootView.findViewById(id);
      if (beyondTv1 == null) {
        break missingId;
      }

      id = R.id.beyondTv2;
      TextView beyondTv2 = (TextView) rootView.findViewById(id);
      if (beyondTv2 == null) {
        break missingId;
      }

      id = R.id.beyondTv3;
      TextView beyondTv3 = (TextView) rootView.findViewById(id);
      if (beyondTv3 == null) {
        break missingId;
      }

      id = R.id.closeBack;
      ImageView closeBack = (ImageView) rootView.findViewById(id);
      if (closeBack == null) {
        break missingId;
      }

      id = R.id.dataBg;
      RoundTextView dataBg = (RoundTextView) rootView.findViewById(id);
      if (dataBg == null) {
        break missingId;
      }

      id = R.id.dataCenter;
      RoundTextView dataCenter = (RoundTextView) rootView.findViewById(id);
      if (dataCenter == null) {
        break missingId;
      }

      // Example: if dataRecy is absent, the first seven lookups succeed and id is R.id.dataRecy at
      // the break. The exception then reads "Missing required view with ID: " followed by its
      // package:type/entry name, and the views already found are discarded.
      id = R.id.dataRecy;
      RecyclerView dataRecy = (RecyclerView) rootView.findViewById(id);
      if (dataRecy == null) {
        break missingId;
      }

      id = R.id.descEnd;
      TextView descEnd = (TextView) rootView.findViewById(id);
      if (descEnd == null) {
        break missingId;
      }

      id = R.id.lowLevelIv;
      ImageView lowLevelIv = (ImageView) rootView.findViewById(id);
      if (lowLevelIv == null) {
        break missingId;
      }

      id = R.id.play_close_ll_bg;
      ConstraintLayout playCloseLlBg = (ConstraintLayout) rootView.findViewById(id);
      if (playCloseLlBg == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top element is another class fails
      // here even when every child exists.
      return new MbPlayPkCloseBinding((RelativeLayout) rootView, anchorCenter, beyondTv1, beyondTv2,
          beyondTv3, closeBack, dataBg, dataCenter, dataRecy, descEnd, lowLevelIv, playCloseLlBg,
          statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_poke layout, a ConstraintLayout root whose nineteen exposed children carry
 * either a first prefix (background, hand, head frame, head view, text and a Group) or a second
 * prefix (background, title, a Group and three numbered positions). Both inflate overloads hand
 * the inflated root to bind, which looks up each child in a fixed order, stops at the first
 * missing one and reports its ID, and otherwise passes all nineteen to the private constructor.
 * Fields are final and set once, so a binding stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogPokeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstBgView;

  @NonNull
  public final ImageView firstHand;

  @NonNull
  public final ImageView firstHeadFrame;

  @NonNull
  public final ImageView firstHeadView;

  @NonNull
  public final TextView firstPokeTv;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; visibility set on it is applied
   * to whichever views it references in the layout XML.
   */
  @NonNull
  public final Group firstView;

  @NonNull
  public final ImageView secondBg;

  @NonNull
  public final ImageView secondPostionOneBg;

  @NonNull
  public final ImageView secondPostionOneIcon;

  /**
   * Only position one has a money TextView; positions two and three each expose just a background,
   * an icon and a text view.
   */
  @NonNull
  public final TextView secondPostionOneMoney;

  @NonNull
  public final TextView secondPostionOneTv;

  @NonNull
  public final ImageView secondPostionThreeBg;

  @NonNull
  public final ImageView secondPostionThreeIcon;

  @NonNull
  public final TextView secondPostionThreeTv;

  @NonNull
  public final ImageView secondPostionTwoBg;

  @NonNull
  public final ImageView secondPostionTwoIcon;

  @NonNull
  public final TextView secondPostionTwoTv;

  @NonNull
  public final TextView secondTitle;

  /**
   * Like firstView, a Group, so toggling its visibility shows or hides its referenced views
   * together.
   */
  @NonNull
  public final Group secondView;

  /**
   * Parameters are positional and many share a type, so swapping two ImageView or TextView
   * arguments still compiles and silently binds fields to the wrong views; bind is the only caller
   * and must keep this order.
   */
  private DialogPokeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstBgView,
      @NonNull ImageView firstHand, @NonNull ImageView firstHeadFrame,
      @NonNull ImageView firstHeadView, @NonNull TextView firstPokeTv, @NonNull Group firstView,
      @NonNull ImageView secondBg, @NonNull ImageView secondPostionOneBg,
      @NonNull ImageView secondPostionOneIcon, @NonNull TextView secondPostionOneMoney,
      @NonNull TextView secondPostionOneTv, @NonNull ImageView secondPostionThreeBg,
      @NonNull ImageView secondPostionThreeIcon, @NonNull TextView secondPostionThreeTv,
      @NonNull ImageView secondPostionTwoBg, @NonNull ImageView secondPostionTwoIcon,
      @NonNull TextView secondPostionTwoTv, @NonNull TextView secondTitle,
      @NonNull Group secondView) {
    this.rootView = rootView;
    this.firstBgView = firstBgView;
    this.firstHand = firstHand;
    this.firstHeadFrame = firstHeadFrame;
    this.firstHeadView = firstHeadView;
    this.firstPokeTv = firstPokeTv;
    this.firstView = firstView;
    this.secondBg = secondBg;
    this.secondPostionOneBg = secondPostionOneBg;
    this.secondPostionOneIcon = secondPostionOneIcon;
    this.secondPostionOneMoney = secondPostionOneMoney;
    this.secondPostionOneTv = secondPostionOneTv;
    this.secondPostionThreeBg = secondPostionThreeBg;
    this.secondPostionThreeIcon = secondPostionThreeIcon;
    this.secondPostionThreeTv = secondPostionThreeTv;
    this.secondPostionTwoBg = secondPostionTwoBg;
    this.secondPostionTwoIcon = secondPostionTwoIcon;
    this.secondPostionTwoTv = secondPostionTwoTv;
    this.secondTitle = secondTitle;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs only when attachToParent is true and needs a non-null parent then; inflating with
   * attach false first lets the root take layout parameters from parent.
   */
  @NonNull
  public static DialogPokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_poke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPokeBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id precedes its lookup, so breaking out leaves id on the first absent
    // child. Example: if secondPostionOneMoney and secondTitle are both missing, the message names
    // secondPostionOneMoney because it is checked earlier.
    missingId: {
      id = R.id.firstBgView;
      ImageView firstBgView = (ImageView) rootView.findViewById(id);
      if (firstBgView == null) {
        break missingId;
      }

      id = R.id.firstHand;
      ImageView firstHand = (ImageView) rootView.findViewById(id);
      if (firstHand == null) {
        break missingId;
      }

      id = R.id.firstHeadFrame;
      ImageView firstHeadFrame = (ImageView) rootView.findViewById(id);
      if (firstHeadFrame == null) {
        break missingId;
      }

      id = R.id.firstHeadView;
      ImageView firstHeadView = (ImageView) rootView.findViewById(id);
      if (firstHeadView == null) {
        break missingId;
      }

      id = R.id.firstPokeTv;
      TextView firstPokeTv = (TextView) rootView.findViewById(id);
      if (firstPokeTv == null) {
        break missingId;
      }

      // Group is a View subclass, so findViewById returns it like any other child.
      id = R.id.firstView;
      Group firstView = (Group) rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.secondBg;
      ImageView secondBg = (ImageView) rootView.findViewById(id);
      if (secondBg == null) {
        break missingId;
      }

      id = R.id.secondPostionOneBg;
      ImageView secondPostionOneBg = (ImageView) rootView.findViewById(id);
      if (secondPostionOneBg == null) {
        break missingId;
      }

      id = R.id.secondPostionOneIcon;
      ImageView secondPostionOneIcon = (ImageView) rootView.findViewById(id);
      if (secondPostionOneIcon == null) {
        break missingId;
      }

      id = R.id.secondPostionOneMoney;
      TextView secondPostionOneMoney = (TextView) rootView.findViewById(id);
      if (secondPostionOneMoney == null) {
        break missingId;
      }

      id = R.id.secondPostionOneTv;
      TextView secondPostionOneTv = (TextView) rootView.findViewById(id);
      if (secondPostionOneTv == null) {
        break missingId;
      }

      // Lookups go position one, then three, then two, so with positions two and three both
      // incomplete the reported ID comes from position three.
      id = R.id.secondPostionThreeBg;
      ImageView secondPostionThreeBg = (ImageView) rootView.findViewById(id);
      if (secondPostionThreeBg == null) {
        break missingId;
      }

      id = R.id.secondPostionThreeIcon;
      ImageView secondPostionThreeIcon = (ImageView) rootView.findViewById(id);
      if (secondPostionThreeIcon == null) {
        break missingId;
      }

      id = R.id.secondPostionThreeTv;
      TextView secondPostionThreeTv = (TextView) rootView.findViewById(id);
      if (secondPostionThreeTv == null) {
        break missingId;
      }

      id = R.id.secondPostionTwoBg;
      ImageView secondPostionTwoBg = (ImageView) rootView.findViewById(id);
      if (secondPostionTwoBg == null) {
        break missingId;
      }

      id = R.id.secondPostionTwoIcon;
      ImageView secondPostionTwoIcon = (ImageView) rootView.findViewById(id);
      if (secondPostionTwoIcon == null) {
        break missingId;
      }

      id = R.id.secondPostionTwoTv;
      TextView secondPostionTwoTv = (TextView) rootView.findViewById(id);
      if (secondPostionTwoTv == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = (TextView) rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.secondView;
      Group secondView = (Group) rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes only after every child is found; a root of another
      // class throws ClassCastException instead of the missing-view error.
      return new DialogPokeBinding((ConstraintLayout) rootView, firstBgView, firstHand,
          firstHeadFrame, firstHeadView, firstPokeTv, firstView, secondBg, secondPostionOneBg,
          secondPostionOneIcon, secondPostionOneMoney, secondPostionOneTv, secondPostionThreeBg,
          secondPostionThreeIcon, secondPostionThreeTv, secondPostionTwoBg, secondPostionTwoIcon,
          secondPostionTwoTv, secondTitle, secondView);
    }
    // A missing child is reported as a NullPointerException carrying the full resource name rather
    // than as a null field, so callers never receive a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

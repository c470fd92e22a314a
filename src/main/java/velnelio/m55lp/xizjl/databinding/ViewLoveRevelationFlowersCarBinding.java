/*
 * Binds the layout R.layout.view_love_revelation_flowers_car to one object holding typed
 * references to its root and 41 required child views. inflate builds the view tree, optionally
 * adds it to a parent, and hands the root to bind. bind looks every child up by ID and either
 * returns a binding with every field set or throws on the first child it cannot find. The children
 * fall into groups by prefix: groups one, two and three share the same ten-view shape of heads,
 * frames, a name and an SVGA view, while group four holds seven LoveRevelationFlowersCarTrainView
 * children and one SVGA view.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.LoveRevelationFlowersCarTrainView;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final and
 * assigned once, so a binding keeps pointing at the same view objects for as long as it lives, and
 * re-inflating the layout needs a new binding.
 */
public final class ViewLoveRevelationFlowersCarBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout; it stays private and callers reach
   * it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root; it is a separate object from rootView, even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout carView;

  @NonNull
  public final ImageView closeView;

  /**
   * fourOneTrainView through fourSevenTrainView are seven separate custom views. Together with
   * fourSvga they make up group four, which has no head, frame or name views of its own.
   */
  @NonNull
  public final LoveRevelationFlowersCarTrainView fourFiveTrainView;

  @NonNull
  public final LoveRevelationFlowersCarTrainView fourFourTrainView;

  @NonNull
  public final LoveRevelationFlowersCarTrainView fourOneTrainView;

  @NonNull
  public final LoveRevelationFlowersCarTrainView fourSevenTrainView;

  @NonNull
  public final LoveRevelationFlowersCarTrainView fourSixTrainView;

  /**
   * One of four SVGAImageView fields, one per group (oneSvga, twoSvga, threeSvga, fourSvga), each
   * looked up and required like any other child.
   */
  @NonNull
  public final SVGAImageView fourSvga;

  @NonNull
  public final LoveRevelationFlowersCarTrainView fourThreeTrainView;

  @NonNull
  public final LoveRevelationFlowersCarTrainView fourTwoTrainView;

  /**
   * Each of groups one, two and three has a CircleImageFrameView with an ImageView frame and a
   * TextView name, plus three CircleImageFrameView userheads, each paired with its own ImageView
   * frame.
   */
  @NonNull
  public final CircleImageFrameView oneAnchorhead;

  @NonNull
  public final ImageView oneAnchorheadFrame;

  @NonNull
  public final TextView oneAnchorheadName;

  @NonNull
  public final SVGAImageView oneSvga;

  @NonNull
  public final ImageView oneUserheadFrameOne;

  @NonNull
  public final ImageView oneUserheadFrameThree;

  /**
   * The name uses a lower-case "two", unlike the ...FrameOne and ...FrameThree names. The field,
   * the parameter and the R.id entry all use this exact spelling, so a search for "FrameTwo" will
   * miss it.
   */
  @NonNull
  public final ImageView oneUserheadFrametwo;

  @NonNull
  public final CircleImageFrameView oneUserheadOne;

  @NonNull
  public final CircleImageFrameView oneUserheadThree;

  @NonNull
  public final CircleImageFrameView oneUserheadtwo;

  /**
   * Space draws nothing, but bind still requires it. Removing its ID from the layout makes bind
   * throw even though nothing visible is lost.
   */
  @NonNull
  public final Space spaceOne;

  @NonNull
  public final CircleImageFrameView threeAnchorhead;

  @NonNull
  public final ImageView threeAnchorheadFrame;

  @NonNull
  public final TextView threeAnchorheadName;

  @NonNull
  public final SVGAImageView threeSvga;

  @NonNull
  public final ImageView threeUserheadFrameOne;

  @NonNull
  public final ImageView threeUserheadFrameThree;

  @NonNull
  public final ImageView threeUserheadFrametwo;

  @NonNull
  public final CircleImageFrameView threeUserheadOne;

  @NonNull
  public final CircleImageFrameView threeUserheadThree;

  @NonNull
  public final CircleImageFrameView threeUserheadtwo;

  @NonNull
  public final CircleImageFrameView twoAnchorhead;

  @NonNull
  public final ImageView twoAnchorheadFrame;

  @NonNull
  public final TextView twoAnchorheadName;

  @NonNull
  public final SVGAImageView twoSvga;

  @NonNull
  public final ImageView twoUserheadFrameOne;

  @NonNull
  public final ImageView twoUserheadFrameThree;

  @NonNull
  public final ImageView twoUserheadFrametwo;

  @NonNull
  public final CircleImageFrameView twoUserheadOne;

  @NonNull
  public final CircleImageFrameView twoUserheadThree;

  @NonNull
  public final CircleImageFrameView twoUserheadtwo;

  private ViewLoveRevelationFlowersCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carView, @NonNull ImageView closeView,
      @NonNull LoveRevelationFlowersCarTrainView fourFiveTrainView,
      @NonNull LoveRevelationFlowersCarTrainView fourFourTrainView,
      @NonNull LoveRevelationFlowersCarTrainView fourOneTrainView,
      @NonNull LoveRevelationFlowersCarTrainView fourSevenTrainView,
      @NonNull LoveRevelationFlowersCarTrainView fourSixTrainView,
      @NonNull SVGAImageView fourSvga, @NonNull LoveRevelationFlowersCarTrainView fourThreeTrainView,
      @NonNull LoveRevelationFlowersCarTrainView fourTwoTrainView,
      @NonNull CircleImageFrameView oneAnchorhead, @NonNull ImageView oneAnchorheadFrame,
      @NonNull TextView oneAnchorheadName, @NonNull SVGAImageView oneSvga,
      @NonNull ImageView oneUserheadFrameOne, @NonNull ImageView oneUserheadFrameThree,
      @NonNull ImageView oneUserheadFrametwo, @NonNull CircleImageFrameView oneUserheadOne,
      @NonNull CircleImageFrameView oneUserheadThree, @NonNull CircleImageFrameView oneUserheadtwo,
      @NonNull Space spaceOne, @NonNull CircleImageFrameView threeAnchorhead,
      @NonNull ImageView threeAnchorheadFrame, @NonNull TextView threeAnchorheadName,
      @NonNull SVGAImageView threeSvga, @NonNull ImageView threeUserheadFrameOne,
      @NonNull ImageView threeUserheadFrameThree, @NonNull ImageView threeUserheadFrametwo,
      @NonNull CircleImageFrameView threeUserheadOne,
      @NonNull CircleImageFrameView threeUserheadThree,
      @NonNull CircleImageFrameView threeUserheadtwo, @NonNull CircleImageFrameView twoAnchorhead,
      @NonNull ImageView twoAnchorheadFrame, @NonNull TextView twoAnchorheadName,
      @NonNull SVGAImageView twoSvga, @NonNull ImageView twoUserheadFrameOne,
      @NonNull ImageView twoUserheadFrameThree, @NonNull ImageView twoUserheadFrametwo,
      @NonNull CircleImageFrameView twoUserheadOne, @NonNull CircleImageFrameView twoUserheadThree,
      @NonNull CircleImageFrameView twoUserheadtwo) {
    this.rootView = rootView;
    this.carView = carView;
    this.closeView = closeView;
    this.fourFiveTrainView = fourFiveTrainView;
    this.fourFourTrainView = fourFourTrainView;
    this.fourOneTrainView = fourOneTrainView;
    this.fourSevenTrainView = fourSevenTrainView;
    this.fourSixTrainView = fourSixTrainView;
    this.fourSvga = fourSvga;
    this.fourThreeTrainView = fourThreeTrainView;
    this.fourTwoTrainView = fourTwoTrainView;
    this.oneAnchorhead = oneAnchorhead;
    this.oneAnchorheadFrame = oneAnchorheadFrame;
    this.oneAnchorheadName = oneAnchorheadName;
    this.oneSvga = oneSvga;
    this.oneUserheadFrameOne = oneUserheadFrameOne;
    this.oneUserheadFrameThree = oneUserheadFrameThree;
    this.oneUserheadFrametwo = oneUserheadFrametwo;
    this.oneUserheadOne = oneUserheadOne;
    this.oneUserheadThree = oneUserheadThree;
    this.oneUserheadtwo = oneUserheadtwo;
    this.spaceOne = spaceOne;
    this.threeAnchorhead = threeAnchorhead;
    this.threeAnchorheadFrame = threeAnchorheadFrame;
    this.threeAnchorheadName = threeAnchorheadName;
    this.threeSvga = threeSvga;
    this.threeUserheadFrameOne = threeUserheadFrameOne;
    this.threeUserheadFrameThree = threeUserheadFrameThree;
    this.threeUserheadFrametwo = threeUserheadFrametwo;
    this.threeUserheadOne = threeUserheadOne;
    this.threeUserheadThree = threeUserheadThree;
    this.threeUserheadtwo = threeUserheadtwo;
    this.twoAnchorhead = twoAnchorhead;
    this.twoAnchorheadFrame = twoAnchorheadFrame;
    this.twoAnchorheadName = twoAnchorheadName;
    this.twoSvga = twoSvga;
    this.twoUserheadFrameOne = twoUserheadFrameOne;
    this.twoUserheadFrameThree = twoUserheadFrameThree;
    this.twoUserheadFrametwo = twoUserheadFrametwo;
    this.twoUserheadOne = twoUserheadOne;
    this.twoUserheadThree = twoUserheadThree;
    this.twoUserheadtwo = twoUserheadtwo;
  }

  /**
   * Returns the same root object that bind received. Callers add this view to a parent or set it
   * as content, and it is never null once a binding exists.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent-derived layout
   * params. The caller must attach the returned root somewhere itself.
   */
  @NonNull
  public static ViewLoveRevelationFlowersCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; with a null parent the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ViewLoveRevelationFlowersCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is passed here only so the inflater builds layout params of the parent's
    // type for the root. Attachment is always false at this point and is done explicitly below
    // instead.
    View root = inflater.inflate(R.layout.view_love_revelation_flowers_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, not only one from inflate.
   * findViewById checks the view itself and then its descendants. The root must be a
   * ConstraintLayout, because the cast in the return statement throws ClassCastException
   * otherwise; that cast runs only after all 41 lookups succeed.
   */
  @NonNull
  public static ViewLoveRevelationFlowersCarBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block. That skips the constructor call and falls
    // through to the throw below, with id still holding the ID that failed.
    missingId: {
      // Lookups run in constructor-parameter order, which is alphabetical by field name. That
      // order decides which ID is reported: if closeView and twoSvga are both absent, only
      // closeView is named.
      id = R.id.carView;
      ConstraintLayout carView = rootView.findViewById(id);
      if (carView == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.fourFiveTrainView;
      LoveRevelationFlowersCarTrainView fourFiveTrainView = rootView.findViewById(id);
      if (fourFiveTrainView == null) {
        break missingId;
      }

      id = R.id.fourFourTrainView;
      LoveRevelationFlowersCarTrainView fourFourTrainView = rootView.findViewById(id);
      if (fourFourTrainView == null) {
        break missingId;
      }

      id = R.id.fourOneTrainView;
      LoveRevelationFlowersCarTrainView fourOneTrainView = rootView.findViewById(id);
      if (fourOneTrainView == null) {
        break missingId;
      }

      id = R.id.fourSevenTrainView;
      LoveRevelationFlowersCarTrainView fourSevenTrainView = rootView.findViewById(id);
      if (fourSevenTrainView == null) {
        break missingId;
      }

      id = R.id.fourSixTrainView;
      LoveRevelationFlowersCarTrainView fourSixTrainView = rootView.findViewById(id);
      if (fourSixTrainView == null) {
        break missingId;
      }

      id = R.id.fourSvga;
      SVGAImageView fourSvga = rootView.findViewById(id);
      if (fourSvga == null) {
        break missingId;
      }

      id = R.id.fourThreeTrainView;
      LoveRevelationFlowersCarTrainView fourThreeTrainView = rootView.findViewById(id);
      if (fourThreeTrainView == null) {
        break missingId;
      }

      id = R.id.fourTwoTrainView;
      LoveRevelationFlowersCarTrainView fourTwoTrainView = rootView.findViewById(id);
      if (fourTwoTrainView == null) {
        break missingId;
      }

      // Group one comes next, then spaceOne, then group three and finally group two. This follows
      // alphabetical order, not numeric order.
      id = R.id.oneAnchorhead;
      CircleImageFrameView oneAnchorhead = rootView.findViewById(id);
      if (oneAnchorhead == null) {
        break missingId;
      }

      id = R.id.oneAnchorheadFrame;
      ImageView oneAnchorheadFrame = rootView.findViewById(id);
      if (oneAnchorheadFrame == null) {
        break missingId;
      }

      id = R.id.oneAnchorheadName;
      TextView oneAnchorheadName = rootView.findViewById(id);
      if (oneAnchorheadName == null) {
        break missingId;
      }

      id = R.id.oneSvga;
      SVGAImageView oneSvga = rootView.findViewById(id);
      if (oneSvga == null) {
        break missingId;
      }

      id = R.id.oneUserheadFrameOne;
      ImageView oneUserheadFrameOne = rootView.findViewById(id);
      if (oneUserheadFrameOne == null) {
        break missingId;
      }

      id = R.id.oneUserheadFrameThree;
      ImageView oneUserheadFrameThree = rootView.findViewById(id);
      if (oneUserheadFrameThree == null) {
        break missingId;
      }

      id = R.id.oneUserheadFrametwo;
      ImageView oneUserheadFrametwo = rootView.findViewById(id);
      if (oneUserheadFrametwo == null) {
        break missingId;
      }

      id = R.id.oneUserheadOne;
      CircleImageFrameView oneUserheadOne = rootView.findViewById(id);
      if (oneUserheadOne == null) {
        break missingId;
      }

      id = R.id.oneUserheadThree;
      CircleImageFrameView oneUserheadThree = rootView.findViewById(id);
      if (oneUserheadThree == null) {
        break missingId;
      }

      id = R.id.oneUserheadtwo;
      CircleImageFrameView oneUserheadtwo = rootView.findViewById(id);
      if (oneUserheadtwo == null) {
        break missingId;
      }

      // Sits between groups one and three only because of alphabetical order. A missing spaceOne
      // is reported before any missing view from group three or two.
      id = R.id.spaceOne;
      Space spaceOne = rootView.findViewById(id);
      if (spaceOne == null) {
        break missingId;
      }

      id = R.id.threeAnchorhead;
      CircleImageFrameView threeAnchorhead = rootView.findViewById(id);
      if (threeAnchorhead == null) {
        break missingId;
      }

      id = R.id.threeAnchorheadFrame;
      ImageView threeAnchorheadFrame = rootView.findViewById(id);
      if (threeAnchorheadFrame == null) {
        break missingId;
      }

      id = R.id.threeAnchorheadName;
      TextView threeAnchorheadName = rootView.findViewById(id);
      if (threeAnchorheadName == null) {
        break missingId;
      }

      id = R.id.threeSvga;
      SVGAImageView threeSvga = rootView.findViewById(id);
      if (threeSvga == null) {
        break missingId;
      }

      id = R.id.threeUserheadFrameOne;
      ImageView threeUserheadFrameOne = rootView.findViewById(id);
      if (threeUserheadFrameOne == null) {
        break missingId;
      }

      id = R.id.threeUserheadFrameThree;
      ImageView threeUserheadFrameThree = rootView.findViewById(id);
      if (threeUserheadFrameThree == null) {
        break missingId;
      }

      id = R.id.threeUserheadFrametwo;
      ImageView threeUserheadFrametwo = rootView.findViewById(id);
      if (threeUserheadFrametwo == null) {
        break missingId;
      }

      id = R.id.threeUserheadOne;
      CircleImageFrameView threeUserheadOne = rootView.findViewById(id);
      if (threeUserheadOne == null) {
        break missingId;
      }

      id = R.id.threeUserheadThree;
      CircleImageFrameView threeUserheadThree = rootView.findViewById(id);
      if (threeUserheadThree == null) {
        break missingId;
      }

      id = R.id.threeUserheadtwo;
      CircleImageFrameView threeUserheadtwo = rootView.findViewById(id);
      if (threeUserheadtwo == null) {
        break missingId;
      }

      id = R.id.twoAnchorhead;
      CircleImageFrameView twoAnchorhead = rootView.findViewById(id);
      if (twoAnchorhead == null) {
        break missingId;
      }

      id = R.id.twoAnchorheadFrame;
      ImageView twoAnchorheadFrame = rootView.findViewById(id);
      if (twoAnchorheadFrame == null) {
        break missingId;
      }

      id = R.id.twoAnchorheadName;
      TextView twoAnchorheadName = rootView.findViewById(id);
      if (twoAnchorheadName == null) {
        break missingId;
      }

      id = R.id.twoSvga;
      SVGAImageView twoSvga = rootView.findViewById(id);
      if (twoSvga == null) {
        break missingId;
      }

      id = R.id.twoUserheadFrameOne;
      ImageView twoUserheadFrameOne = rootView.findViewById(id);
      if (twoUserheadFrameOne == null) {
        break missingId;
      }

      id = R.id.twoUserheadFrameThree;
      ImageView twoUserheadFrameThree = rootView.findViewById(id);
      if (twoUserheadFrameThree == null) {
        break missingId;
      }

      id = R.id.twoUserheadFrametwo;
      ImageView twoUserheadFrametwo = rootView.findViewById(id);
      if (twoUserheadFrametwo == null) {
        break missingId;
      }

      id = R.id.twoUserheadOne;
      CircleImageFrameView twoUserheadOne = rootView.findViewById(id);
      if (twoUserheadOne == null) {
        break missingId;
      }

      id = R.id.twoUserheadThree;
      CircleImageFrameView twoUserheadThree = rootView.findViewById(id);
      if (twoUserheadThree == null) {
        break missingId;
      }

      id = R.id.twoUserheadtwo;
      CircleImageFrameView twoUserheadtwo = rootView.findViewById(id);
      if (twoUserheadtwo == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each field of the new binding
      // is set.
      return new ViewLoveRevelationFlowersCarBinding((ConstraintLayout) rootView, carView,
          closeView, fourFiveTrainView, fourFourTrainView, fourOneTrainView, fourSevenTrainView,
          fourSixTrainView, fourSvga, fourThreeTrainView, fourTwoTrainView, oneAnchorhead,
          oneAnchorheadFrame, oneAnchorheadName, oneSvga, oneUserheadFrameOne,
          oneUserheadFrameThree, oneUserheadFrametwo, oneUserheadOne, oneUserheadThree,
          oneUserheadtwo, spaceOne, threeAnchorhead, threeAnchorheadFrame, threeAnchorheadName,
          threeSvga, threeUserheadFrameOne, threeUserheadFrameThree, threeUserheadFrametwo,
          threeUserheadOne, threeUserheadThree, threeUserheadtwo, twoAnchorhead, twoAnchorheadFrame,
          twoAnchorheadName, twoSvga, twoUserheadFrameOne, twoUserheadFrameThree,
          twoUserheadFrametwo, twoUserheadOne, twoUserheadThree, twoUserheadtwo);
    }
    // id is the last ID tried, which is the one that failed. getResourceName turns it into its
    // package:type/entry name; for example, a missing closeView gives a message ending in
    // ":id/closeView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return promise, so a caller never receives a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view tree inflated from R.layout.include_gift_week, a RoundConstraintLayout root
 * holding two parallel groups of views. The groups are a weekAnchor group of a RoundTextView, a
 * CircleImageFrameView, a live background, a live icon and a GradientTextView name, and a weekUser
 * group with a label, an image and a name. Both inflate overloads end in bind. bind resolves all
 * eight children in declaration order and either returns a holder whose fields are all non-null or
 * throws naming the first id it could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.GradientTextView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Every public field is final and set once in the private constructor, so a holder never changes
 * which views it points at after bind returns.
 */
public final class IncludeGiftWeekBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView weekAnchor;

  @NonNull
  public final CircleImageFrameView weekAnchorIV;

  @NonNull
  public final RoundTextView weekAnchorLiveBg;

  @NonNull
  public final ImageView weekAnchorLiveIv;

  @NonNull
  public final GradientTextView weekAnchorName;

  @NonNull
  public final RoundTextView weekUser;

  @NonNull
  public final CircleImageFrameView weekUserIv;

  @NonNull
  public final GradientTextView weekUserName;

  private IncludeGiftWeekBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView weekAnchor, @NonNull CircleImageFrameView weekAnchorIV,
      @NonNull RoundTextView weekAnchorLiveBg, @NonNull ImageView weekAnchorLiveIv,
      @NonNull GradientTextView weekAnchorName, @NonNull RoundTextView weekUser,
      @NonNull CircleImageFrameView weekUserIv, @NonNull GradientTextView weekUserName) {
    this.rootView = rootView;
    this.weekAnchor = weekAnchor;
    this.weekAnchorIV = weekAnchorIV;
    this.weekAnchorLiveBg = weekAnchorLiveBg;
    this.weekAnchorLiveIv = weekAnchorLiveIv;
    this.weekAnchorName = weekAnchorName;
    this.weekUser = weekUser;
    this.weekUserIv = weekUserIv;
    this.weekUserName = weekUserName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGiftWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself, e.g. via
    // setContentView or addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGiftWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from parent, and
    // the add below attaches the root only on request; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.include_gift_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGiftWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving the labeled block with break skips the constructor and carries the id of the failed
    // lookup to the throw; e.g. if weekAnchor and every anchor view are found but weekUser is
    // missing, id is R.id.weekUser when the exception is built.
    missingId: {
      id = R.id.weekAnchor;
      RoundTextView weekAnchor = rootView.findViewById(id);
      if (weekAnchor == null) {
        break missingId;
      }

      // Here and in later lookups the id is a numeric literal, not an R constant, but the same
      // find-or-break rule applies.
      id = 2131302513;
      CircleImageFrameView weekAnchorIV = rootView.findViewById(id);
      if (weekAnchorIV == null) {
        break missingId;
      }

      id = 2131302514;
      RoundTextView weekAnchorLiveBg = rootView.findViewById(id);
      if (weekAnchorLiveBg == null) {
        break missingId;
      }

      id = 2131302515;
      ImageView weekAnchorLiveIv = rootView.findViewById(id);
      if (weekAnchorLiveIv == null) {
        break missingId;
      }

      id = 2131302516;
      GradientTextView weekAnchorName = rootView.findViewById(id);
      if (weekAnchorName == null) {
        break missingId;
      }

      id = R.id.weekUser;
      RoundTextView weekUser = rootView.findViewById(id);
      if (weekUser == null) {
        break missingId;
      }

      id = 2131302522;
      CircleImageFrameView weekUserIv = rootView.findViewById(id);
      if (weekUserIv == null) {
        break missingId;
      }

      id = 2131302523;
      GradientTextView weekUserName = rootView.findViewById(id);
      if (weekUserName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast needs the layout's root to be a
      // RoundConstraintLayout.
      return new IncludeGiftWeekBinding((RoundConstraintLayout) rootView, weekAnchor, weekAnchorIV,
          weekAnchorLiveBg, weekAnchorLiveIv, weekAnchorName, weekUser, weekUserIv, weekUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view tree inflated from R.layout.include_new_user_gift_item, a ConstraintLayout root
 * with five NewUserGiftView children and one LinearLayout. The three views named ivBot and the two
 * named ivTop are separate fields, each found by its own id. bind resolves all six in declaration
 * order and builds the holder only if every lookup succeeds. Otherwise it throws a
 * NullPointerException with the resource name of the first id that came back null.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.NewUserGiftView;

public final class IncludeNewUserGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor; like the other fields, it is non-null whenever a holder exists
   * because bind never constructs one with a missing view.
   */
  @NonNull
  public final NewUserGiftView ivBotOne;

  @NonNull
  public final NewUserGiftView ivBotThree;

  @NonNull
  public final NewUserGiftView ivBotTwo;

  @NonNull
  public final NewUserGiftView ivTopOne;

  @NonNull
  public final NewUserGiftView ivTopTwo;

  @NonNull
  public final LinearLayout llTop;

  private IncludeNewUserGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewUserGiftView ivBotOne, @NonNull NewUserGiftView ivBotThree,
      @NonNull NewUserGiftView ivBotTwo, @NonNull NewUserGiftView ivTopOne,
      @NonNull NewUserGiftView ivTopTwo, @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.ivBotOne = ivBotOne;
    this.ivBotThree = ivBotThree;
    this.ivBotTwo = ivBotTwo;
    this.ivTopOne = ivTopOne;
    this.ivTopTwo = ivTopTwo;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNewUserGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNewUserGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; the explicit addView below attaches the
    // root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_new_user_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNewUserGiftItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All six ids here are numeric literals; each one is stored in id before its lookup, so a
    // break carries the failing value to the throw. E.g. if ivBotOne through ivTopTwo are found
    // and llTop is not, the message names the id looked up for llTop.
    missingId: {
      id = 2131298247;
      NewUserGiftView ivBotOne = rootView.findViewById(id);
      if (ivBotOne == null) {
        break missingId;
      }

      id = 2131298248;
      NewUserGiftView ivBotThree = rootView.findViewById(id);
      if (ivBotThree == null) {
        break missingId;
      }

      id = 2131298249;
      NewUserGiftView ivBotTwo = rootView.findViewById(id);
      if (ivBotTwo == null) {
        break missingId;
      }

      id = 2131298349;
      NewUserGiftView ivTopOne = rootView.findViewById(id);
      if (ivTopOne == null) {
        break missingId;
      }

      id = 2131298350;
      NewUserGiftView ivTopTwo = rootView.findViewById(id);
      if (ivTopTwo == null) {
        break missingId;
      }

      id = 2131299160;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout.
      return new IncludeNewUserGiftItemBinding((ConstraintLayout) rootView, ivBotOne, ivBotThree,
          ivBotTwo, ivTopOne, ivTopTwo, llTop);
    }
    // Converts the failing numeric id into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

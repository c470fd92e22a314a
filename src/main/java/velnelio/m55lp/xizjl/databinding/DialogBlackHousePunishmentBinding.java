/*
 * Gives typed access to the eleven child views of the dialog_black_house_punishment layout plus
 * its ConstraintLayout root. The inflate overloads inflate that layout and delegate to bind. bind
 * looks up the children one at a time in field order, stops at the first id with no matching view
 * and throws with that id's resource name. Otherwise it passes every view to the private
 * constructor. The fields are final and set once, so a binding keeps pointing at the views of the
 * one tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogBlackHousePunishmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final RoundTextView bottomBg;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView process;

  @NonNull
  public final ImageView processBg;

  /**
   * A ConstraintLayout found by its own id under the root, held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout processLayout;

  @NonNull
  public final TextView processTv;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final ImageView salvationBt;

  @NonNull
  public final TextView title;

  private DialogBlackHousePunishmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull RoundTextView bottomBg, @NonNull TextView bottomTitle,
      @NonNull ImageView close, @NonNull ImageView process, @NonNull ImageView processBg,
      @NonNull ConstraintLayout processLayout, @NonNull TextView processTv,
      @NonNull TextView remainingTime, @NonNull ImageView salvationBt, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomBg = bottomBg;
    this.bottomTitle = bottomTitle;
    this.close = close;
    this.process = process;
    this.processBg = processBg;
    this.processLayout = processLayout;
    this.processTv = processTv;
    this.remainingTime = remainingTime;
    this.salvationBt = salvationBt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlackHousePunishmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlackHousePunishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, which bind
    // needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_black_house_punishment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlackHousePunishmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // findViewById searches the whole tree under rootView, so a child nested at any depth is found
    // without a second lookup. The first miss breaks out with id still naming it.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomBg;
      RoundTextView bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.bottomTitle;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.process;
      ImageView process = rootView.findViewById(id);
      if (process == null) {
        break missingId;
      }

      id = R.id.processBg;
      ImageView processBg = rootView.findViewById(id);
      if (processBg == null) {
        break missingId;
      }

      id = R.id.processLayout;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout processLayout = rootView.findViewById(id);
      if (processLayout == null) {
        break missingId;
      }

      id = R.id.processTv;
      TextView processTv = rootView.findViewById(id);
      if (processTv == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      TextView remainingTime = rootView.findViewById(id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.salvationBt;
      ImageView salvationBt = rootView.findViewById(id);
      if (salvationBt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogBlackHousePunishmentBinding((ConstraintLayout) rootView, bgView, bottomBg,
          bottomTitle, close, process, processBg, processLayout, processTv, remainingTime,
          salvationBt, title);
    }
    // Example: if title is the only view absent, every earlier lookup passes and id is R.id.title
    // when the block ends. The exception message then ends with the entry name title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

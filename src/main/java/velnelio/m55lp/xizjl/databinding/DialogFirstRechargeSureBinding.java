/*
 * Binds the first-recharge confirmation dialog layout: a background image, a content text and two
 * rounded buttons for continuing or declining. inflate turns the layout into a tree and passes the
 * root to bind. bind looks up the four children by id, one after another, and builds the binding
 * only when all of them are present.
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

public final class DialogFirstRechargeSureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundTextView goOnGet;

  @NonNull
  public final RoundTextView noGet;

  private DialogFirstRechargeSureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull TextView content, @NonNull RoundTextView goOnGet,
      @NonNull RoundTextView noGet) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.content = content;
    this.goOnGet = goOnGet;
    this.noGet = noGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstRechargeSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstRechargeSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and most ids are written fully qualified from velnelio.m55lp.xizjl.R, because the
    // unqualified R in this file is com.therouter.R.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.dialog_first_recharge_sure, parent,
        false);
    // With attachToParent true and a null parent, this addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstRechargeSureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bgView, content, goOnGet, noGet. The first null breaks out with id
    // still set to that view's id.
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.bgView;
      ImageView bgView = (ImageView) rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // Uses the imported R while the neighbouring lookups spell out the package. With that
      // import, both forms name the same class.
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The cast assumes the layout declares this view as a RoundTextView. A view of any other
      // class throws ClassCastException even though the id is present.
      id = velnelio.m55lp.xizjl.R.id.goOnGet;
      RoundTextView goOnGet = (RoundTextView) rootView.findViewById(id);
      if (goOnGet == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.noGet;
      RoundTextView noGet = (RoundTextView) rootView.findViewById(id);
      if (noGet == null) {
        break missingId;
      }

      return new DialogFirstRechargeSureBinding((ConstraintLayout) rootView, bgView, content,
          goOnGet, noGet);
    }
    // Turns the failed id into its resource name for the message. The NullPointerException carries
    // no other detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

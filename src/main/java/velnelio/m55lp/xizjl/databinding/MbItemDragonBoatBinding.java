/*
 * Binds the dragon boat item layout to two typed fields, a RoundTextView background and a content
 * TextView. inflate creates the view tree and optionally attaches it, then calls bind. bind
 * resolves bg_view and then content, and throws a NullPointerException naming the first absent id.
 * The fully qualified R references resolve to the same class as the imported R.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class MbItemDragonBoatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bgView;

  @NonNull
  public final TextView content;

  private MbItemDragonBoatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bgView, @NonNull TextView content) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemDragonBoatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemDragonBoatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params; addView then
    // attaches it only on request, so parent must be non-null in that case.
    View root = inflater.inflate(velnelio.m55lp.xizjl.R.layout.mb_item_dragon_boat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemDragonBoatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = velnelio.m55lp.xizjl.R.id.bg_view;
      // Assigning the result to RoundTextView casts it, so a view with this id that is some other
      // type throws ClassCastException here, not the missing-id error.
      RoundTextView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // The layout must contain a view whose android:id matches velnelio.m55lp.xizjl.R.id.content, or
      // this lookup fails.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new MbItemDragonBoatBinding((ConstraintLayout) rootView, bgView, content);
    }
    // id holds whichever lookup broke out, so a missing bg_view is reported even when content is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

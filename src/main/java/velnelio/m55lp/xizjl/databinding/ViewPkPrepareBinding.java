/*
 * Inflates the PK preparation layout and binds ten named views: image views, two constraint-layout
 * Groups, a RoundTextView, text views, a nested ConstraintLayout and the root itself. Callers use
 * either inflate overload, which passes the inflated tree to bind. bind resolves every id in a
 * fixed order and returns a holder whose fields are final and set once in the private constructor,
 * or throws on the first missing id.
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
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ViewPkPrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gifView;

  /**
   * Group widgets reference other views by id, and changing a Group's visibility applies to every
   * view it references; they are found like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RoundTextView hangUpTv;

  @NonNull
  public final ConstraintLayout landlordTimeLayout;

  @NonNull
  public final ImageView landlordView;

  @NonNull
  public final TextView pkTimeTv;

  @NonNull
  public final Group prepareGroup;

  @NonNull
  public final TextView prepareTime;

  /**
   * The same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout prepareView;

  @NonNull
  public final TextView text;

  private ViewPkPrepareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gifView,
      @NonNull Group group, @NonNull RoundTextView hangUpTv,
      @NonNull ConstraintLayout landlordTimeLayout, @NonNull ImageView landlordView,
      @NonNull TextView pkTimeTv, @NonNull Group prepareGroup, @NonNull TextView prepareTime,
      @NonNull ConstraintLayout prepareView, @NonNull TextView text) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.group = group;
    this.hangUpTv = hangUpTv;
    this.landlordTimeLayout = landlordTimeLayout;
    this.landlordView = landlordView;
    this.pkTimeTv = pkTimeTv;
    this.prepareGroup = prepareGroup;
    this.prepareTime = prepareTime;
    this.prepareView = prepareView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPkPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPkPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params. The manual addView
    // that follows runs only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pk_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPkPrepareBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the code after the labelled block can name whichever
    // view was missing. Lookups stop at the first failure; for example, a missing hangUpTv leaves
    // landlordView and every later view unsearched.
    missingId: {
      id = R.id.gifView;
      ImageView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.hangUpTv;
      RoundTextView hangUpTv = rootView.findViewById(id);
      if (hangUpTv == null) {
        break missingId;
      }

      id = R.id.landlord_time_layout;
      ConstraintLayout landlordTimeLayout = rootView.findViewById(id);
      if (landlordTimeLayout == null) {
        break missingId;
      }

      id = R.id.landlordView;
      ImageView landlordView = rootView.findViewById(id);
      if (landlordView == null) {
        break missingId;
      }

      id = R.id.pk_time_tv;
      TextView pkTimeTv = rootView.findViewById(id);
      if (pkTimeTv == null) {
        break missingId;
      }

      id = R.id.prepareGroup;
      Group prepareGroup = rootView.findViewById(id);
      if (prepareGroup == null) {
        break missingId;
      }

      id = R.id.prepareTime;
      TextView prepareTime = rootView.findViewById(id);
      if (prepareTime == null) {
        break missingId;
      }

      // No lookup here: the root doubles as prepareView, and this cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout prepareView = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ViewPkPrepareBinding((ConstraintLayout) rootView, gifView, group, hangUpTv,
          landlordTimeLayout, landlordView, pkTimeTv, prepareGroup, prepareTime, prepareView, text);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_account_see_me layout to typed references. inflate builds the view tree and
 * passes its root to bind, which looks up four child views by id and keeps them, with the root, in
 * an object whose fields never change. If any id is absent, or the root is not a ConstraintLayout,
 * bind throws rather than returning a partial binding.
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

public final class ActivityAccountSeeMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintEmpty;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final RecyclerView recySee;

  @NonNull
  public final TextView tvInfo;

  private ActivityAccountSeeMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintEmpty, @NonNull ImageView imageview,
      @NonNull RecyclerView recySee, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.constraintEmpty = constraintEmpty;
    this.imageview = imageview;
    this.recySee = recySee;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSeeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSeeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching is done
    // by hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_account_see_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSeeMeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.constraint_empty;
      ConstraintLayout constraintEmpty = rootView.findViewById(R.id.constraint_empty);
      if (constraintEmpty == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(R.id.imageview);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.recySee;
      RecyclerView recySee = rootView.findViewById(R.id.recySee);
      if (recySee == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new ActivityAccountSeeMeBinding((ConstraintLayout) rootView, constraintEmpty,
          imageview, recySee, tvInfo);
    }
    // getResourceName gives the id in its package:type/name form, so the message names the view
    // instead of showing an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

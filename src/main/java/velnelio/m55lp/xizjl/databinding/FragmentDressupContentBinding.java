/*
 * Binds the dress-up content layout, exposing its RecyclerView and the SmartRefreshLayout that
 * surrounds it as final fields. Creation always passes through bind, which looks up
 * dressup_recycle and then srl_dressup and throws if either is absent, so both fields are non-null
 * for the object's life.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;

public final class FragmentDressupContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dressupRecycle;

  @NonNull
  public final SmartRefreshLayout srlDressup;

  private FragmentDressupContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dressupRecycle, @NonNull SmartRefreshLayout srlDressup) {
    this.rootView = rootView;
    this.dressupRecycle = dressupRecycle;
    this.srlDressup = srlDressup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDressupContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDressupContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only shapes layout params, and the
    // following branch adds the view when requested.
    View root = inflater.inflate(R.layout.fragment_dressup_content, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDressupContentBinding bind(@NonNull View rootView) {
    // The id of the first view not found is reported in the exception.
    int id;
    // For example, if dressup_recycle is absent, the first break fires with id still set to it,
    // and srl_dressup is never searched.
    missingId: {
      id = R.id.dressup_recycle;
      RecyclerView dressupRecycle = rootView.findViewById(id);
      if (dressupRecycle == null) {
        break missingId;
      }

      id = R.id.srl_dressup;
      SmartRefreshLayout srlDressup = rootView.findViewById(id);
      if (srlDressup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentDressupContentBinding((ConstraintLayout) rootView, dressupRecycle,
          srlDressup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

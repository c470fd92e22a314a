/*
 * Binds tim_voicesetting_layout, a ConstraintLayout holding an included title bar and a
 * RecyclerView. bind looks up the title first and wraps it in a TitleTabBarBinding, then looks up
 * the recycler. It throws with the resource name of whichever ID is missing first. The title field
 * and its ID use the tim_privatesetting_title name, the same one the private-setting binding uses,
 * so both layouts bind their title bars under that ID.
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

public final class TimVoicesettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleTabBarBinding timPrivatesettingTitle;

  @NonNull
  public final RecyclerView timVoicesetRecycle;

  private TimVoicesettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleTabBarBinding timPrivatesettingTitle,
      @NonNull RecyclerView timVoicesetRecycle) {
    this.rootView = rootView;
    this.timPrivatesettingTitle = timPrivatesettingTitle;
    this.timVoicesetRecycle = timVoicesetRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimVoicesettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimVoicesettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params here; the view is added to parent below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tim_voicesetting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimVoicesettingLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      View tim_privatesetting_title = rootView.findViewById(R.id.tim_privatesetting_title);
      if (tim_privatesetting_title == null) {
        id = R.id.tim_privatesetting_title;
        break missingId;
      }
      // Runs only after the null check, so a missing title never reaches the nested bind; anything
      // it throws propagates out of this method.
      TitleTabBarBinding binding_timPrivatesettingTitle = TitleTabBarBinding.bind(tim_privatesetting_title);

      RecyclerView timVoicesetRecycle = rootView.findViewById(R.id.tim_voiceset_recycle);
      if (timVoicesetRecycle == null) {
        id = R.id.tim_voiceset_recycle;
        break missingId;
      }

      // Both views exist at this point. The ConstraintLayout cast requires the layout's root to
      // have that class.
      return new TimVoicesettingLayoutBinding((ConstraintLayout) rootView,
          binding_timPrivatesettingTitle, timVoicesetRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

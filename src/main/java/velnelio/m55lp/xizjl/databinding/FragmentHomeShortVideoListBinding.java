/*
 * Inflates or wraps fragment_home_short_video_list, whose root is a CardView, and keeps typed
 * references to a HomeShortRecyclerView, two ImageViews and the root itself. bind performs three
 * id lookups in order and throws with the name of the first absent id. The fourth field needs no
 * lookup because it is the root.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.HomeShortRecyclerView;

public final class FragmentHomeShortVideoListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HomeShortRecyclerView homeShortVideoRv;

  @NonNull
  public final ImageView homeVideoPromptCloseIv;

  @NonNull
  public final ImageView homeVideoPromptIv;

  /**
   * Refers to the same CardView object as rootView, so getRoot() and this field are
   * interchangeable.
   */
  @NonNull
  public final CardView shortVideoCardview;

  private FragmentHomeShortVideoListBinding(@NonNull CardView rootView,
      @NonNull HomeShortRecyclerView homeShortVideoRv,
      @NonNull ImageView homeVideoPromptCloseIv, @NonNull ImageView homeVideoPromptIv,
      @NonNull CardView shortVideoCardview) {
    this.rootView = rootView;
    this.homeShortVideoRv = homeShortVideoRv;
    this.homeVideoPromptCloseIv = homeVideoPromptCloseIv;
    this.homeVideoPromptIv = homeVideoPromptIv;
    this.shortVideoCardview = shortVideoCardview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeShortVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeShortVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only lends layout params. attachToParent true
    // adds the root by hand, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_short_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShortVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_short_video_rv;
      HomeShortRecyclerView homeShortVideoRv = rootView.findViewById(id);
      if (homeShortVideoRv == null) {
        break missingId;
      }

      id = R.id.home_video_prompt_close_iv;
      ImageView homeVideoPromptCloseIv = rootView.findViewById(id);
      if (homeVideoPromptCloseIv == null) {
        break missingId;
      }

      id = R.id.home_video_prompt_iv;
      ImageView homeVideoPromptIv = rootView.findViewById(id);
      if (homeVideoPromptIv == null) {
        break missingId;
      }

      // There is no findViewById and no id assignment here, since the card is the root. A root
      // that is not a CardView fails with ClassCastException at this cast, after the three lookups
      // have passed.
      CardView shortVideoCardview = (CardView) rootView;

      return new FragmentHomeShortVideoListBinding((CardView) rootView, homeShortVideoRv,
          homeVideoPromptCloseIv, homeVideoPromptIv, shortVideoCardview);
    }
    // Only the ids of the three looked-up views can reach this line. For example,
    // home_video_prompt_iv is named when the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_emotion_layout layout, a LinearLayout root holding a CirclePageIndicator and
 * a ViewPager, to typed final fields. inflate produces the view tree and passes it to bind. bind
 * looks up the indicator first and the pager second, then returns the binding or throws with the
 * name of the first ID it did not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.indicator.CirclePageIndicator;

public final class FragmentEmotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePageIndicator faceViewpagerIndicator;

  @NonNull
  public final ViewPager vpComplateEmotionLayout;

  private FragmentEmotionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator faceViewpagerIndicator,
      @NonNull ViewPager vpComplateEmotionLayout) {
    this.rootView = rootView;
    this.faceViewpagerIndicator = faceViewpagerIndicator;
    this.vpComplateEmotionLayout = vpComplateEmotionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here, and addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmotionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from inside this block skips the return and lands on the throw, with id still set to
    // the ID that failed. For example, a missing pager leaves id at vp_complate_emotion_layout.
    missingId: {
      id = R.id.face_viewpager_indicator;
      CirclePageIndicator faceViewpagerIndicator = rootView.findViewById(R.id.face_viewpager_indicator);
      if (faceViewpagerIndicator == null) {
        break missingId;
      }

      id = R.id.vp_complate_emotion_layout;
      ViewPager vpComplateEmotionLayout = rootView.findViewById(R.id.vp_complate_emotion_layout);
      if (vpComplateEmotionLayout == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root view is not a LinearLayout.
      return new FragmentEmotionLayoutBinding((LinearLayout) rootView, faceViewpagerIndicator,
          vpComplateEmotionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_ten_year_main layout, whose root is a ConstraintLayout, to six typed fields:
 * two RoundTextViews, a TabLayout, a ViewPager2 and two ImageViews. Both inflate overloads inflate
 * the layout detached, attach it only on request, and then pass the root to bind. bind resolves
 * each id in declaration order and builds the binding only when all six are present; otherwise it
 * throws a NullPointerException that names the missing id. All fields are final and set once in
 * the private constructor.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentTenYearMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bgView;

  @NonNull
  public final TabLayout nineYearsTab;

  @NonNull
  public final ViewPager2 nineYearsViewPager;

  @NonNull
  public final ImageView titleBgViewIv;

  @NonNull
  public final RoundTextView titleBgViewTv;

  @NonNull
  public final ImageView titleEndImage;

  private FragmentTenYearMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bgView, @NonNull TabLayout nineYearsTab,
      @NonNull ViewPager2 nineYearsViewPager, @NonNull ImageView titleBgViewIv,
      @NonNull RoundTextView titleBgViewTv, @NonNull ImageView titleEndImage) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.nineYearsTab = nineYearsTab;
    this.nineYearsViewPager = nineYearsViewPager;
    this.titleBgViewIv = titleBgViewIv;
    this.titleBgViewTv = titleBgViewTv;
    this.titleEndImage = titleEndImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTenYearMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as passing no parent and false, so the returned root is
    // unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTenYearMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params match its type, but attachToRoot is
    // kept false so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_ten_year_main, parent, false);
    // When attachToParent is true and parent is null, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTenYearMainBinding bind(@NonNull View rootView) {
    // The lookups share one id variable so the code after the block can report whichever id
    // failed, without keeping a separate variable per view.
    int id;
    missingId: {
      // Order matters for the error: if both bgView and title_end_image were absent, only bgView
      // would be reported, because the first null breaks out before later ids are tried.
      id = R.id.bgView;
      RoundTextView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.nineYearsTab;
      TabLayout nineYearsTab = rootView.findViewById(id);
      if (nineYearsTab == null) {
        break missingId;
      }

      id = R.id.nineYearsViewPager;
      ViewPager2 nineYearsViewPager = rootView.findViewById(id);
      if (nineYearsViewPager == null) {
        break missingId;
      }

      id = R.id.title_bg_view_iv;
      ImageView titleBgViewIv = rootView.findViewById(id);
      if (titleBgViewIv == null) {
        break missingId;
      }

      id = R.id.title_bg_view_tv;
      RoundTextView titleBgViewTv = rootView.findViewById(id);
      if (titleBgViewTv == null) {
        break missingId;
      }

      id = R.id.title_end_image;
      ImageView titleEndImage = rootView.findViewById(id);
      if (titleEndImage == null) {
        break missingId;
      }

      // All six lookups succeeded at this point, so each constructor argument is non-null as the
      // annotations declare; the root still has to be a ConstraintLayout for the cast to succeed.
      return new FragmentTenYearMainBinding((ConstraintLayout) rootView, bgView, nineYearsTab,
          nineYearsViewPager, titleBgViewIv, titleBgViewTv, titleEndImage);
    }
    // The name comes from the root's Resources, so the message reflects the id that was last
    // assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_personal_label layout, whose root is a RelativeLayout. The root
 * holds a label area, a tab indicator with its ViewPager, a scroll view and three text views.
 * inflate builds the tree and hands its root to bind, which resolves all eight children in order.
 * bind builds the holder only when every child exists, and otherwise throws a NullPointerException
 * naming the first absent id. The indicator and pager are exposed separately, and nothing here
 * links them.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.LabelsView;

public final class DialogPersonalLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLable;

  @NonNull
  public final LabelsView lvLabel;

  @NonNull
  public final DiscoveryPagerTipsTabSrip moretabIndicator;

  @NonNull
  public final ViewPager moretabViewPager;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLableNum;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogPersonalLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLable, @NonNull LabelsView lvLabel,
      @NonNull DiscoveryPagerTipsTabSrip moretabIndicator, @NonNull ViewPager moretabViewPager,
      @NonNull ScrollView scrollView, @NonNull TextView tvBack, @NonNull TextView tvLableNum,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.flLable = flLable;
    this.lvLabel = lvLabel;
    this.moretabIndicator = moretabIndicator;
    this.moretabViewPager = moretabViewPager;
    this.scrollView = scrollView;
    this.tvBack = tvBack;
    this.tvLableNum = tvLableNum;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. parent still lends layout parameters, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_personal_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If, for instance, moretab_indicator is absent, fl_lable and lv_label are found first. id
    // then holds moretab_indicator, and the break skips the remaining five lookups.
    missingId: {
      id = R.id.fl_lable;
      FrameLayout flLable = rootView.findViewById(id);
      if (flLable == null) {
        break missingId;
      }

      id = R.id.lv_label;
      LabelsView lvLabel = rootView.findViewById(id);
      if (lvLabel == null) {
        break missingId;
      }

      id = R.id.moretab_indicator;
      DiscoveryPagerTipsTabSrip moretabIndicator = rootView.findViewById(id);
      if (moretabIndicator == null) {
        break missingId;
      }

      id = R.id.moretab_viewPager;
      ViewPager moretabViewPager = rootView.findViewById(id);
      if (moretabViewPager == null) {
        break missingId;
      }

      // This id comes from the R class of another package, not this app's R. The lookup works only
      // if that constant matches the id used in dialog_personal_label.
      id = velnelio.m55lp.xizjl.R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_lable_num;
      TextView tvLableNum = rootView.findViewById(id);
      if (tvLableNum == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching the type getRoot returns.
      return new DialogPersonalLabelBinding((RelativeLayout) rootView, flLable, lvLabel,
          moretabIndicator, moretabViewPager, scrollView, tvBack, tvLableNum, tvSave);
    }
    // The resource name of the id left by the break becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

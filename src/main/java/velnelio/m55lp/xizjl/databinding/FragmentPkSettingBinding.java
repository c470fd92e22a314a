/*
 * Binds the views of the fragment_pk_setting layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up the title include and the
 * RecyclerView by id and returns an instance holding both. A caller may skip inflate and pass an
 * already inflated root straight to bind. Every field is set once in the private constructor, so
 * an instance exists only when all required views were found.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class FragmentPkSettingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final IncludeFragmentTitleBinding includeTitle;

  @NonNull
  public final RecyclerView settingList;

  private FragmentPkSettingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull IncludeFragmentTitleBinding includeTitle, @NonNull RecyclerView settingList) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.settingList = settingList;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies layout parameters,
   * and then adds the root itself. parent must be non-null whenever attachToParent is true,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentPkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      View includeTitle = rootView.findViewById(R.id.includeTitle);
      if (includeTitle == null) {
        id = R.id.includeTitle;
        break missingId;
      }
      // The include is bound before settingList is checked. A layout missing only settingList
      // therefore still runs IncludeFragmentTitleBinding.bind before the exception is thrown.
      IncludeFragmentTitleBinding binding_includeTitle = IncludeFragmentTitleBinding.bind(includeTitle);

      RecyclerView settingList = rootView.findViewById(R.id.settingList);
      if (settingList == null) {
        id = R.id.settingList;
        break missingId;
      }

      // The cast requires the layout's root element to be a RoundConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new FragmentPkSettingBinding((RoundConstraintLayout) rootView, binding_includeTitle,
          settingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

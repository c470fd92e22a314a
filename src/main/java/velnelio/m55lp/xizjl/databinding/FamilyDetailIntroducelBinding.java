/*
 * Binds the family_detail_introducel layout, a LinearLayout root with a TextView notice and an
 * included title bar, to typed fields. inflate creates the view tree and passes it to bind. bind
 * looks up the notice first, then the title, and throws with the first absent id's resource name.
 * The included title is exposed as a TitleTabBarBinding, not as a view.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FamilyDetailIntroducelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView familyNotice;

  @NonNull
  public final TitleTabBarBinding familyTitle;

  private FamilyDetailIntroducelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView familyNotice, @NonNull TitleTabBarBinding familyTitle) {
    this.rootView = rootView;
    this.familyNotice = familyNotice;
    this.familyTitle = familyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyDetailIntroducelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDetailIntroducelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_detail_introducel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyDetailIntroducelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.family_notice;
      TextView familyNotice = rootView.findViewById(id);
      if (familyNotice == null) {
        break missingId;
      }

      // The notice is checked before the title, so when both are absent the message names
      // family_notice.
      id = R.id.family_title;
      View familyTitle = rootView.findViewById(id);
      if (familyTitle == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so TitleTabBarBinding.bind is never handed a
      // null view.
      TitleTabBarBinding binding_familyTitle = TitleTabBarBinding.bind(familyTitle);

      // The constructor's parameter order, notice before title, differs from neither field order
      // nor lookup order; keep the arguments in this sequence if fields are added.
      return new FamilyDetailIntroducelBinding((LinearLayout) rootView, familyNotice,
          binding_familyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the family_manager_edit layout, a RelativeLayout root with an ImageView, an EditText, a
 * RelativeLayout, a LinearLayout, a Button and an included title bar, to typed fields. inflate
 * produces the view tree and hands it to bind. bind checks each id in a fixed order, wraps the
 * title include in a TitleTabBarBinding last, and builds the instance only when all six lookups
 * have succeeded. Any absent child stops the sequence and throws with that child's resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FamilyManagerEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView familyDefaultPosterIv;

  @NonNull
  public final EditText familyEditorEt;

  @NonNull
  public final RelativeLayout familyIntroduceContent;

  @NonNull
  public final LinearLayout familyIntroduceLl;

  @NonNull
  public final Button familySurebtn;

  @NonNull
  public final TitleTabBarBinding familyTitle;

  private FamilyManagerEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView familyDefaultPosterIv, @NonNull EditText familyEditorEt,
      @NonNull RelativeLayout familyIntroduceContent, @NonNull LinearLayout familyIntroduceLl,
      @NonNull Button familySurebtn, @NonNull TitleTabBarBinding familyTitle) {
    this.rootView = rootView;
    this.familyDefaultPosterIv = familyDefaultPosterIv;
    this.familyEditorEt = familyEditorEt;
    this.familyIntroduceContent = familyIntroduceContent;
    this.familyIntroduceLl = familyIntroduceLl;
    this.familySurebtn = familySurebtn;
    this.familyTitle = familyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyManagerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyManagerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, no layout params are derived from a parent, and attachToParent must
    // then be false, since addView is called on parent.
    View root = inflater.inflate(R.layout.family_manager_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyManagerEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    missingId: {
      id = R.id.family_default_poster_iv;
      ImageView familyDefaultPosterIv = rootView.findViewById(id);
      if (familyDefaultPosterIv == null) {
        break missingId;
      }

      id = R.id.family_editor_et;
      // The lookup's static type must match the layout. A view with this id that is not an
      // EditText makes the assignment throw ClassCastException rather than take the null branch.
      EditText familyEditorEt = rootView.findViewById(id);
      if (familyEditorEt == null) {
        break missingId;
      }

      id = R.id.family_introduce_content;
      RelativeLayout familyIntroduceContent = rootView.findViewById(id);
      if (familyIntroduceContent == null) {
        break missingId;
      }

      id = R.id.family_introduce_ll;
      LinearLayout familyIntroduceLl = rootView.findViewById(id);
      if (familyIntroduceLl == null) {
        break missingId;
      }

      id = R.id.family_surebtn;
      Button familySurebtn = rootView.findViewById(id);
      if (familySurebtn == null) {
        break missingId;
      }

      id = R.id.family_title;
      View familyTitle = rootView.findViewById(id);
      if (familyTitle == null) {
        break missingId;
      }
      // The title include is the last lookup, so a missing family_title is reported only when all
      // five earlier views exist.
      TitleTabBarBinding binding_familyTitle = TitleTabBarBinding.bind(familyTitle);

      // The root is cast to RelativeLayout, matching the type of getRoot and the rootView field.
      // The included title is stored as its binding, not as the raw view found by id.
      return new FamilyManagerEditBinding((RelativeLayout) rootView, familyDefaultPosterIv,
          familyEditorEt, familyIntroduceContent, familyIntroduceLl, familySurebtn,
          binding_familyTitle);
    }
    // The message joins the fixed prefix with the resource name, for example one ending in
    // id/family_surebtn when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

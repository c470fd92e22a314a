/*
 * Wraps the family_member_groupnames layout, whose root is itself the single TextView, so the root
 * and the named field are the same view and bind does no child lookup.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;

public final class FamilyMemberGroupnamesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView familyMemberGroupname;

  private FamilyMemberGroupnamesBinding(@NonNull TextView rootView,
      @NonNull TextView familyMemberGroupname) {
    this.rootView = rootView;
    this.familyMemberGroupname = familyMemberGroupname;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberGroupnamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added by addView
   * after inflation rather than by the inflater.
   */
  @NonNull
  public static FamilyMemberGroupnamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_member_groupnames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberGroupnamesBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView, before any cast
    // is tried.
    Objects.requireNonNull(rootView, "rootView");

    // Throws a ClassCastException when the root is not a TextView; otherwise the field simply
    // aliases the root.
    TextView familyMemberGroupname = (TextView) rootView;

    return new FamilyMemberGroupnamesBinding((TextView) rootView, familyMemberGroupname);
  }
}

/*
 * Holds typed references to the views of the family_manager layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which end in bind, or passes an already inflated root to bind directly. bind looks up every
 * required child by id, wraps the included title bar in its own TitleTabBarBinding, and only then
 * calls the private constructor. Once built, the object has no mutable state: every field is final
 * and points at views inside the inflated hierarchy.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FamilyManagerLayoutBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; bind casts the given root to RelativeLayout, so a
   * layout whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audit;

  @NonNull
  public final TextView dissolve;

  @NonNull
  public final LinearLayout exitFamily;

  @NonNull
  public final ImageView familyAuditDot;

  /**
   * Not a raw view: bind finds the included title view by id and stores the binding that
   * TitleTabBarBinding.bind returns for it.
   */
  @NonNull
  public final TitleTabBarBinding familyHallTitle;

  @NonNull
  public final ScrollView familyScrollView;

  @NonNull
  public final RelativeLayout introduce;

  @NonNull
  public final RelativeLayout manager;

  @NonNull
  public final RelativeLayout memberTitle;

  @NonNull
  public final RelativeLayout notice;

  @NonNull
  public final RelativeLayout poster;

  private FamilyManagerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audit, @NonNull TextView dissolve,
      @NonNull LinearLayout exitFamily, @NonNull ImageView familyAuditDot,
      @NonNull TitleTabBarBinding familyHallTitle, @NonNull ScrollView familyScrollView,
      @NonNull RelativeLayout introduce, @NonNull RelativeLayout manager,
      @NonNull RelativeLayout memberTitle, @NonNull RelativeLayout notice,
      @NonNull RelativeLayout poster) {
    this.rootView = rootView;
    this.audit = audit;
    this.dissolve = dissolve;
    this.exitFamily = exitFamily;
    this.familyAuditDot = familyAuditDot;
    this.familyHallTitle = familyHallTitle;
    this.familyScrollView = familyScrollView;
    this.introduce = introduce;
    this.manager = manager;
    this.memberTitle = memberTitle;
    this.notice = notice;
    this.poster = poster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container is available to build layout
   * params for the root until the caller adds it somewhere.
   */
  @NonNull
  public static FamilyManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added afterwards, so during
   * inflation the parent only supplies layout params; when attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FamilyManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in field order, and id always holds the id of the last lookup, so
   * leaving the labelled block early keeps the id of the first missing view for the error below.
   * Example: audit is found but dissolve is absent, so id is R.id.dissolve, the break skips every
   * later lookup, and the message names dissolve. A view that is present but of another class
   * fails its cast with a ClassCastException instead.
   */
  @NonNull
  public static FamilyManagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audit;
      RelativeLayout audit = (RelativeLayout) rootView.findViewById(id);
      if (audit == null) {
        break missingId;
      }

      id = R.id.dissolve;
      TextView dissolve = (TextView) rootView.findViewById(id);
      if (dissolve == null) {
        break missingId;
      }

      id = R.id.exit_family;
      LinearLayout exitFamily = (LinearLayout) rootView.findViewById(id);
      if (exitFamily == null) {
        break missingId;
      }

      id = R.id.family_audit_dot;
      ImageView familyAuditDot = (ImageView) rootView.findViewById(id);
      if (familyAuditDot == null) {
        break missingId;
      }

      id = R.id.family_hall_title;
      View familyHallTitle = rootView.findViewById(id);
      if (familyHallTitle == null) {
        break missingId;
      }
      // Binds the included layout only after its null check, so it is never bound from a missing
      // view.
      TitleTabBarBinding binding_familyHallTitle = TitleTabBarBinding.bind(familyHallTitle);

      id = R.id.family_scrollView;
      ScrollView familyScrollView = (ScrollView) rootView.findViewById(id);
      if (familyScrollView == null) {
        break missingId;
      }

      id = R.id.introduce;
      RelativeLayout introduce = (RelativeLayout) rootView.findViewById(id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.manager;
      RelativeLayout manager = (RelativeLayout) rootView.findViewById(id);
      if (manager == null) {
        break missingId;
      }

      id = R.id.member_title;
      RelativeLayout memberTitle = (RelativeLayout) rootView.findViewById(id);
      if (memberTitle == null) {
        break missingId;
      }

      id = R.id.notice;
      RelativeLayout notice = (RelativeLayout) rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.poster;
      RelativeLayout poster = (RelativeLayout) rootView.findViewById(id);
      if (poster == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast happens here, after the
      // children were found.
      return new FamilyManagerLayoutBinding((RelativeLayout) rootView, audit, dissolve, exitFamily,
          familyAuditDot, binding_familyHallTitle, familyScrollView, introduce, manager,
          memberTitle, notice, poster);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the layout_pk_landlord_battle layout, so callers avoid
 * repeated lookups. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by id in a fixed order, wraps the progress_layout subtree in a
 * LayoutPkLandlordProgressTitleBinding, and passes everything to the private constructor. Fields
 * are final, so an instance never changes after bind returns it. The first id that bind cannot
 * find ends the lookups with a NullPointerException naming that id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.pk.LandlordUserLayout;

public final class LayoutPkLandlordBattleBinding implements ViewBinding {
  /**
   * The same view getRoot returns; bind casts the passed root to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final Guideline horizontalLine;

  @NonNull
  public final SVGAImageView pkResultSvg;

  @NonNull
  public final LinearLayout pkTimeLayout;

  @NonNull
  public final TextView pkTimeTv;

  /**
   * A nested binding rather than a view; its own getRoot returns the progress_layout view that
   * bind located.
   */
  @NonNull
  public final LayoutPkLandlordProgressTitleBinding progressLayout;

  @NonNull
  public final LandlordUserLayout user1;

  @NonNull
  public final LandlordUserLayout user2;

  @NonNull
  public final LandlordUserLayout user3;

  @NonNull
  public final Guideline verticalLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutPkLandlordBattleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView gifView,
      @NonNull Guideline horizontalLine, @NonNull SVGAImageView pkResultSvg,
      @NonNull LinearLayout pkTimeLayout, @NonNull TextView pkTimeTv,
      @NonNull LayoutPkLandlordProgressTitleBinding progressLayout,
      @NonNull LandlordUserLayout user1, @NonNull LandlordUserLayout user2,
      @NonNull LandlordUserLayout user3, @NonNull Guideline verticalLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.gifView = gifView;
    this.horizontalLine = horizontalLine;
    this.pkResultSvg = pkResultSvg;
    this.pkTimeLayout = pkTimeLayout;
    this.pkTimeTv = pkTimeTv;
    this.progressLayout = progressLayout;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays unattached until the
   * caller adds it.
   */
  @NonNull
  public static LayoutPkLandlordBattleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkLandlordBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only lets the inflater build layout params for the
    // root; attaching happens below, by hand.
    View root = inflater.inflate(R.layout.layout_pk_landlord_battle, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkLandlordBattleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Getting to the return exits the method, so the lines after this block run only when a break
    // jumps out of it.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gifView;
      ImageView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      Guideline horizontalLine = rootView.findViewById(id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.pk_result_svg;
      SVGAImageView pkResultSvg = rootView.findViewById(id);
      if (pkResultSvg == null) {
        break missingId;
      }

      id = R.id.pk_time_layout;
      LinearLayout pkTimeLayout = rootView.findViewById(id);
      if (pkTimeLayout == null) {
        break missingId;
      }

      id = R.id.pk_time_tv;
      TextView pkTimeTv = rootView.findViewById(id);
      if (pkTimeTv == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      View progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }
      // This runs before user1 is checked, so a view missing inside progress_layout throws that
      // binding's own exception, naming its id, before any later view here is checked.
      LayoutPkLandlordProgressTitleBinding binding_progressLayout = LayoutPkLandlordProgressTitleBinding.bind(progressLayout);

      id = R.id.user1;
      LandlordUserLayout user1 = rootView.findViewById(id);
      if (user1 == null) {
        break missingId;
      }

      id = R.id.user2;
      LandlordUserLayout user2 = rootView.findViewById(id);
      if (user2 == null) {
        break missingId;
      }

      id = R.id.user3;
      LandlordUserLayout user3 = rootView.findViewById(id);
      if (user3 == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      Guideline verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // After all lookups succeed, a root that is not a ConstraintLayout still fails here with
      // ClassCastException.
      return new LayoutPkLandlordBattleBinding((ConstraintLayout) rootView, contentLayout, gifView,
          horizontalLine, pkResultSvg, pkTimeLayout, pkTimeTv, binding_progressLayout, user1,
          user2, user3, verticalLine);
    }
    // getResourceName gives the full package:type/entry name; for example, if user2 is absent but
    // user3 exists, the message ends in id/user2, because checking stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

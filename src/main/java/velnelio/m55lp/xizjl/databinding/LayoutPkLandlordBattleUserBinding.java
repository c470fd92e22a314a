/*
 * Binds the per-user landlord battle layout, layout_pk_landlord_battle_user, to typed fields.
 * inflate produces the view tree and delegates to bind. bind checks each required id in order,
 * reuses the root itself as userRootLayout, and builds the instance through the private
 * constructor. Callers can inflate a fresh tree or call bind on a view they already hold. A
 * missing id fails at once with a NullPointerException that names it.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutPkLandlordBattleUserBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attentionIv;

  @NonNull
  public final ImageView grabbingLandlordsIv;

  @NonNull
  public final RoundConstraintLayout infoLayout;

  /**
   * Group is the ConstraintLayout helper that applies its visibility to the views it references;
   * bind only requires a view with this id to exist, typed as Group, and multipleTimeLayout is
   * handled the same way.
   */
  @NonNull
  public final Group landlordLayout;

  @NonNull
  public final ImageView multipleIv;

  @NonNull
  public final ImageView multipleTimeIv;

  @NonNull
  public final Group multipleTimeLayout;

  @NonNull
  public final RoundTextView multipleTimeTv;

  @NonNull
  public final TextView nameTv;

  /**
   * poker1 to poker3 are three separate ImageViews, each looked up and null-checked on its own, so
   * any one of them can be the id reported missing.
   */
  @NonNull
  public final ImageView poker1;

  @NonNull
  public final ImageView poker2;

  @NonNull
  public final ImageView poker3;

  @NonNull
  public final ImageView resultIv;

  @NonNull
  public final RoundTextView scoreTv;

  /**
   * Not a separate child: bind fills this with the root itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout userRootLayout;

  @NonNull
  public final ImageView yuanbaoIv;

  /**
   * Private so that instances come only from bind, after every lookup has been checked for null.
   */
  private LayoutPkLandlordBattleUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attentionIv, @NonNull ImageView grabbingLandlordsIv,
      @NonNull RoundConstraintLayout infoLayout, @NonNull Group landlordLayout,
      @NonNull ImageView multipleIv, @NonNull ImageView multipleTimeIv,
      @NonNull Group multipleTimeLayout, @NonNull RoundTextView multipleTimeTv,
      @NonNull TextView nameTv, @NonNull ImageView poker1, @NonNull ImageView poker2,
      @NonNull ImageView poker3, @NonNull ImageView resultIv, @NonNull RoundTextView scoreTv,
      @NonNull ConstraintLayout userRootLayout, @NonNull ImageView yuanbaoIv) {
    this.rootView = rootView;
    this.attentionIv = attentionIv;
    this.grabbingLandlordsIv = grabbingLandlordsIv;
    this.infoLayout = infoLayout;
    this.landlordLayout = landlordLayout;
    this.multipleIv = multipleIv;
    this.multipleTimeIv = multipleTimeIv;
    this.multipleTimeLayout = multipleTimeLayout;
    this.multipleTimeTv = multipleTimeTv;
    this.nameTv = nameTv;
    this.poker1 = poker1;
    this.poker2 = poker2;
    this.poker3 = poker3;
    this.resultIv = resultIv;
    this.scoreTv = scoreTv;
    this.userRootLayout = userRootLayout;
    this.yuanbaoIv = yuanbaoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkLandlordBattleUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkLandlordBattleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.layout_pk_landlord_battle_user, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkLandlordBattleUserBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Getting to the return exits the method, so the message-building lines after this block run
    // only when a break jumps out.
    missingId: {
      id = R.id.attentionIv;
      ImageView attentionIv = rootView.findViewById(id);
      if (attentionIv == null) {
        break missingId;
      }

      id = R.id.grabbingLandlordsIv;
      ImageView grabbingLandlordsIv = rootView.findViewById(id);
      if (grabbingLandlordsIv == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RoundConstraintLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.landlordLayout;
      Group landlordLayout = rootView.findViewById(id);
      if (landlordLayout == null) {
        break missingId;
      }

      id = R.id.multipleIv;
      ImageView multipleIv = rootView.findViewById(id);
      if (multipleIv == null) {
        break missingId;
      }

      id = R.id.multipleTimeIv;
      ImageView multipleTimeIv = rootView.findViewById(id);
      if (multipleTimeIv == null) {
        break missingId;
      }

      id = R.id.multipleTimeLayout;
      Group multipleTimeLayout = rootView.findViewById(id);
      if (multipleTimeLayout == null) {
        break missingId;
      }

      id = R.id.multipleTimeTv;
      RoundTextView multipleTimeTv = rootView.findViewById(id);
      if (multipleTimeTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.poker1;
      ImageView poker1 = rootView.findViewById(id);
      if (poker1 == null) {
        break missingId;
      }

      id = R.id.poker2;
      ImageView poker2 = rootView.findViewById(id);
      if (poker2 == null) {
        break missingId;
      }

      id = R.id.poker3;
      ImageView poker3 = rootView.findViewById(id);
      if (poker3 == null) {
        break missingId;
      }

      id = R.id.resultIv;
      ImageView resultIv = rootView.findViewById(id);
      if (resultIv == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      RoundTextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      // No lookup or null check: the root stands in for userRootLayout, and a root that is not a
      // ConstraintLayout fails here with ClassCastException before yuanbaoIv is looked up.
      ConstraintLayout userRootLayout = (ConstraintLayout) rootView;

      id = R.id.yuanbaoIv;
      ImageView yuanbaoIv = rootView.findViewById(id);
      if (yuanbaoIv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as userRootLayout, so both fields hold
      // the same view.
      return new LayoutPkLandlordBattleUserBinding((ConstraintLayout) rootView, attentionIv,
          grabbingLandlordsIv, infoLayout, landlordLayout, multipleIv, multipleTimeIv,
          multipleTimeLayout, multipleTimeTv, nameTv, poker1, poker2, poker3, resultIv, scoreTv,
          userRootLayout, yuanbaoIv);
    }
    // id still holds the first id whose lookup returned null; for example, a missing poker2 gives
    // a message ending in id/poker2 even when poker3 exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

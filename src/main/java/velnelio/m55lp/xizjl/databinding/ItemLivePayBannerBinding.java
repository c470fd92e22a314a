/*
 * Binds the children of the item_live_pay_banner layout to typed final fields, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which then calls bind, or passes an already-inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and throws as soon as one is absent, so
 * a binding object exists only when every field is non-null. getRoot hands back the
 * ConstraintLayout root for adding to a container.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Instances are created only by bind through the private constructor, and the fields never change
 * after construction.
 */
public final class ItemLivePayBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bannerHour;

  @NonNull
  public final RoundTextView bannerHourDesc;

  @NonNull
  public final RoundTextView bannerMinutes;

  @NonNull
  public final RoundTextView bannerMinutesDesc;

  @NonNull
  public final RoundTextView bannerTv;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed as a ConstraintLayout Group rather than a text view, so changing its visibility applies
   * to the views it references.
   */
  @NonNull
  public final Group lastTimeTv;

  @NonNull
  public final CardView webContainer;

  private ItemLivePayBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bannerHour, @NonNull RoundTextView bannerHourDesc,
      @NonNull RoundTextView bannerMinutes, @NonNull RoundTextView bannerMinutesDesc,
      @NonNull RoundTextView bannerTv, @NonNull ImageView ivImg, @NonNull Group lastTimeTv,
      @NonNull CardView webContainer) {
    this.rootView = rootView;
    this.bannerHour = bannerHour;
    this.bannerHourDesc = bannerHourDesc;
    this.bannerMinutes = bannerMinutes;
    this.bannerMinutesDesc = bannerMinutesDesc;
    this.bannerTv = bannerTv;
    this.ivImg = ivImg;
    this.lastTimeTv = lastTimeTv;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePayBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against a
    // container until the view is later added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePayBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent instead of the new root and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_live_pay_banner, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePayBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if bannerTv is absent, the first four lookups succeed, the break leaves id =
      // R.id.bannerTv, and the message names that view.
      id = R.id.bannerHour;
      RoundTextView bannerHour = rootView.findViewById(id);
      if (bannerHour == null) {
        break missingId;
      }

      id = R.id.bannerHourDesc;
      RoundTextView bannerHourDesc = rootView.findViewById(id);
      if (bannerHourDesc == null) {
        break missingId;
      }

      id = R.id.bannerMinutes;
      RoundTextView bannerMinutes = rootView.findViewById(id);
      if (bannerMinutes == null) {
        break missingId;
      }

      id = R.id.bannerMinutesDesc;
      RoundTextView bannerMinutesDesc = rootView.findViewById(id);
      if (bannerMinutesDesc == null) {
        break missingId;
      }

      id = R.id.bannerTv;
      RoundTextView bannerTv = rootView.findViewById(id);
      if (bannerTv == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.last_time_tv;
      Group lastTimeTv = rootView.findViewById(id);
      if (lastTimeTv == null) {
        break missingId;
      }

      id = R.id.web_container;
      CardView webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, and it is
      // reached only after every child lookup has succeeded.
      return new ItemLivePayBannerBinding((ConstraintLayout) rootView, bannerHour, bannerHourDesc,
          bannerMinutes, bannerMinutesDesc, bannerTv, ivImg, lastTimeTv, webContainer);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

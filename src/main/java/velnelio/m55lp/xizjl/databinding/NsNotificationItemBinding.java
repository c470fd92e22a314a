/*
 * Binds the ns_notification_item layout to typed fields for its text, image and layout views. The
 * inflate overloads always finish in bind, and bind also accepts a view that was inflated
 * elsewhere. bind looks up seven children by ID and uses the root itself as gamelayout. It then
 * builds an instance whose fields stay fixed, or throws on the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsNotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anthorDescribe;

  @NonNull
  public final TextView anthorIsplay;

  @NonNull
  public final TextView anthorName;

  @NonNull
  public final ImageView anthorPosterIcon;

  @NonNull
  public final TextView anthorTime;

  /**
   * Always the same object as the root returned by getRoot, because bind takes it from rootView
   * and does no lookup.
   */
  @NonNull
  public final LinearLayout gamelayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView posterTag;

  private NsNotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView anthorDescribe, @NonNull TextView anthorIsplay, @NonNull TextView anthorName,
      @NonNull ImageView anthorPosterIcon, @NonNull TextView anthorTime,
      @NonNull LinearLayout gamelayout, @NonNull ImageView ivLogo, @NonNull ImageView posterTag) {
    this.rootView = rootView;
    this.anthorDescribe = anthorDescribe;
    this.anthorIsplay = anthorIsplay;
    this.anthorName = anthorName;
    this.anthorPosterIcon = anthorPosterIcon;
    this.anthorTime = anthorTime;
    this.gamelayout = gamelayout;
    this.ivLogo = ivLogo;
    this.posterTag = posterTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. A true attachToParent with a null
    // parent throws in addView.
    View root = inflater.inflate(R.layout.ns_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsNotificationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being looked up, so a break leaves it on the first absent view and the
    // remaining lookups never run.
    missingId: {
      id = R.id.anthor_describe;
      TextView anthorDescribe = rootView.findViewById(id);
      if (anthorDescribe == null) {
        break missingId;
      }

      id = R.id.anthor_isplay;
      TextView anthorIsplay = rootView.findViewById(id);
      if (anthorIsplay == null) {
        break missingId;
      }

      id = R.id.anthor_name;
      TextView anthorName = rootView.findViewById(id);
      if (anthorName == null) {
        break missingId;
      }

      id = R.id.anthor_poster_icon;
      ImageView anthorPosterIcon = rootView.findViewById(id);
      if (anthorPosterIcon == null) {
        break missingId;
      }

      id = R.id.anthor_time;
      TextView anthorTime = rootView.findViewById(id);
      if (anthorTime == null) {
        break missingId;
      }

      // This step needs no lookup and does not update id, so gamelayout can never be the reported
      // missing view. A root that is not a LinearLayout throws ClassCastException here, before
      // iv_logo is checked.
      LinearLayout gamelayout = (LinearLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.poster_tag;
      ImageView posterTag = rootView.findViewById(id);
      if (posterTag == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. rootView appears twice, once as the root and
      // once as gamelayout.
      return new NsNotificationItemBinding((LinearLayout) rootView, anthorDescribe, anthorIsplay,
          anthorName, anthorPosterIcon, anthorTime, gamelayout, ivLogo, posterTag);
    }
    // Resolves the last tried ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the adapter_livehall_no_attention_item layout in a holder for a LinearLayout root, a name
 * text, a number text and three circular image frames. Both inflate overloads pass the inflated
 * root to bind. bind takes contextLayout directly from the root and then resolves the five
 * children by ID in order. If all five resolve, it returns the holder; otherwise it stops at the
 * first absent one and throws, naming that ID.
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
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class AdapterLivehallNoAttentionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contextLayout;

  @NonNull
  public final TextView recommendAnthorName;

  @NonNull
  public final TextView recommendAnthorNumber;

  @NonNull
  public final CircleImageFrameView recommendAnthorPoster1;

  @NonNull
  public final CircleImageFrameView recommendAnthorPoster2;

  @NonNull
  public final CircleImageFrameView recommendAnthorPoster3;

  /**
   * bind passes the root as both rootView and contextLayout, so those two fields hold one object.
   */
  private AdapterLivehallNoAttentionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contextLayout, @NonNull TextView recommendAnthorName,
      @NonNull TextView recommendAnthorNumber, @NonNull CircleImageFrameView recommendAnthorPoster1,
      @NonNull CircleImageFrameView recommendAnthorPoster2,
      @NonNull CircleImageFrameView recommendAnthorPoster3) {
    this.rootView = rootView;
    this.contextLayout = contextLayout;
    this.recommendAnthorName = recommendAnthorName;
    this.recommendAnthorNumber = recommendAnthorNumber;
    this.recommendAnthorPoster1 = recommendAnthorPoster1;
    this.recommendAnthorPoster2 = recommendAnthorPoster2;
    this.recommendAnthorPoster3 = recommendAnthorPoster3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLivehallNoAttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLivehallNoAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching layout params. The
    // following addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_livehall_no_attention_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLivehallNoAttentionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout raises
      // ClassCastException before any missing-ID check.
      LinearLayout contextLayout = (LinearLayout) rootView;

      // Resource IDs use underscore names while the fields use camelCase. The exception message
      // therefore shows the underscore form, for example recommend_anthor_name.
      id = R.id.recommend_anthor_name;
      TextView recommendAnthorName = rootView.findViewById(id);
      if (recommendAnthorName == null) {
        break missingId;
      }

      id = R.id.recommend_anthor_number;
      TextView recommendAnthorNumber = rootView.findViewById(id);
      if (recommendAnthorNumber == null) {
        break missingId;
      }

      // Each of the three poster frames is a separate required lookup. If poster 1 exists but
      // poster 2 does not, id stays at R.id.recommend_anthor_poster_2, and poster 3 is never
      // searched.
      id = R.id.recommend_anthor_poster_1;
      CircleImageFrameView recommendAnthorPoster1 = rootView.findViewById(id);
      if (recommendAnthorPoster1 == null) {
        break missingId;
      }

      id = R.id.recommend_anthor_poster_2;
      CircleImageFrameView recommendAnthorPoster2 = rootView.findViewById(id);
      if (recommendAnthorPoster2 == null) {
        break missingId;
      }

      id = R.id.recommend_anthor_poster_3;
      CircleImageFrameView recommendAnthorPoster3 = rootView.findViewById(id);
      if (recommendAnthorPoster3 == null) {
        break missingId;
      }

      return new AdapterLivehallNoAttentionItemBinding((LinearLayout) rootView, contextLayout,
          recommendAnthorName, recommendAnthorNumber, recommendAnthorPoster1, recommendAnthorPoster2,
          recommendAnthorPoster3);
    }
    // The resource name resolved from the last id tried becomes the exception message, so it names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

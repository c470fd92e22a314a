/*
 * Holds typed references to fifteen views of layout_for_family_details under a ScrollView root:
 * three FrameLayouts, a RatioImageView, two ImageViews, two LinearLayouts, two RecyclerViews and
 * five TextViews. Both inflate overloads produce the root and pass it to bind, which searches the
 * whole tree by ID in the same order as the constructor's parameters. The first lookup that
 * returns null stops the search and raises a NullPointerException naming that ID, so a binding
 * exists only when all fifteen views are present.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RatioImageView;

public final class LayoutForFamilyDetailsBinding implements ViewBinding {
  /**
   * Returned typed as ScrollView by getRoot; the other fields are views somewhere beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flFamily;

  @NonNull
  public final FrameLayout flJoin;

  @NonNull
  public final FrameLayout flRich;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPatriarchHead;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final RecyclerView rvAnchor;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvIsFamily;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPatriarchDescribe;

  /**
   * Private and called only from bind, which passes the views in the same order it looked them up.
   */
  private LayoutForFamilyDetailsBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout flFamily, @NonNull FrameLayout flJoin, @NonNull FrameLayout flRich,
      @NonNull RatioImageView ivCover, @NonNull ImageView ivHead,
      @NonNull ImageView ivPatriarchHead, @NonNull LinearLayout llAnchor,
      @NonNull LinearLayout llMember, @NonNull RecyclerView rvAnchor,
      @NonNull RecyclerView rvMember, @NonNull TextView tvDescribe,
      @NonNull TextView tvIntroduction, @NonNull TextView tvIsFamily, @NonNull TextView tvName,
      @NonNull TextView tvPatriarchDescribe) {
    this.rootView = rootView;
    this.flFamily = flFamily;
    this.flJoin = flJoin;
    this.flRich = flRich;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivPatriarchHead = ivPatriarchHead;
    this.llAnchor = llAnchor;
    this.llMember = llMember;
    this.rvAnchor = rvAnchor;
    this.rvMember = rvMember;
    this.tvDescribe = tvDescribe;
    this.tvIntroduction = tvIntroduction;
    this.tvIsFamily = tvIsFamily;
    this.tvName = tvName;
    this.tvPatriarchDescribe = tvPatriarchDescribe;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and attaches manually, so a non-null parent shapes the root's
   * layout parameters even when attachToParent is false; a true flag with a null parent fails in
   * addView.
   */
  @NonNull
  public static LayoutForFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_for_family_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForFamilyDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the failed ID: if fl_family and
    // fl_join are found but fl_rich is not, the error names fl_rich and the twelve later IDs are
    // never checked.
    int id;
    missingId: {
      // Lookups search rootView and all its descendants; where an ID occurs twice, only the first
      // match found is bound.
      id = R.id.fl_family;
      FrameLayout flFamily = rootView.findViewById(id);
      if (flFamily == null) {
        break missingId;
      }

      id = R.id.fl_join;
      FrameLayout flJoin = rootView.findViewById(id);
      if (flJoin == null) {
        break missingId;
      }

      id = R.id.fl_rich;
      FrameLayout flRich = rootView.findViewById(id);
      if (flRich == null) {
        break missingId;
      }

      // The assignment casts findViewById's result to RatioImageView, so a view with this ID of
      // another type throws ClassCastException rather than reaching the missing-view path.
      id = R.id.iv_cover;
      RatioImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_patriarch_head;
      ImageView ivPatriarchHead = rootView.findViewById(id);
      if (ivPatriarchHead == null) {
        break missingId;
      }

      id = R.id.ll_anchor;
      LinearLayout llAnchor = rootView.findViewById(id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.rv_anchor;
      RecyclerView rvAnchor = rootView.findViewById(id);
      if (rvAnchor == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = rootView.findViewById(id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_is_family;
      TextView tvIsFamily = rootView.findViewById(id);
      if (tvIsFamily == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_patriarch_describe;
      TextView tvPatriarchDescribe = rootView.findViewById(id);
      if (tvPatriarchDescribe == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView, even though all fifteen
      // children were found.
      return new LayoutForFamilyDetailsBinding((ScrollView) rootView, flFamily, flJoin, flRich,
          ivCover, ivHead, ivPatriarchHead, llAnchor, llMember, rvAnchor, rvMember, tvDescribe,
          tvIntroduction, tvIsFamily, tvName, tvPatriarchDescribe);
    }
    // Resolves the numeric ID to its resource name so the message reads as a layout ID, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_dynamic_topic_details layout, whose root is a ConstraintLayout, to 16 public
 * final fields. The inflate overloads inflate the layout and pass the root to bind, which looks up
 * each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. One field, layoutTitle, holds a TitleTabBarTraBinding built from the view found
 * under layout_title rather than the view itself, so the views of that section are reached through
 * the nested binding. All fields are assigned once, in the private constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.MediumBoldTextView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentDynamicTopicDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout, and the object getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTopicTv;

  @NonNull
  public final AppBarLayout appCover;

  @NonNull
  public final RoundTextView attentionTv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout ctLayout;

  @NonNull
  public final TextView dynamicTopicContentTv;

  @NonNull
  public final MediumBoldTextView dynamicTopicTitleTv;

  @NonNull
  public final ConstraintLayout dynamicTopicTopLayout;

  @NonNull
  public final RoundedImageView dynamicTopicUserIv;

  /**
   * A binding object, not a View: reach that section's views through this object's own fields
   * instead of searching the tree again.
   */
  @NonNull
  public final TitleTabBarTraBinding layoutTitle;

  @NonNull
  public final RoundLinearLayout llJoinTopic;

  /**
   * Uses the project's SmartRefreshLayout class, so the view under srlTopicDynamic must be of that
   * type for the assignment in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout srlTopicDynamic;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RecyclerView topicDetailsRv;

  @NonNull
  public final TextView topicDynamicNumTv;

  /**
   * Private, so only bind constructs instances, and it does so only after every lookup has
   * returned a non-null view.
   */
  private FragmentDynamicTopicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addTopicTv, @NonNull AppBarLayout appCover,
      @NonNull RoundTextView attentionTv, @NonNull ImageView backBtn,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CollapsingToolbarLayout ctLayout,
      @NonNull TextView dynamicTopicContentTv, @NonNull MediumBoldTextView dynamicTopicTitleTv,
      @NonNull ConstraintLayout dynamicTopicTopLayout,
      @NonNull RoundedImageView dynamicTopicUserIv, @NonNull TitleTabBarTraBinding layoutTitle,
      @NonNull RoundLinearLayout llJoinTopic, @NonNull SmartRefreshLayout srlTopicDynamic,
      @NonNull LinearLayout titleLayout, @NonNull RecyclerView topicDetailsRv,
      @NonNull TextView topicDynamicNumTv) {
    this.rootView = rootView;
    this.addTopicTv = addTopicTv;
    this.appCover = appCover;
    this.attentionTv = attentionTv;
    this.backBtn = backBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.ctLayout = ctLayout;
    this.dynamicTopicContentTv = dynamicTopicContentTv;
    this.dynamicTopicTitleTv = dynamicTopicTitleTv;
    this.dynamicTopicTopLayout = dynamicTopicTopLayout;
    this.dynamicTopicUserIv = dynamicTopicUserIv;
    this.layoutTitle = layoutTitle;
    this.llJoinTopic = llJoinTopic;
    this.srlTopicDynamic = srlTopicDynamic;
    this.titleLayout = titleLayout;
    this.topicDetailsRv = topicDetailsRv;
    this.topicDynamicNumTv = topicDynamicNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicTopicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to any ViewGroup and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicTopicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; if attaching is requested the addView below does it, so
    // a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic_topic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicTopicDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to the throw after it, leaving id at the value
    // that failed.
    missingId: {
      // id is set before each search so the error can name the view that was not found.
      id = R.id.add_topic_tv;
      TextView addTopicTv = rootView.findViewById(id);
      if (addTopicTv == null) {
        break missingId;
      }

      id = R.id.app_cover;
      AppBarLayout appCover = rootView.findViewById(id);
      if (appCover == null) {
        break missingId;
      }

      id = R.id.attention_tv;
      RoundTextView attentionTv = rootView.findViewById(id);
      if (attentionTv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ct_layout;
      CollapsingToolbarLayout ctLayout = rootView.findViewById(id);
      if (ctLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_topic_content_tv;
      TextView dynamicTopicContentTv = rootView.findViewById(id);
      if (dynamicTopicContentTv == null) {
        break missingId;
      }

      id = R.id.dynamic_topic_title_tv;
      MediumBoldTextView dynamicTopicTitleTv = rootView.findViewById(id);
      if (dynamicTopicTitleTv == null) {
        break missingId;
      }

      id = R.id.dynamic_topic_top_layout;
      ConstraintLayout dynamicTopicTopLayout = rootView.findViewById(id);
      if (dynamicTopicTopLayout == null) {
        break missingId;
      }

      id = R.id.dynamic_topic_user_iv;
      RoundedImageView dynamicTopicUserIv = rootView.findViewById(id);
      if (dynamicTopicUserIv == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Found as a plain View, since no code here uses it except to build the nested binding.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // the views after it in this order are checked.
      TitleTabBarTraBinding binding_layoutTitle = TitleTabBarTraBinding.bind(layoutTitle);

      id = R.id.llJoinTopic;
      RoundLinearLayout llJoinTopic = rootView.findViewById(id);
      if (llJoinTopic == null) {
        break missingId;
      }

      id = R.id.srlTopicDynamic;
      SmartRefreshLayout srlTopicDynamic = rootView.findViewById(id);
      if (srlTopicDynamic == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.topic_details_rv;
      RecyclerView topicDetailsRv = rootView.findViewById(id);
      if (topicDetailsRv == null) {
        break missingId;
      }

      id = R.id.topic_dynamic_num_tv;
      TextView topicDynamicNumTv = rootView.findViewById(id);
      if (topicDynamicNumTv == null) {
        break missingId;
      }

      // Runs only when all 16 lookups succeeded; a root of any class other than ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentDynamicTopicDetailsBinding((ConstraintLayout) rootView, addTopicTv,
          appCover, attentionTv, backBtn, coordinatorLayout, ctLayout, dynamicTopicContentTv,
          dynamicTopicTitleTv, dynamicTopicTopLayout, dynamicTopicUserIv, binding_layoutTitle,
          llJoinTopic, srlTopicDynamic, titleLayout, topicDetailsRv, topicDynamicNumTv);
    }
    // For example, if topic_details_rv is missing, id holds R.id.topic_details_rv and the message
    // ends in ":id/topic_details_rv"; only the first missing id in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

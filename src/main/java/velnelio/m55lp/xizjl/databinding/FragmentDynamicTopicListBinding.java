/*
 * Wraps the inflated fragment_dynamic_topic_list layout, keeping typed references to its root
 * ConstraintLayout and seven child views so callers do not have to repeat findViewById lookups.
 * Callers usually start with inflate, which builds the view tree, optionally attaches it and then
 * hands the root to bind; bind can also be called directly on a view that is already inflated.
 * bind looks up each child in a fixed order and either builds the binding or throws with the name
 * of the first ID it did not find. All fields are final and are set once, in the private
 * constructor.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.view.DynamicTopicIndexView;

public final class FragmentDynamicTopicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommendTopic;

  @NonNull
  public final RecyclerView rvTopicList;

  @NonNull
  public final SmartRefreshLayout srlTopicList;

  @NonNull
  public final TextView txtRecommendTopic;

  @NonNull
  public final DynamicTopicIndexView viewIndex;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpDynamicTopic;

  private FragmentDynamicTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommendTopic, @NonNull RecyclerView rvTopicList,
      @NonNull SmartRefreshLayout srlTopicList, @NonNull TextView txtRecommendTopic,
      @NonNull DynamicTopicIndexView viewIndex, @NonNull View viewLine,
      @NonNull ViewPager vpDynamicTopic) {
    this.rootView = rootView;
    this.clRecommendTopic = clRecommendTopic;
    this.rvTopicList = rvTopicList;
    this.srlTopicList = srlTopicList;
    this.txtRecommendTopic = txtRecommendTopic;
    this.viewIndex = viewIndex;
    this.viewLine = viewLine;
    this.vpDynamicTopic = vpDynamicTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDynamicTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the step below. That is why parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicTopicListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the throw while id still holds the
    // ID that failed. On success control never falls out of the block, because the return sits
    // inside it.
    missingId: {
      id = R.id.cl_recommend_topic;
      ConstraintLayout clRecommendTopic = rootView.findViewById(R.id.cl_recommend_topic);
      if (clRecommendTopic == null) {
        break missingId;
      }

      id = R.id.rv_topic_list;
      RecyclerView rvTopicList = rootView.findViewById(R.id.rv_topic_list);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.srl_topic_list;
      SmartRefreshLayout srlTopicList = rootView.findViewById(R.id.srl_topic_list);
      if (srlTopicList == null) {
        break missingId;
      }

      id = R.id.txt_recommend_topic;
      TextView txtRecommendTopic = rootView.findViewById(R.id.txt_recommend_topic);
      if (txtRecommendTopic == null) {
        break missingId;
      }

      id = R.id.view_index;
      DynamicTopicIndexView viewIndex = rootView.findViewById(R.id.view_index);
      if (viewIndex == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vp_dynamic_topic;
      ViewPager vpDynamicTopic = rootView.findViewById(R.id.vp_dynamic_topic);
      if (vpDynamicTopic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child was found.
      return new FragmentDynamicTopicListBinding((ConstraintLayout) rootView, clRecommendTopic,
          rvTopicList, srlTopicList, txtRecommendTopic, viewIndex, viewLine, vpDynamicTopic);
    }
    // Example: if view_line is absent, id was last set to view_line, so the message names that
    // resource and not any earlier one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

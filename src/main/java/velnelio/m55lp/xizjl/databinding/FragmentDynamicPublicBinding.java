/*
 * Holds typed references to the 31 child views of the fragment_dynamic_public layout, so callers
 * reach them as fields instead of searching by id each time. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each child by id in a fixed order and builds the
 * instance only after every lookup has succeeded. The first id that finds no view stops the search
 * and is reported by resource name in a NullPointerException. Every field is final and set once in
 * the private constructor, and getRoot hands back the outer RelativeLayout.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.emoji.EmojiView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.AudioItemView;
import velnelio.m55lp.xizjl.audio.AudioRecordView;
import velnelio.m55lp.xizjl.view.TopicEditText;
import velnelio.m55lp.xizjl.view.TopicLoadingView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * 动態-發佈
 */
public final class FragmentDynamicPublicBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; it is reachable from outside only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AudioItemView audioItemView;

  @NonNull
  public final AudioRecordView audioRecordView;

  @NonNull
  public final ConstraintLayout clDynamicContainer;

  @NonNull
  public final ConstraintLayout clDynamicEditContainer;

  @NonNull
  public final EmojiView emojiView;

  /**
   * Declared as the project's TopicEditText, so the view under et_content must be of that class or
   * a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TopicEditText etContent;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flContainers;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDynamicDel;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivPhotos;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RoundLinearLayout llBottom;

  @NonNull
  public final LinearLayout llDynamicContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id like any child and stored apart from rootView, which getRoot returns instead.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvTopicHistory;

  @NonNull
  public final RecyclerView rvTopicRecommend;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddTopic;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCreateNewTopic;

  @NonNull
  public final TextView tvCurrentEditTopic;

  @NonNull
  public final TextView tvDynamicProvince;

  @NonNull
  public final TextView tvLength;

  /**
   * Typed as RoundTextView rather than TextView; replacing the widget in the layout means changing
   * this type and the matching lookup in bind.
   */
  @NonNull
  public final RoundTextView tvPublic;

  @NonNull
  public final TopicLoadingView viewLoading;

  @NonNull
  public final View viewShadow;

  private FragmentDynamicPublicBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioItemView audioItemView, @NonNull AudioRecordView audioRecordView,
      @NonNull ConstraintLayout clDynamicContainer,
      @NonNull ConstraintLayout clDynamicEditContainer, @NonNull EmojiView emojiView,
      @NonNull TopicEditText etContent, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flContainers, @NonNull FrameLayout flLoading,
      @NonNull ImageView ivCamera, @NonNull ImageView ivDynamicDel, @NonNull ImageView ivFace,
      @NonNull ImageView ivPhotos, @NonNull ImageView ivVoice, @NonNull RoundLinearLayout llBottom,
      @NonNull LinearLayout llDynamicContainer, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvTopicHistory, @NonNull RecyclerView rvTopicRecommend,
      @NonNull ScrollView scrollView, @NonNull TextView tvAddTopic, @NonNull TextView tvBack,
      @NonNull TextView tvCreateNewTopic, @NonNull TextView tvCurrentEditTopic,
      @NonNull TextView tvDynamicProvince, @NonNull TextView tvLength,
      @NonNull RoundTextView tvPublic, @NonNull TopicLoadingView viewLoading,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.audioItemView = audioItemView;
    this.audioRecordView = audioRecordView;
    this.clDynamicContainer = clDynamicContainer;
    this.clDynamicEditContainer = clDynamicEditContainer;
    this.emojiView = emojiView;
    this.etContent = etContent;
    this.flBottom = flBottom;
    this.flContainers = flContainers;
    this.flLoading = flLoading;
    this.ivCamera = ivCamera;
    this.ivDynamicDel = ivDynamicDel;
    this.ivFace = ivFace;
    this.ivPhotos = ivPhotos;
    this.ivVoice = ivVoice;
    this.llBottom = llBottom;
    this.llDynamicContainer = llDynamicContainer;
    this.recyclerView = recyclerView;
    this.rlRoot = rlRoot;
    this.rlTitle = rlTitle;
    this.rvTopicHistory = rvTopicHistory;
    this.rvTopicRecommend = rvTopicRecommend;
    this.scrollView = scrollView;
    this.tvAddTopic = tvAddTopic;
    this.tvBack = tvBack;
    this.tvCreateNewTopic = tvCreateNewTopic;
    this.tvCurrentEditTopic = tvCurrentEditTopic;
    this.tvDynamicProvince = tvDynamicProvince;
    this.tvLength = tvLength;
    this.tvPublic = tvPublic;
    this.viewLoading = viewLoading;
    this.viewShadow = viewShadow;
  }

  /**
   * Returns the same object that was passed to bind, so it is the view to hand to the framework as
   * the fragment's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has no ViewGroup to build
   * layout params for the root, and the result stays detached.
   */
  @NonNull
  public static FragmentDynamicPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching is requested, so the parent is used only to
    // create the root's layout params and adding it to the parent is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_dynamic_public, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever bind returns or throws passes straight to the caller; inflation itself has already
    // finished at this point.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one inflated here, but rootView must be a RelativeLayout and
   * must contain all 31 ids, or this throws.
   */
  @NonNull
  public static FragmentDynamicPublicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from inside this block skips the return and lands on the throw below, with id still
    // holding the id whose lookup failed.
    missingId: {
      // id is assigned before each lookup so that, at any break, it names exactly the view that
      // was being searched.
      id = R.id.audioItemView;
      // findViewById searches rootView and its descendants; its generic result is cast to the
      // declared type at this assignment, so a view of the wrong class under this id throws
      // ClassCastException instead of the missing-view error.
      AudioItemView audioItemView = rootView.findViewById(id);
      if (audioItemView == null) {
        break missingId;
      }

      id = R.id.audioRecordView;
      AudioRecordView audioRecordView = rootView.findViewById(id);
      if (audioRecordView == null) {
        break missingId;
      }

      id = R.id.cl_dynamic_container;
      ConstraintLayout clDynamicContainer = rootView.findViewById(id);
      if (clDynamicContainer == null) {
        break missingId;
      }

      id = R.id.cl_dynamic_edit_container;
      ConstraintLayout clDynamicEditContainer = rootView.findViewById(id);
      if (clDynamicEditContainer == null) {
        break missingId;
      }

      id = R.id.emoji_view;
      EmojiView emojiView = rootView.findViewById(id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.et_content;
      TopicEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_containers;
      FrameLayout flContainers = rootView.findViewById(id);
      if (flContainers == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivDynamicDel;
      ImageView ivDynamicDel = rootView.findViewById(id);
      if (ivDynamicDel == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_photos;
      ImageView ivPhotos = rootView.findViewById(id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      // llBottom must be the project's RoundLinearLayout; a plain LinearLayout under this id would
      // fail the cast on assignment.
      id = R.id.llBottom;
      RoundLinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_container;
      LinearLayout llDynamicContainer = rootView.findViewById(id);
      if (llDynamicContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_topic_history;
      RecyclerView rvTopicHistory = rootView.findViewById(id);
      if (rvTopicHistory == null) {
        break missingId;
      }

      id = R.id.rv_topic_recommend;
      RecyclerView rvTopicRecommend = rootView.findViewById(id);
      if (rvTopicRecommend == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add_topic;
      TextView tvAddTopic = rootView.findViewById(id);
      if (tvAddTopic == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_create_new_topic;
      TextView tvCreateNewTopic = rootView.findViewById(id);
      if (tvCreateNewTopic == null) {
        break missingId;
      }

      id = R.id.tv_current_edit_topic;
      TextView tvCurrentEditTopic = rootView.findViewById(id);
      if (tvCurrentEditTopic == null) {
        break missingId;
      }

      id = R.id.tvDynamicProvince;
      TextView tvDynamicProvince = rootView.findViewById(id);
      if (tvDynamicProvince == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_public;
      RoundTextView tvPublic = rootView.findViewById(id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.view_loading;
      TopicLoadingView viewLoading = rootView.findViewById(id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when none of the 31 lookups broke out; the cast throws ClassCastException if
      // the root is not a RelativeLayout, even though every child was found.
      return new FragmentDynamicPublicBinding((RelativeLayout) rootView, audioItemView,
          audioRecordView, clDynamicContainer, clDynamicEditContainer, emojiView, etContent,
          flBottom, flContainers, flLoading, ivCamera, ivDynamicDel, ivFace, ivPhotos, ivVoice,
          llBottom, llDynamicContainer, recyclerView, rlRoot, rlTitle, rvTopicHistory,
          rvTopicRecommend, scrollView, tvAddTopic, tvBack, tvCreateNewTopic, tvCurrentEditTopic,
          tvDynamicProvince, tvLength, tvPublic, viewLoading, viewShadow);
    }
    // getResourceName gives the package:type/entry form; for example, if iv_face is absent the
    // loop breaks with id equal to R.id.iv_face and the message ends in ":id/iv_face", letting the
    // missing view be located in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first failure, so when several views are absent only the earliest in the
    // order above is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

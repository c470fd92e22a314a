/*
 * Binds the views of one inflated layout to typed, final fields, so callers can reach each child
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods,
 * which pass the new root to bind, or pass an already inflated root to bind directly. bind looks
 * up every required child by resource id, one after another. It builds an instance only when all
 * of them are found; the first absent id aborts the whole binding with an exception naming that
 * id. One child, layoutInput, is wrapped in its own binding object rather than stored as a plain
 * view, and instances hold only these references and no other state.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.AudioItemView;
import velnelio.m55lp.xizjl.audio.DynamicSayHelloView;
import velnelio.m55lp.xizjl.block.MonitorTextView;
import velnelio.m55lp.xizjl.lib.smartrefresh.SmartRefreshLayout;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.AutoSoftImgView;
import velnelio.m55lp.xizjl.view.DynamicNestedScrollView;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Implements ViewBinding, so getRoot is the one method the interface requires; the other members
 * are the static factories and the field references filled once at construction.
 */
public final class FragmentDynamicDetailNewBinding implements ViewBinding {
  /**
   * The layout root handed to bind, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so a root of another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RippleImageButton btDetailLeft;

  @NonNull
  public final AudioItemView containerAudio;

  @NonNull
  public final AutoSoftImgView containerImages;

  @NonNull
  public final ConstraintLayout containerSystem;

  @NonNull
  public final ConstraintLayout containerVideo;

  @NonNull
  public final ZalvoTiaVideoView ijkPlayerView;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final ImageView ivAnchorTop;

  @NonNull
  public final DynamicSayHelloView ivHello;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSystemAnchor;

  @NonNull
  public final ImageView ivSystemTag;

  @NonNull
  public final ImageView ivVideoArrow;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVip;

  /**
   * Unlike the other fields this holds a binding object, not a view: bind finds the view with id
   * layoutInput and passes it to LayoutDynamicInputBinding.bind, so that layout's children are
   * reached through this field's own members.
   */
  @NonNull
  public final LayoutDynamicInputBinding layoutInput;

  @NonNull
  public final LinearLayout llCommentEmpty;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final DynamicNestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressVideo;

  @NonNull
  public final RecyclerView recyComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final RoundTextView tvAttention;

  @NonNull
  public final RoundTextView tvAttentionTop;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvCommentNumberBottom;

  @NonNull
  public final MonitorTextView tvContent;

  @NonNull
  public final TextView tvDynamicTitle;

  @NonNull
  public final TextView tvFSee;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final RoundTextView tvLiving;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickNameTop;

  @NonNull
  public final TextView tvOnLine;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvSystemDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup; no narrower
   * type is required for it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself copies references and does no checks.
   */
  private FragmentDynamicDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleImageButton btDetailLeft, @NonNull AudioItemView containerAudio,
      @NonNull AutoSoftImgView containerImages, @NonNull ConstraintLayout containerSystem,
      @NonNull ConstraintLayout containerVideo, @NonNull ZalvoTiaVideoView ijkPlayerView,
      @NonNull LinearLayout itemLl, @NonNull ImageView ivAnchor, @NonNull ImageView ivAnchorTop,
      @NonNull DynamicSayHelloView ivHello, @NonNull ImageView ivLiving,
      @NonNull ImageView ivMore, @NonNull ImageView ivSystemAnchor,
      @NonNull ImageView ivSystemTag, @NonNull ImageView ivVideoArrow,
      @NonNull ImageView ivVideoCover, @NonNull ImageView ivVip,
      @NonNull LayoutDynamicInputBinding layoutInput, @NonNull LinearLayout llCommentEmpty,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llTop,
      @NonNull DynamicNestedScrollView nestedScrollView, @NonNull ProgressBar progressVideo,
      @NonNull RecyclerView recyComment, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvAge, @NonNull TextView tvAllComment,
      @NonNull RoundTextView tvAttention, @NonNull RoundTextView tvAttentionTop,
      @NonNull TextView tvCommentNumber, @NonNull TextView tvCommentNumberBottom,
      @NonNull MonitorTextView tvContent, @NonNull TextView tvDynamicTitle,
      @NonNull TextView tvFSee, @NonNull TextView tvLikeNumber, @NonNull RoundTextView tvLiving,
      @NonNull TextView tvMore, @NonNull TextView tvNickName, @NonNull TextView tvNickNameTop,
      @NonNull TextView tvOnLine, @NonNull TextView tvSee, @NonNull TextView tvSystemDesc,
      @NonNull TextView tvTime, @NonNull TextView tvVideoTime, @NonNull View viewDivider) {
    // Each field is assigned once here and never again, matching its final declaration; only
    // references are stored, so the binding and the view tree share the same view objects.
    this.rootView = rootView;
    this.btDetailLeft = btDetailLeft;
    this.containerAudio = containerAudio;
    this.containerImages = containerImages;
    this.containerSystem = containerSystem;
    this.containerVideo = containerVideo;
    this.ijkPlayerView = ijkPlayerView;
    this.itemLl = itemLl;
    this.ivAnchor = ivAnchor;
    this.ivAnchorTop = ivAnchorTop;
    this.ivHello = ivHello;
    this.ivLiving = ivLiving;
    this.ivMore = ivMore;
    this.ivSystemAnchor = ivSystemAnchor;
    this.ivSystemTag = ivSystemTag;
    this.ivVideoArrow = ivVideoArrow;
    this.ivVideoCover = ivVideoCover;
    this.ivVip = ivVip;
    this.layoutInput = layoutInput;
    this.llCommentEmpty = llCommentEmpty;
    this.llInput = llInput;
    this.llTop = llTop;
    this.nestedScrollView = nestedScrollView;
    this.progressVideo = progressVideo;
    this.recyComment = recyComment;
    this.refreshLayout = refreshLayout;
    this.rlContainer = rlContainer;
    this.rlTitle = rlTitle;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvAllComment = tvAllComment;
    this.tvAttention = tvAttention;
    this.tvAttentionTop = tvAttentionTop;
    this.tvCommentNumber = tvCommentNumber;
    this.tvCommentNumberBottom = tvCommentNumberBottom;
    this.tvContent = tvContent;
    this.tvDynamicTitle = tvDynamicTitle;
    this.tvFSee = tvFSee;
    this.tvLikeNumber = tvLikeNumber;
    this.tvLiving = tvLiving;
    this.tvMore = tvMore;
    this.tvNickName = tvNickName;
    this.tvNickNameTop = tvNickNameTop;
    this.tvOnLine = tvOnLine;
    this.tvSee = tvSee;
    this.tvSystemDesc = tvSystemDesc;
    this.tvTime = tvTime;
    this.tvVideoTime = tvVideoTime;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same object that was passed to bind, typed as the ConstraintLayout it was cast to;
   * every field refers to a view found within this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout_ attributes have no
   * container to build layout params from, and the caller must add the root somewhere for it to be
   * shown.
   */
  @NonNull
  public static FragmentDynamicDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent is dereferenced to add the root, so callers passing
   * true need a non-null parent; with false the parent only serves to build layout params and is
   * not changed.
   */
  @NonNull
  public static FragmentDynamicDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is wanted: with true,
    // LayoutInflater would return the parent instead of this layout's root, and bind needs the
    // root. Passing the parent still lets the root's layout attributes become layout params suited
    // to that parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_detail_new, parent, false);
    // Adding the root by hand after inflation has the same end result as inflating with attach set
    // to true, while keeping a reference to the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so both inflate paths fail the same way when a required child is
    // missing. If attaching was asked for, that failure comes after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing every required id, wherever
   * it was inflated. Each lookup is a findViewById search of the tree, and the generic result is
   * assigned to the declared type, so a view with the right id but an incompatible class throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentDynamicDetailNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up and is set before each search, so after a break it names
    // exactly the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with a single
    // break; only the return at its end leaves the method normally. The label does not clash with
    // the String of the same name declared after the block, because labels and local variables
    // live in separate namespaces.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if every view exists
      // except tvAge and viewDivider, the block breaks at tvAge with id set to R.id.tvAge;
      // viewDivider is never searched, so the error reports only tvAge.
      id = R.id.btDetailLeft;
      RippleImageButton btDetailLeft = rootView.findViewById(R.id.btDetailLeft);
      if (btDetailLeft == null) {
        break missingId;
      }

      id = R.id.containerAudio;
      AudioItemView containerAudio = rootView.findViewById(R.id.containerAudio);
      if (containerAudio == null) {
        break missingId;
      }

      id = R.id.containerImages;
      AutoSoftImgView containerImages = rootView.findViewById(R.id.containerImages);
      if (containerImages == null) {
        break missingId;
      }

      id = R.id.containerSystem;
      ConstraintLayout containerSystem = rootView.findViewById(R.id.containerSystem);
      if (containerSystem == null) {
        break missingId;
      }

      id = R.id.containerVideo;
      ConstraintLayout containerVideo = rootView.findViewById(R.id.containerVideo);
      if (containerVideo == null) {
        break missingId;
      }

      id = R.id.ijkPlayerView;
      ZalvoTiaVideoView ijkPlayerView = rootView.findViewById(R.id.ijkPlayerView);
      if (ijkPlayerView == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = rootView.findViewById(R.id.item_ll);
      if (itemLl == null) {
        break missingId;
      }

      // Uses the fully qualified name of the same R class imported above, so it resolves to the
      // same id that a short R.id.ivAnchor would.
      id = velnelio.m55lp.xizjl.R.id.ivAnchor;
      ImageView ivAnchor = rootView.findViewById(velnelio.m55lp.xizjl.R.id.ivAnchor);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.ivAnchorTop;
      ImageView ivAnchorTop = rootView.findViewById(R.id.ivAnchorTop);
      if (ivAnchorTop == null) {
        break missingId;
      }

      id = R.id.ivHello;
      DynamicSayHelloView ivHello = rootView.findViewById(R.id.ivHello);
      if (ivHello == null) {
        break missingId;
      }

      id = R.id.ivLiving;
      ImageView ivLiving = rootView.findViewById(R.id.ivLiving);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(R.id.ivMore);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSystemAnchor;
      ImageView ivSystemAnchor = rootView.findViewById(R.id.ivSystemAnchor);
      if (ivSystemAnchor == null) {
        break missingId;
      }

      id = R.id.ivSystemTag;
      ImageView ivSystemTag = rootView.findViewById(R.id.ivSystemTag);
      if (ivSystemTag == null) {
        break missingId;
      }

      id = R.id.ivVideoArrow;
      ImageView ivVideoArrow = rootView.findViewById(R.id.ivVideoArrow);
      if (ivVideoArrow == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = rootView.findViewById(R.id.ivVideoCover);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      // Searched as plain View because the match is the root of a nested layout, whose own
      // children are bound on the next line.
      View layoutInput = rootView.findViewById(R.id.layoutInput);
      if (layoutInput == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups,
      // so any exception thrown by LayoutDynamicInputBinding.bind propagates from here rather than
      // through the missingId path.
      LayoutDynamicInputBinding binding_layoutInput = LayoutDynamicInputBinding.bind(layoutInput);

      id = R.id.llCommentEmpty;
      LinearLayout llCommentEmpty = rootView.findViewById(R.id.llCommentEmpty);
      if (llCommentEmpty == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = rootView.findViewById(R.id.llInput);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(R.id.llTop);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      DynamicNestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressVideo;
      ProgressBar progressVideo = rootView.findViewById(R.id.progressVideo);
      if (progressVideo == null) {
        break missingId;
      }

      id = R.id.recyComment;
      RecyclerView recyComment = rootView.findViewById(R.id.recyComment);
      if (recyComment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = rootView.findViewById(R.id.rlContainer);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rlTitle);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(R.id.tvAge);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAllComment;
      TextView tvAllComment = rootView.findViewById(R.id.tvAllComment);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      RoundTextView tvAttention = rootView.findViewById(R.id.tvAttention);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvAttentionTop;
      RoundTextView tvAttentionTop = rootView.findViewById(R.id.tvAttentionTop);
      if (tvAttentionTop == null) {
        break missingId;
      }

      id = R.id.tvCommentNumber;
      TextView tvCommentNumber = rootView.findViewById(R.id.tvCommentNumber);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tvCommentNumberBottom;
      TextView tvCommentNumberBottom = rootView.findViewById(R.id.tvCommentNumberBottom);
      if (tvCommentNumberBottom == null) {
        break missingId;
      }

      id = R.id.tvContent;
      MonitorTextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDynamicTitle;
      TextView tvDynamicTitle = rootView.findViewById(R.id.tvDynamicTitle);
      if (tvDynamicTitle == null) {
        break missingId;
      }

      id = R.id.tvFSee;
      TextView tvFSee = rootView.findViewById(R.id.tvFSee);
      if (tvFSee == null) {
        break missingId;
      }

      id = R.id.tvLikeNumber;
      TextView tvLikeNumber = rootView.findViewById(R.id.tvLikeNumber);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tvLiving;
      RoundTextView tvLiving = rootView.findViewById(R.id.tvLiving);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(R.id.tvMore);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNickNameTop;
      TextView tvNickNameTop = rootView.findViewById(R.id.tvNickNameTop);
      if (tvNickNameTop == null) {
        break missingId;
      }

      id = R.id.tvOnLine;
      TextView tvOnLine = rootView.findViewById(R.id.tvOnLine);
      if (tvOnLine == null) {
        break missingId;
      }

      id = R.id.tvSee;
      TextView tvSee = rootView.findViewById(R.id.tvSee);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tvSystemDesc;
      TextView tvSystemDesc = rootView.findViewById(R.id.tvSystemDesc);
      if (tvSystemDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = rootView.findViewById(R.id.tvVideoTime);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Last required lookup; reaching the return below means every id in the sequence was found.
      View viewDivider = rootView.findViewById(R.id.viewDivider);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups succeed, so a tree with
      // a root of another type still reports a missing id first and otherwise throws
      // ClassCastException. Arguments must stay in the constructor's parameter order; many share a
      // type such as TextView, so a swap would still compile but bind the wrong views.
      return new FragmentDynamicDetailNewBinding((ConstraintLayout) rootView, btDetailLeft,
          containerAudio, containerImages, containerSystem, containerVideo, ijkPlayerView, itemLl,
          ivAnchor, ivAnchorTop, ivHello, ivLiving, ivMore, ivSystemAnchor, ivSystemTag,
          ivVideoArrow, ivVideoCover, ivVip, binding_layoutInput, llCommentEmpty, llInput, llTop,
          nestedScrollView, progressVideo, recyComment, refreshLayout, rlContainer, rlTitle,
          tvAddress, tvAge, tvAllComment, tvAttention, tvAttentionTop, tvCommentNumber,
          tvCommentNumberBottom, tvContent, tvDynamicTitle, tvFSee, tvLikeNumber, tvLiving, tvMore,
          tvNickName, tvNickNameTop, tvOnLine, tvSee, tvSystemDesc, tvTime, tvVideoTime,
          viewDivider);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, for example one ending in id/tvAge, so the message is readable. If the id has no
    // resource entry, getResourceName throws its own NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so no caller ever receives a
    // binding with absent fields; the message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

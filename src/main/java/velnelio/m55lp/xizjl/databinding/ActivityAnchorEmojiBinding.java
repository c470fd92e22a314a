/*
 * Binds the activity_anchor_emoji layout to typed references for ten child views, among them a
 * ConstraintLayout Group, a RecyclerView and the app's RoundTextView. inflate creates the tree and
 * passes its root to bind, which looks up each id in order, stops at the first one that is absent
 * and throws, naming it. If all are present, bind casts the root to ConstraintLayout and builds a
 * holder whose fields are final.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class ActivityAnchorEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting
   * gpEmpty's visibility shows or hides that whole set at once.
   */
  @NonNull
  public final Group gpEmpty;

  @NonNull
  public final ImageView ivAnchorEmojiCommit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerAnchorEmoji;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final RoundTextView tvContent;

  @NonNull
  public final TextView tvEmojiEmptyHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private ActivityAnchorEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpEmpty,
      @NonNull ImageView ivAnchorEmojiCommit, @NonNull ImageView ivBack,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView recyclerAnchorEmoji,
      @NonNull TextView tvAdmin, @NonNull RoundTextView tvContent,
      @NonNull TextView tvEmojiEmptyHint, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gpEmpty = gpEmpty;
    this.ivAnchorEmojiCommit = ivAnchorEmojiCommit;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.recyclerAnchorEmoji = recyclerAnchorEmoji;
    this.tvAdmin = tvAdmin;
    this.tvContent = tvContent;
    this.tvEmojiEmptyHint = tvEmojiEmptyHint;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is unattached and its XML layout_
    // attributes have no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment is done by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_anchor_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorEmojiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.gp_empty;
      Group gpEmpty = rootView.findViewById(R.id.gp_empty);
      if (gpEmpty == null) {
        break missingId;
      }

      id = R.id.iv_anchor_emoji_commit;
      ImageView ivAnchorEmojiCommit = rootView.findViewById(R.id.iv_anchor_emoji_commit);
      if (ivAnchorEmojiCommit == null) {
        break missingId;
      }

      // iv_back is taken from the com.zalvotia.oaid R class while the rest use app.live.client.R;
      // the layout must give the view that id value.
      id = velnelio.m55lp.xizjl.R.id.iv_back;
      // velnelio.m55lp.xizjl.R is the same class as the imported R, so iv_back is found, or
      // reported as missing, exactly like its neighbours.
      ImageView ivBack = rootView.findViewById(velnelio.m55lp.xizjl.R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_anchor_emoji;
      RecyclerView recyclerAnchorEmoji = rootView.findViewById(R.id.recycler_anchor_emoji);
      if (recyclerAnchorEmoji == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = rootView.findViewById(R.id.tv_admin);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The result type is inferred as RoundTextView, so a tv_content view of another class throws
      // ClassCastException instead of reaching the break.
      RoundTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_emoji_empty_hint;
      TextView tvEmojiEmptyHint = rootView.findViewById(R.id.tv_emoji_empty_hint);
      if (tvEmojiEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is the last lookup, so getting past this check means all ten views were found.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Only now is the root cast to ConstraintLayout, so a wrong root type surfaces as
      // ClassCastException after every lookup has succeeded.
      return new ActivityAnchorEmojiBinding((ConstraintLayout) rootView, gpEmpty,
          ivAnchorEmojiCommit, ivBack, ivEmpty, recyclerAnchorEmoji, tvAdmin, tvContent,
          tvEmojiEmptyHint, tvHint, tvTitle);
    }
    // The int id left by the break is turned into its package:type/name form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

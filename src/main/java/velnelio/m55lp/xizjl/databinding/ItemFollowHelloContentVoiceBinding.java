/*
 * Wraps the item_follow_hello_content_voice layout, whose children are an AudioItemView, two image
 * views and two text views. inflate creates the view tree and passes the layout's own root to
 * bind; bind can also be called on a root that already exists. Lookups run in declaration order,
 * and one absent child aborts the whole binding with a NullPointerException carrying that child's
 * resource name. Once built, the binding only exposes the views and keeps no other state.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.AudioItemView;

public final class ItemFollowHelloContentVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioItemView aviContentVoice;

  @NonNull
  public final ImageView ivContentVoiceClear;

  @NonNull
  public final ImageView ivContentVoiceEdit;

  @NonNull
  public final TextView tvContentVoiceName;

  @NonNull
  public final TextView tvContentVoiceTitle;

  private ItemFollowHelloContentVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioItemView aviContentVoice, @NonNull ImageView ivContentVoiceClear,
      @NonNull ImageView ivContentVoiceEdit, @NonNull TextView tvContentVoiceName,
      @NonNull TextView tvContentVoiceTitle) {
    // The constructor only stores references; all checking happens in bind before it is reached.
    this.rootView = rootView;
    this.aviContentVoice = aviContentVoice;
    this.ivContentVoiceClear = ivContentVoiceClear;
    this.ivContentVoiceEdit = ivContentVoiceEdit;
    this.tvContentVoiceName = tvContentVoiceName;
    this.tvContentVoiceTitle = tvContentVoiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowHelloContentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowHelloContentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout params here; adding the view happens in the
    // branch below.
    View root = inflater.inflate(R.layout.item_follow_hello_content_voice, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowHelloContentVoiceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = 2131296563;
      // The target type is AudioItemView; a view of another class under this id throws
      // ClassCastException at this assignment.
      AudioItemView aviContentVoice = rootView.findViewById(id);
      if (aviContentVoice == null) {
        break missingId;
      }

      id = 2131298461;
      ImageView ivContentVoiceClear = rootView.findViewById(id);
      if (ivContentVoiceClear == null) {
        break missingId;
      }

      id = 2131298462;
      ImageView ivContentVoiceEdit = rootView.findViewById(id);
      if (ivContentVoiceEdit == null) {
        break missingId;
      }

      id = 2131301493;
      TextView tvContentVoiceName = rootView.findViewById(id);
      if (tvContentVoiceName == null) {
        break missingId;
      }

      id = R.id.tv_content_voice_title;
      TextView tvContentVoiceTitle = rootView.findViewById(id);
      if (tvContentVoiceTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a ConstraintLayout root.
      return new ItemFollowHelloContentVoiceBinding((ConstraintLayout) rootView, aviContentVoice,
          ivContentVoiceClear, ivContentVoiceEdit, tvContentVoiceName, tvContentVoiceTitle);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not define;
    // otherwise the message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

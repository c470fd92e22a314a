/*
 * Wraps the views of the dialog_be_say_hi layout in one object, with a typed final field for each
 * child view, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each child by id and builds the instance. An
 * existing view tree can also be passed straight to bind. Every field is set once in the private
 * constructor.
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

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogBeSayHiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView callView;

  @NonNull
  public final ImageView close;

  /**
   * Not looked up by id: bind takes this from the root itself, so contentView and getRoot() return
   * the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final CircleImageFrameView headView;

  @NonNull
  public final SVGAImageView mSvgaImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RoundTextView reply;

  private DialogBeSayHiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView,
      @NonNull TextView callView, @NonNull ImageView close, @NonNull ConstraintLayout contentView,
      @NonNull CircleImageFrameView headView, @NonNull SVGAImageView mSvgaImage,
      @NonNull TextView nameView, @NonNull RoundTextView reply) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.callView = callView;
    this.close = close;
    this.contentView = contentView;
    this.headView = headView;
    this.mSvgaImage = mSvgaImage;
    this.nameView = nameView;
    this.reply = reply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root's layout params are built for it. attachToRoot stays
    // false so inflate returns the layout's own root rather than parent, which is what bind needs;
    // attaching is done below by addView.
    View root = inflater.inflate(R.layout.dialog_be_say_hi, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeSayHiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out with id still
    // set to it. Only that view is reported, even if later ones are missing too.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.callView;
      TextView callView = rootView.findViewById(id);
      if (callView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and it
      // runs before headView is looked up.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.headView;
      CircleImageFrameView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.mSvgaImage;
      SVGAImageView mSvgaImage = rootView.findViewById(id);
      if (mSvgaImage == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.reply;
      RoundTextView reply = rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      return new DialogBeSayHiBinding((ConstraintLayout) rootView, bgView, callView, close,
          contentView, headView, mSvgaImage, nameView, reply);
    }
    // getResourceName gives the id's full package:type/entry name. For example, if only reply is
    // absent, the message ends with id/reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

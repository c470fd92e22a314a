/*
 * Binds the affection item layout, a ConstraintLayout root with one TextView and two
 * RoundedImageView children, into an object with a typed, non-null field for each. Both inflate
 * methods end in bind. bind finds the three children by id in order and throws on the first one
 * that is missing, naming its resource.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;

public final class MbItemAffectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userAffectionContent;

  @NonNull
  public final RoundedImageView userLeftHead;

  @NonNull
  public final RoundedImageView userRightHead;

  private MbItemAffectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userAffectionContent, @NonNull RoundedImageView userLeftHead,
      @NonNull RoundedImageView userRightHead) {
    this.rootView = rootView;
    this.userAffectionContent = userAffectionContent;
    this.userLeftHead = userLeftHead;
    this.userRightHead = userRightHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbItemAffectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbItemAffectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params. Attachment, if requested, happens on the
    // next line so that bind receives the item root; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.mb_item_affection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbItemAffectionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order is content, left head, right head. id keeps the last one tried, which is the
      // one named in the exception.
      id = R.id.user_affection_content;
      TextView userAffectionContent = rootView.findViewById(id);
      if (userAffectionContent == null) {
        break missingId;
      }

      id = R.id.user_left_head;
      RoundedImageView userLeftHead = rootView.findViewById(id);
      if (userLeftHead == null) {
        break missingId;
      }

      id = R.id.user_right_head;
      RoundedImageView userRightHead = rootView.findViewById(id);
      if (userRightHead == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type surfaces as ClassCastException only
      // after all three lookups have passed.
      return new MbItemAffectionLayoutBinding((ConstraintLayout) rootView, userAffectionContent,
          userLeftHead, userRightHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_photo_share layout, under a LinearLayout root, to eight typed view fields,
 * including an EditText and a custom InnerGridView. The inflate overloads produce the tree and
 * pass its root to bind, which looks up each id in a fixed order inside one labelled block. All
 * eight must exist. The first missing one ends the lookups and becomes a NullPointerException
 * carrying its resource name. Otherwise the private constructor stores the views and the root.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.InnerGridView;

public final class ActivityPhotoShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhotoDynamic;

  /**
   * Declared with the custom InnerGridView type. The assignment in bind casts to it, so a view of
   * another class at this id throws ClassCastException.
   */
  @NonNull
  public final InnerGridView gridview;

  @NonNull
  public final FrameLayout inputAccessoryContainer;

  /**
   * Bound as a TextView here, whereas ActivityPersonRankBinding binds left_btn as an ImageButton.
   * The type only has to match this layout.
   */
  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView photoTitle;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final RelativeLayout rlSendphotoTitle;

  @NonNull
  public final TextView textLength;

  private ActivityPhotoShareBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhotoDynamic, @NonNull InnerGridView gridview,
      @NonNull FrameLayout inputAccessoryContainer, @NonNull TextView leftBtn,
      @NonNull TextView photoTitle, @NonNull TextView rightBtn,
      @NonNull RelativeLayout rlSendphotoTitle, @NonNull TextView textLength) {
    this.rootView = rootView;
    this.etPhotoDynamic = etPhotoDynamic;
    this.gridview = gridview;
    this.inputAccessoryContainer = inputAccessoryContainer;
    this.leftBtn = leftBtn;
    this.photoTitle = photoTitle;
    this.rightBtn = rightBtn;
    this.rlSendphotoTitle = rlSendphotoTitle;
    this.textLength = textLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then attached by hand. This keeps the returned view as
    // the layout root for bind, while a given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_photo_share, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if both gridview and text_length are absent, the
    // block breaks at gridview and only that id is reported.
    missingId: {
      id = R.id.et_photo_dynamic;
      EditText etPhotoDynamic = rootView.findViewById(R.id.et_photo_dynamic);
      if (etPhotoDynamic == null) {
        break missingId;
      }

      id = R.id.gridview;
      InnerGridView gridview = rootView.findViewById(R.id.gridview);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.input_accessory_container;
      FrameLayout inputAccessoryContainer = rootView.findViewById(R.id.input_accessory_container);
      if (inputAccessoryContainer == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = rootView.findViewById(R.id.left_btn);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.photo_title;
      TextView photoTitle = rootView.findViewById(R.id.photo_title);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = rootView.findViewById(R.id.right_btn);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.rl_sendphoto_title;
      RelativeLayout rlSendphotoTitle = rootView.findViewById(R.id.rl_sendphoto_title);
      if (rlSendphotoTitle == null) {
        break missingId;
      }

      id = R.id.text_length;
      TextView textLength = rootView.findViewById(R.id.text_length);
      if (textLength == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. rootView must be a LinearLayout for
      // the cast to succeed.
      return new ActivityPhotoShareBinding((LinearLayout) rootView, etPhotoDynamic, gridview,
          inputAccessoryContainer, leftBtn, photoTitle, rightBtn, rlSendphotoTitle, textLength);
    }
    // id still holds the failing lookup's id here because every break comes right after that
    // lookup's assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

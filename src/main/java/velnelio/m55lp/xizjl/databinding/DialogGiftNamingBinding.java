/*
 * Binds the gift naming dialog. It holds views for the current user and the naming user (avatar
 * and name), the gift image, name and price, counters, placeholders, a group and the one-key
 * button. inflate builds the tree from the layout and passes its root to bind. bind resolves all
 * eighteen child views by id in field order and builds the holder only when every one is present.
 * Each lookup is assigned to its declared type. If the layout declares a different class under an
 * id, that assignment throws ClassCastException.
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
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

public final class DialogGiftNamingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RoundConstraintLayout bottomLayout;

  @NonNull
  public final RoundedImageView currentUserIv;

  @NonNull
  public final TextView currentUserName;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView giftNameTv;

  @NonNull
  public final TextView giftPriceTv;

  @NonNull
  public final ImageView headBorderIv;

  @NonNull
  public final TextView lastCountTv;

  @NonNull
  public final ImageView namingAnimPlaceIv;

  @NonNull
  public final TextView namingGiftNum;

  @NonNull
  public final ImageView namingGiftPlace;

  /**
   * This is a ConstraintLayout Group, a helper that changes the visibility of the views it
   * references all together and draws nothing itself.
   */
  @NonNull
  public final Group namingGroup;

  @NonNull
  public final TextView namingTitleTv;

  @NonNull
  public final RoundedImageView namingUserIv;

  @NonNull
  public final TextView namingUserName;

  @NonNull
  public final ImageView oneKeyNamingBtn;

  @NonNull
  public final TextView waitingNaming;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. It only stores the references it receives.
   */
  private DialogGiftNamingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull RoundConstraintLayout bottomLayout, @NonNull RoundedImageView currentUserIv,
      @NonNull TextView currentUserName, @NonNull ImageView giftIv, @NonNull TextView giftNameTv,
      @NonNull TextView giftPriceTv, @NonNull ImageView headBorderIv, @NonNull TextView lastCountTv,
      @NonNull ImageView namingAnimPlaceIv, @NonNull TextView namingGiftNum,
      @NonNull ImageView namingGiftPlace, @NonNull Group namingGroup,
      @NonNull TextView namingTitleTv, @NonNull RoundedImageView namingUserIv,
      @NonNull TextView namingUserName, @NonNull ImageView oneKeyNamingBtn,
      @NonNull TextView waitingNaming) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.currentUserIv = currentUserIv;
    this.currentUserName = currentUserName;
    this.giftIv = giftIv;
    this.giftNameTv = giftNameTv;
    this.giftPriceTv = giftPriceTv;
    this.headBorderIv = headBorderIv;
    this.lastCountTv = lastCountTv;
    this.namingAnimPlaceIv = namingAnimPlaceIv;
    this.namingGiftNum = namingGiftNum;
    this.namingGiftPlace = namingGiftPlace;
    this.namingGroup = namingGroup;
    this.namingTitleTv = namingTitleTv;
    this.namingUserIv = namingUserIv;
    this.namingUserName = namingUserName;
    this.oneKeyNamingBtn = oneKeyNamingBtn;
    this.waitingNaming = waitingNaming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftNamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftNamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters. When attachToParent is
    // true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_gift_naming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftNamingBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the id before calling findViewById, so the break exits with id pointing at
    // the failed view. For example, if the first seventeen views exist but waitingNaming does not,
    // id equals R.id.waitingNaming when the break runs, and the message names it.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RoundConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.currentUserIv;
      RoundedImageView currentUserIv = rootView.findViewById(id);
      if (currentUserIv == null) {
        break missingId;
      }

      id = R.id.currentUserName;
      TextView currentUserName = rootView.findViewById(id);
      if (currentUserName == null) {
        break missingId;
      }

      id = R.id.giftIv;
      ImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.giftNameTv;
      TextView giftNameTv = rootView.findViewById(id);
      if (giftNameTv == null) {
        break missingId;
      }

      id = R.id.giftPriceTv;
      TextView giftPriceTv = rootView.findViewById(id);
      if (giftPriceTv == null) {
        break missingId;
      }

      id = R.id.headBorderIv;
      ImageView headBorderIv = rootView.findViewById(id);
      if (headBorderIv == null) {
        break missingId;
      }

      id = R.id.lastCountTv;
      TextView lastCountTv = rootView.findViewById(id);
      if (lastCountTv == null) {
        break missingId;
      }

      id = R.id.namingAnimPlaceIv;
      ImageView namingAnimPlaceIv = rootView.findViewById(id);
      if (namingAnimPlaceIv == null) {
        break missingId;
      }

      id = R.id.namingGiftNum;
      TextView namingGiftNum = rootView.findViewById(id);
      if (namingGiftNum == null) {
        break missingId;
      }

      id = R.id.namingGiftPlace;
      ImageView namingGiftPlace = rootView.findViewById(id);
      if (namingGiftPlace == null) {
        break missingId;
      }

      // findViewById can return the Group because it sits in the view tree like any other view,
      // even though it is not drawn.
      id = R.id.namingGroup;
      Group namingGroup = rootView.findViewById(id);
      if (namingGroup == null) {
        break missingId;
      }

      id = R.id.namingTitleTv;
      TextView namingTitleTv = rootView.findViewById(id);
      if (namingTitleTv == null) {
        break missingId;
      }

      id = R.id.namingUserIv;
      RoundedImageView namingUserIv = rootView.findViewById(id);
      if (namingUserIv == null) {
        break missingId;
      }

      id = R.id.namingUserName;
      TextView namingUserName = rootView.findViewById(id);
      if (namingUserName == null) {
        break missingId;
      }

      id = R.id.oneKeyNamingBtn;
      ImageView oneKeyNamingBtn = rootView.findViewById(id);
      if (oneKeyNamingBtn == null) {
        break missingId;
      }

      id = R.id.waitingNaming;
      TextView waitingNaming = rootView.findViewById(id);
      if (waitingNaming == null) {
        break missingId;
      }

      // The root cast comes after all eighteen lookups. A root of another type therefore fails
      // only once every child has been found.
      return new DialogGiftNamingBinding((ConstraintLayout) rootView, backIv, bottomLayout,
          currentUserIv, currentUserName, giftIv, giftNameTv, giftPriceTv, headBorderIv, lastCountTv,
          namingAnimPlaceIv, namingGiftNum, namingGiftPlace, namingGroup, namingTitleTv,
          namingUserIv, namingUserName, oneKeyNamingBtn, waitingNaming);
    }
    // This step is reached only by a break. It converts the last tried id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

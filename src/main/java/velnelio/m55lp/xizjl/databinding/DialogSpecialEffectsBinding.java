/*
 * Holds typed references to the views of the dialog_special_effects layout, so callers can reach
 * them without looking them up by id. Either inflate method builds the layout and hands its root
 * to bind. bind finds each required child by id, stops at the first one that is absent, and
 * otherwise passes them all to the private constructor. The resulting object keeps the views for
 * its lifetime and exposes the layout root through getRoot. Instances can only come from bind, so
 * every field is non-null once an object exists.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.PersonCenterToggleImageView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class DialogSpecialEffectsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to RoundLinearLayout in bind; the same object is also stored
   * as llSpecialEffects, so both fields refer to one view.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final PersonCenterToggleImageView buttonAll;

  @NonNull
  public final TextView carEffectTv;

  @NonNull
  public final TextView enterRoomTv;

  @NonNull
  public final TextView giftSelectedVibrator;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final RoundConstraintLayout giftVibratorEffectLayout;

  @NonNull
  public final RoundLinearLayout llSpecialEffects;

  @NonNull
  public final PersonCenterToggleImageView mytogglebuttonEnterRoom;

  @NonNull
  public final PersonCenterToggleImageView mytogglebuttonGift;

  @NonNull
  public final PersonCenterToggleImageView mytogglebuttonSound;

  @NonNull
  public final PersonCenterToggleImageView mytogglebuttonVibrator;

  @NonNull
  public final PersonCenterToggleImageView mytogglebuttonWinning;

  @NonNull
  public final PersonCenterToggleImageView pciEnterRoom;

  @NonNull
  public final PersonCenterToggleImageView tbCarEffect;

  @NonNull
  public final TextView tvEnterRoom;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView winningTv;

  /**
   * Private, so bind is the only way to get an instance; it stores each reference as given without
   * checking it, relying on bind having already rejected nulls.
   */
  private DialogSpecialEffectsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView allTv, @NonNull PersonCenterToggleImageView buttonAll,
      @NonNull TextView carEffectTv, @NonNull TextView enterRoomTv,
      @NonNull TextView giftSelectedVibrator, @NonNull TextView giftTv,
      @NonNull RoundConstraintLayout giftVibratorEffectLayout,
      @NonNull RoundLinearLayout llSpecialEffects,
      @NonNull PersonCenterToggleImageView mytogglebuttonEnterRoom,
      @NonNull PersonCenterToggleImageView mytogglebuttonGift,
      @NonNull PersonCenterToggleImageView mytogglebuttonSound,
      @NonNull PersonCenterToggleImageView mytogglebuttonVibrator,
      @NonNull PersonCenterToggleImageView mytogglebuttonWinning,
      @NonNull PersonCenterToggleImageView pciEnterRoom,
      @NonNull PersonCenterToggleImageView tbCarEffect, @NonNull TextView tvEnterRoom,
      @NonNull TextView tvSound, @NonNull TextView winningTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.buttonAll = buttonAll;
    this.carEffectTv = carEffectTv;
    this.enterRoomTv = enterRoomTv;
    this.giftSelectedVibrator = giftSelectedVibrator;
    this.giftTv = giftTv;
    this.giftVibratorEffectLayout = giftVibratorEffectLayout;
    this.llSpecialEffects = llSpecialEffects;
    this.mytogglebuttonEnterRoom = mytogglebuttonEnterRoom;
    this.mytogglebuttonGift = mytogglebuttonGift;
    this.mytogglebuttonSound = mytogglebuttonSound;
    this.mytogglebuttonVibrator = mytogglebuttonVibrator;
    this.mytogglebuttonWinning = mytogglebuttonWinning;
    this.pciEnterRoom = pciEnterRoom;
    this.tbCarEffect = tbCarEffect;
    this.tvEnterRoom = tvEnterRoom;
    this.tvSound = tvSound;
    this.winningTv = winningTv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Returns the root that bind cast, typed as RoundLinearLayout so callers need no cast of their
    // own.
    return rootView;
  }

  @NonNull
  public static DialogSpecialEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
    // and the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can give the root LayoutParams from it.
    // Attaching stays false because inflating with attachToRoot true would return the parent
    // rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.dialog_special_effects, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; adding
    // the root after inflation keeps the returned binding wrapped around the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RoundLinearLayout partway through the lookups, so a root of another type
   * fails with ClassCastException once the seven checks before that cast pass.
   */
  @NonNull
  public static DialogSpecialEffectsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and findViewById searches the root and all of its descendants.
    // Reordering these steps changes which id is reported when several are absent. For example, if
    // both gift_tv and tv_sound are absent, id holds R.id.gift_tv at the break and tv_sound is
    // never searched.
    missingId: {
      id = R.id.all_tv;
      TextView allTv = rootView.findViewById(id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.button_all;
      PersonCenterToggleImageView buttonAll = rootView.findViewById(id);
      if (buttonAll == null) {
        break missingId;
      }

      id = R.id.carEffectTv;
      TextView carEffectTv = rootView.findViewById(id);
      if (carEffectTv == null) {
        break missingId;
      }

      id = R.id.enterRoom_tv;
      TextView enterRoomTv = rootView.findViewById(id);
      if (enterRoomTv == null) {
        break missingId;
      }

      id = R.id.giftSelectedVibrator;
      TextView giftSelectedVibrator = rootView.findViewById(id);
      if (giftSelectedVibrator == null) {
        break missingId;
      }

      id = R.id.gift_tv;
      TextView giftTv = rootView.findViewById(id);
      if (giftTv == null) {
        break missingId;
      }

      id = R.id.giftVibratorEffectLayout;
      RoundConstraintLayout giftVibratorEffectLayout = rootView.findViewById(id);
      if (giftVibratorEffectLayout == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as this view, so this entry can never be
      // reported missing. The cast still throws ClassCastException if bind was given a root that
      // is not a RoundLinearLayout.
      RoundLinearLayout llSpecialEffects = (RoundLinearLayout) rootView;

      id = R.id.mytogglebutton_enterRoom;
      PersonCenterToggleImageView mytogglebuttonEnterRoom = rootView.findViewById(id);
      if (mytogglebuttonEnterRoom == null) {
        break missingId;
      }

      id = R.id.mytogglebutton_gift;
      PersonCenterToggleImageView mytogglebuttonGift = rootView.findViewById(id);
      if (mytogglebuttonGift == null) {
        break missingId;
      }

      id = R.id.mytogglebutton_sound;
      PersonCenterToggleImageView mytogglebuttonSound = rootView.findViewById(id);
      if (mytogglebuttonSound == null) {
        break missingId;
      }

      id = R.id.mytogglebutton_vibrator;
      PersonCenterToggleImageView mytogglebuttonVibrator = rootView.findViewById(id);
      if (mytogglebuttonVibrator == null) {
        break missingId;
      }

      id = R.id.mytogglebutton_winning;
      PersonCenterToggleImageView mytogglebuttonWinning = rootView.findViewById(id);
      if (mytogglebuttonWinning == null) {
        break missingId;
      }

      id = R.id.pci_enter_room;
      PersonCenterToggleImageView pciEnterRoom = rootView.findViewById(id);
      if (pciEnterRoom == null) {
        break missingId;
      }

      id = R.id.tb_car_effect;
      PersonCenterToggleImageView tbCarEffect = rootView.findViewById(id);
      if (tbCarEffect == null) {
        break missingId;
      }

      id = R.id.tv_enter_room;
      TextView tvEnterRoom = rootView.findViewById(id);
      if (tvEnterRoom == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = rootView.findViewById(id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.winning_tv;
      TextView winningTv = rootView.findViewById(id);
      if (winningTv == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups succeeded; the root is passed twice, once as
      // the root and once as llSpecialEffects.
      return new DialogSpecialEffectsBinding((RoundLinearLayout) rootView, allTv, buttonAll,
          carEffectTv, enterRoomTv, giftSelectedVibrator, giftTv, giftVibratorEffectLayout,
          llSpecialEffects, mytogglebuttonEnterRoom, mytogglebuttonGift, mytogglebuttonSound,
          mytogglebuttonVibrator, mytogglebuttonWinning, pciEnterRoom, tbCarEffect, tvEnterRoom,
          tvSound, winningTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, instead of later when one of
    // the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

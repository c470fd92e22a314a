/*
 * Binds the fragment_edit_user_info layout, whose root is a LinearLayout, to typed final fields
 * for twenty-nine child views. These are two EditTexts, ten FrameLayouts, two ImageViews, a
 * LabelsView, a RecyclerView, a RoundTextView and twelve TextViews. A binding is created either
 * through inflate, which delegates to bind, or by calling bind directly on an existing view. bind
 * checks every child in a fixed order and either returns a fully populated binding or throws for
 * the first missing view, so an instance never holds a null field.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.LabelsView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class FragmentEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final FrameLayout flBirthday;

  @NonNull
  public final FrameLayout flFamily;

  @NonNull
  public final FrameLayout flGender;

  @NonNull
  public final FrameLayout flGrade;

  @NonNull
  public final FrameLayout flId;

  @NonNull
  public final FrameLayout flIndustry;

  @NonNull
  public final FrameLayout flLabel;

  /**
   * This is separate from flLabel above. bind looks each one up by its own ID, fl_label and
   * fl_lable, so the layout must contain both.
   */
  @NonNull
  public final FrameLayout flLable;

  @NonNull
  public final FrameLayout flLiNum;

  @NonNull
  public final FrameLayout flPosition;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final ImageView ivNicknameDelete;

  @NonNull
  public final LabelsView lvLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvGender;

  /**
   * Typed as RoundTextView, so the view with ID tv_head must be that class or a subclass, or the
   * assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView tvHead;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvLiNum;

  @NonNull
  public final TextView tvNicknameNum;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSignNum;

  /**
   * The thirty parameters come in the same order as the arguments in bind. Many of them share a
   * type, so swapping two adjacent TextView or FrameLayout arguments would still compile; keep the
   * order matched to the field names when editing.
   */
  private FragmentEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull EditText etSign, @NonNull FrameLayout flBirthday, @NonNull FrameLayout flFamily,
      @NonNull FrameLayout flGender, @NonNull FrameLayout flGrade, @NonNull FrameLayout flId,
      @NonNull FrameLayout flIndustry, @NonNull FrameLayout flLabel, @NonNull FrameLayout flLable,
      @NonNull FrameLayout flLiNum, @NonNull FrameLayout flPosition, @NonNull ImageView ivGrade,
      @NonNull ImageView ivNicknameDelete, @NonNull LabelsView lvLabel,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBack, @NonNull TextView tvBirthday,
      @NonNull TextView tvFamily, @NonNull TextView tvGender, @NonNull RoundTextView tvHead,
      @NonNull TextView tvId, @NonNull TextView tvIndustry, @NonNull TextView tvLable,
      @NonNull TextView tvLiNum, @NonNull TextView tvNicknameNum, @NonNull TextView tvPosition,
      @NonNull TextView tvSave, @NonNull TextView tvSignNum) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.etSign = etSign;
    this.flBirthday = flBirthday;
    this.flFamily = flFamily;
    this.flGender = flGender;
    this.flGrade = flGrade;
    this.flId = flId;
    this.flIndustry = flIndustry;
    this.flLabel = flLabel;
    this.flLable = flLable;
    this.flLiNum = flLiNum;
    this.flPosition = flPosition;
    this.ivGrade = ivGrade;
    this.ivNicknameDelete = ivNicknameDelete;
    this.lvLabel = lvLabel;
    this.recyclerView = recyclerView;
    this.tvBack = tvBack;
    this.tvBirthday = tvBirthday;
    this.tvFamily = tvFamily;
    this.tvGender = tvGender;
    this.tvHead = tvHead;
    this.tvId = tvId;
    this.tvIndustry = tvIndustry;
    this.tvLable = tvLable;
    this.tvLiNum = tvLiNum;
    this.tvNicknameNum = tvNicknameNum;
    this.tvPosition = tvPosition;
    this.tvSave = tvSave;
    this.tvSignNum = tvSignNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed as LinearLayout; every child field was found by
    // searching from it.
    return rootView;
  }

  @NonNull
  public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is inflated standalone without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation finishes before any lookup, so a layout missing a child still inflates and only
    // fails inside bind. parent must be non-null when attachToParent is true, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so when a lookup returns null the break
    // leaves id naming that exact view. Lookups stop at the first failure, and later ones never
    // run.
    missingId: {
      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(R.id.et_nickname);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_sign;
      EditText etSign = rootView.findViewById(R.id.et_sign);
      if (etSign == null) {
        break missingId;
      }

      id = R.id.fl_birthday;
      FrameLayout flBirthday = rootView.findViewById(R.id.fl_birthday);
      if (flBirthday == null) {
        break missingId;
      }

      id = R.id.fl_family;
      FrameLayout flFamily = rootView.findViewById(R.id.fl_family);
      if (flFamily == null) {
        break missingId;
      }

      id = R.id.fl_gender;
      FrameLayout flGender = rootView.findViewById(R.id.fl_gender);
      if (flGender == null) {
        break missingId;
      }

      id = R.id.fl_grade;
      FrameLayout flGrade = rootView.findViewById(R.id.fl_grade);
      if (flGrade == null) {
        break missingId;
      }

      id = R.id.fl_id;
      FrameLayout flId = rootView.findViewById(R.id.fl_id);
      if (flId == null) {
        break missingId;
      }

      id = R.id.fl_industry;
      FrameLayout flIndustry = rootView.findViewById(R.id.fl_industry);
      if (flIndustry == null) {
        break missingId;
      }

      // Two near-identical IDs follow, fl_label and then fl_lable, and each is checked as a
      // separate required view.
      id = R.id.fl_label;
      FrameLayout flLabel = rootView.findViewById(R.id.fl_label);
      if (flLabel == null) {
        break missingId;
      }

      id = R.id.fl_lable;
      FrameLayout flLable = rootView.findViewById(R.id.fl_lable);
      if (flLable == null) {
        break missingId;
      }

      id = R.id.fl_li_num;
      FrameLayout flLiNum = rootView.findViewById(R.id.fl_li_num);
      if (flLiNum == null) {
        break missingId;
      }

      id = R.id.fl_position;
      FrameLayout flPosition = rootView.findViewById(R.id.fl_position);
      if (flPosition == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      ImageView ivGrade = rootView.findViewById(R.id.iv_grade);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.iv_nickname_delete;
      ImageView ivNicknameDelete = rootView.findViewById(R.id.iv_nickname_delete);
      if (ivNicknameDelete == null) {
        break missingId;
      }

      id = R.id.lv_label;
      LabelsView lvLabel = rootView.findViewById(R.id.lv_label);
      if (lvLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(R.id.tv_birthday);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_family;
      TextView tvFamily = rootView.findViewById(R.id.tv_family);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(R.id.tv_gender);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_head;
      RoundTextView tvHead = rootView.findViewById(R.id.tv_head);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(R.id.tv_id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = rootView.findViewById(R.id.tv_industry);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(R.id.tv_lable);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_li_num;
      TextView tvLiNum = rootView.findViewById(R.id.tv_li_num);
      if (tvLiNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname_num;
      TextView tvNicknameNum = rootView.findViewById(R.id.tv_nickname_num);
      if (tvNicknameNum == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(R.id.tv_position);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sign_num;
      TextView tvSignNum = rootView.findViewById(R.id.tv_sign_num);
      if (tvSignNum == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FragmentEditUserInfoBinding((LinearLayout) rootView, etNickname, etSign,
          flBirthday, flFamily, flGender, flGrade, flId, flIndustry, flLabel, flLable, flLiNum,
          flPosition, ivGrade, ivNicknameDelete, lvLabel, recyclerView, tvBack, tvBirthday, tvFamily,
          tvGender, tvHead, tvId, tvIndustry, tvLable, tvLiNum, tvNicknameNum, tvPosition, tvSave,
          tvSignNum);
    }
    // Example: if the layout lacks tv_save, every lookup up to tv_position succeeds, id is then
    // set to tv_save, that lookup returns null, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the dialog_say_hello layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up every
 * required view by id in a fixed order. It then either builds one instance holding all of them or
 * throws on the first id it cannot find. getRoot hands back the same root view that bind received.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.audio.AudioItemView;
import velnelio.m55lp.xizjl.view.FlowLayout;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Instances are only created by bind, so every public field is non-null once a caller holds a
 * binding, and the fields are final and never reassigned.
 */
public final class DialogSayHelloBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind stores the same
   * object in rootViewSayHi.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioItemView aivVoice;

  @NonNull
  public final ConstraintLayout clSayHello;

  @NonNull
  public final RoundConstraintLayout clVoiceContainer;

  @NonNull
  public final EditText editClickInput;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RoundedImageView halfgreetIvHeadimg;

  @NonNull
  public final RoundLinearLayout halfgreetLlVoice;

  @NonNull
  public final RelativeLayout halfgreetRvTooshort;

  @NonNull
  public final TextView halfgreetTvSend;

  @NonNull
  public final ImageView ivDeleteVoice;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootViewSayHi;

  @NonNull
  public final TextView tvClickInput;

  @NonNull
  public final TextView tvMaxhintVaule;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPressRecord;

  @NonNull
  public final RoundTextView tvVoiceEnable;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final RecyclerView wordRecy;

  @NonNull
  public final RelativeLayout wordView;

  /**
   * Private so the only way in is bind, which has already checked each argument for null; the
   * constructor only stores the references without checking them again.
   */
  private DialogSayHelloBinding(@NonNull ConstraintLayout rootView, @NonNull AudioItemView aivVoice,
      @NonNull ConstraintLayout clSayHello, @NonNull RoundConstraintLayout clVoiceContainer,
      @NonNull EditText editClickInput, @NonNull FlowLayout flowLayout,
      @NonNull RoundedImageView halfgreetIvHeadimg, @NonNull RoundLinearLayout halfgreetLlVoice,
      @NonNull RelativeLayout halfgreetRvTooshort, @NonNull TextView halfgreetTvSend,
      @NonNull ImageView ivDeleteVoice, @NonNull ImageView ivRefresh, @NonNull ImageView recordingIcon,
      @NonNull TextView recordingTips, @NonNull ConstraintLayout rootViewSayHi,
      @NonNull TextView tvClickInput, @NonNull TextView tvMaxhintVaule, @NonNull TextView tvNickname,
      @NonNull TextView tvPressRecord, @NonNull RoundTextView tvVoiceEnable,
      @NonNull View viewPlaceholder, @NonNull RecyclerView wordRecy,
      @NonNull RelativeLayout wordView) {
    this.rootView = rootView;
    this.aivVoice = aivVoice;
    this.clSayHello = clSayHello;
    this.clVoiceContainer = clVoiceContainer;
    this.editClickInput = editClickInput;
    this.flowLayout = flowLayout;
    this.halfgreetIvHeadimg = halfgreetIvHeadimg;
    this.halfgreetLlVoice = halfgreetLlVoice;
    this.halfgreetRvTooshort = halfgreetRvTooshort;
    this.halfgreetTvSend = halfgreetTvSend;
    this.ivDeleteVoice = ivDeleteVoice;
    this.ivRefresh = ivRefresh;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.rootViewSayHi = rootViewSayHi;
    this.tvClickInput = tvClickInput;
    this.tvMaxhintVaule = tvMaxhintVaule;
    this.tvNickname = tvNickname;
    this.tvPressRecord = tvPressRecord;
    this.tvVoiceEnable = tvVoiceEnable;
    this.viewPlaceholder = viewPlaceholder;
    this.wordRecy = wordRecy;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root get no parent layout params and the
   * root is left detached; the caller must place getRoot somewhere itself.
   */
  @NonNull
  public static DialogSayHelloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params of the parent's type,
   * and attachToRoot is always false. Attaching is then done by hand with addView, so bind
   * receives the inflated ConstraintLayout rather than the parent. When attachToParent is true,
   * parent must be non-null, or addView throws.
   */
  @NonNull
  public static DialogSayHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_say_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves twenty-one child views in a fixed order and stops at the first one that is missing. A
   * view found with an incompatible class fails with ClassCastException at its assignment instead,
   * and so does a root that is not a ConstraintLayout.
   */
  @NonNull
  public static DialogSayHelloBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Every break lands just past this block at the error path, and the only normal exit is the
    // return, so control reaches the throw only when a lookup returned null.
    missingId: {
      id = R.id.aiv_voice;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth; the result is cast to the declared type of the variable.
      AudioItemView aivVoice = rootView.findViewById(R.id.aiv_voice);
      if (aivVoice == null) {
        break missingId;
      }

      id = R.id.cl_say_hello;
      ConstraintLayout clSayHello = rootView.findViewById(R.id.cl_say_hello);
      if (clSayHello == null) {
        break missingId;
      }

      id = R.id.clVoiceContainer;
      RoundConstraintLayout clVoiceContainer = rootView.findViewById(R.id.clVoiceContainer);
      if (clVoiceContainer == null) {
        break missingId;
      }

      id = R.id.edit_click_input;
      EditText editClickInput = rootView.findViewById(R.id.edit_click_input);
      if (editClickInput == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = rootView.findViewById(R.id.flow_layout);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.halfgreet_iv_headimg;
      RoundedImageView halfgreetIvHeadimg = rootView.findViewById(R.id.halfgreet_iv_headimg);
      if (halfgreetIvHeadimg == null) {
        break missingId;
      }

      id = R.id.halfgreet_ll_voice;
      RoundLinearLayout halfgreetLlVoice = rootView.findViewById(R.id.halfgreet_ll_voice);
      if (halfgreetLlVoice == null) {
        break missingId;
      }

      id = R.id.halfgreet_rv_tooshort;
      RelativeLayout halfgreetRvTooshort = rootView.findViewById(R.id.halfgreet_rv_tooshort);
      if (halfgreetRvTooshort == null) {
        break missingId;
      }

      id = R.id.halfgreet_tv_send;
      TextView halfgreetTvSend = rootView.findViewById(R.id.halfgreet_tv_send);
      if (halfgreetTvSend == null) {
        break missingId;
      }

      id = R.id.iv_delete_voice;
      ImageView ivDeleteVoice = rootView.findViewById(R.id.iv_delete_voice);
      if (ivDeleteVoice == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(R.id.iv_refresh);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = rootView.findViewById(R.id.recording_icon);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = rootView.findViewById(R.id.recording_tips);
      if (recordingTips == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, after thirteen lookups have already passed; a
      // root of another type fails with ClassCastException, not the missing-view error.
      ConstraintLayout rootViewSayHi = (ConstraintLayout) rootView;

      id = R.id.tv_click_input;
      TextView tvClickInput = rootView.findViewById(R.id.tv_click_input);
      if (tvClickInput == null) {
        break missingId;
      }

      id = R.id.tv_Maxhint_vaule;
      TextView tvMaxhintVaule = rootView.findViewById(R.id.tv_Maxhint_vaule);
      if (tvMaxhintVaule == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_press_record;
      TextView tvPressRecord = rootView.findViewById(R.id.tv_press_record);
      if (tvPressRecord == null) {
        break missingId;
      }

      id = R.id.tv_voice_enable;
      RoundTextView tvVoiceEnable = rootView.findViewById(R.id.tv_voice_enable);
      if (tvVoiceEnable == null) {
        break missingId;
      }

      id = R.id.viewPlaceholder;
      View viewPlaceholder = rootView.findViewById(R.id.viewPlaceholder);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.word_recy;
      RecyclerView wordRecy = rootView.findViewById(R.id.word_recy);
      if (wordRecy == null) {
        break missingId;
      }

      id = R.id.word_view;
      RelativeLayout wordView = rootView.findViewById(R.id.word_view);
      if (wordView == null) {
        break missingId;
      }

      // All checks passed; the root is cast again for the rootView parameter, so rootView and
      // rootViewSayHi end up as the same object.
      return new DialogSayHelloBinding((ConstraintLayout) rootView, aivVoice, clSayHello,
          clVoiceContainer, editClickInput, flowLayout, halfgreetIvHeadimg, halfgreetLlVoice,
          halfgreetRvTooshort, halfgreetTvSend, ivDeleteVoice, ivRefresh, recordingIcon,
          recordingTips, rootViewSayHi, tvClickInput, tvMaxhintVaule, tvNickname, tvPressRecord,
          tvVoiceEnable, viewPlaceholder, wordRecy, wordView);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if tv_nickname is absent, every earlier lookup succeeded and id names tv_nickname.
    // getResourceName turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never see a
    // partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

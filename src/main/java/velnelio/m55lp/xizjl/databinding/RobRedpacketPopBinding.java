/*
 * Binds the rob_redpacket_pop layout's seven child views to typed final fields. inflate creates
 * the layout and hands its root to bind. bind checks the views in a fixed order, from ll_btn_type
 * first to yidun_ico last. Only when all seven are present does it build the binding around the
 * LinearLayout root. A missing view stops it with a NullPointerException naming that resource, so
 * a binding never holds a null view.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * A view binding class for the layout file {@code rob_redpacket_pop.xml}.
 */
public final class RobRedpacketPopBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the root to LinearLayout after every lookup has
   * passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the ll_btn_type view to TextView, while ll_btn_type_bg is the LinearLayout.
   * Changing either view's type in the layout makes the matching cast throw ClassCastException.
   */
  @NonNull
  public final TextView llBtnType;

  @NonNull
  public final LinearLayout llBtnTypeBg;

  @NonNull
  public final ImageView redDelet;

  @NonNull
  public final TextView tvRobRedPacketContent;

  @NonNull
  public final TextView tvRobRedPacketDes;

  @NonNull
  public final TextView tvRobRedPacketTitle;

  @NonNull
  public final ImageView yidunIco;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private RobRedpacketPopBinding(@NonNull LinearLayout rootView, @NonNull TextView llBtnType,
      @NonNull LinearLayout llBtnTypeBg, @NonNull ImageView redDelet,
      @NonNull TextView tvRobRedPacketContent, @NonNull TextView tvRobRedPacketDes,
      @NonNull TextView tvRobRedPacketTitle, @NonNull ImageView yidunIco) {
    this.rootView = rootView;
    this.llBtnType = llBtnType;
    this.llBtnTypeBg = llBtnTypeBg;
    this.redDelet = redDelet;
    this.tvRobRedPacketContent = tvRobRedPacketContent;
    this.tvRobRedPacketDes = tvRobRedPacketDes;
    this.tvRobRedPacketTitle = tvRobRedPacketTitle;
    this.yidunIco = yidunIco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment by delegating to the three-argument overload.
   */
  @NonNull
  public static RobRedpacketPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RobRedpacketPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root, which bind needs, while a
    // given parent still supplies layout params. Attaching with attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rob_redpacket_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RobRedpacketPopBinding bind(@NonNull View rootView) {
    // Records each ID just before its lookup, so the throw below can report which one failed.
    int id;
    // A break from any failed check jumps past the return to the exception code after this block.
    missingId: {
      id = R.id.ll_btn_type;
      TextView llBtnType = (TextView) rootView.findViewById(id);
      if (llBtnType == null) {
        break missingId;
      }

      id = R.id.ll_btn_type_bg;
      LinearLayout llBtnTypeBg = (LinearLayout) rootView.findViewById(id);
      if (llBtnTypeBg == null) {
        break missingId;
      }

      id = R.id.red_delet;
      ImageView redDelet = (ImageView) rootView.findViewById(id);
      if (redDelet == null) {
        break missingId;
      }

      id = R.id.tv_rob_redPacket_content;
      TextView tvRobRedPacketContent = (TextView) rootView.findViewById(id);
      if (tvRobRedPacketContent == null) {
        break missingId;
      }

      id = R.id.tv_rob_redPacket_des;
      TextView tvRobRedPacketDes = (TextView) rootView.findViewById(id);
      if (tvRobRedPacketDes == null) {
        break missingId;
      }

      id = R.id.tv_rob_redPacket_title;
      TextView tvRobRedPacketTitle = (TextView) rootView.findViewById(id);
      if (tvRobRedPacketTitle == null) {
        break missingId;
      }

      // The final check. If only yidun_ico is missing, the six earlier lookups succeed and the
      // exception names this ID.
      id = R.id.yidun_ico;
      ImageView yidunIco = (ImageView) rootView.findViewById(id);
      if (yidunIco == null) {
        break missingId;
      }

      return new RobRedpacketPopBinding((LinearLayout) rootView, llBtnType, llBtnTypeBg, redDelet,
          tvRobRedPacketContent, tvRobRedPacketDes, tvRobRedPacketTitle, yidunIco);
    }
    // Runs only after a break. getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

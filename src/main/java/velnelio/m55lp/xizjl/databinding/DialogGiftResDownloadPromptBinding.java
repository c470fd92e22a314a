/*
 * Binds the dialog_gift_res_download_prompt layout, rooted in a RoundConstraintLayout, to five
 * typed child views. Inflation goes through one of the inflate overloads and ends in bind. Bind
 * checks each required id in turn and either builds the binding or throws on the first one
 * missing. Because the fields are final, each binding refers to a single view tree.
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
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;

/**
 * Created only through bind; callers use the public final fields and getRoot.
 */
public final class DialogGiftResDownloadPromptBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView confirmSendTv;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView resDownloadIv;

  @NonNull
  public final TextView resDownloadTv;

  @NonNull
  public final TextView stopEffectTv;

  private DialogGiftResDownloadPromptBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView confirmSendTv, @NonNull LinearLayout content,
      @NonNull ImageView resDownloadIv, @NonNull TextView resDownloadTv,
      @NonNull TextView stopEffectTv) {
    this.rootView = rootView;
    this.confirmSendTv = confirmSendTv;
    this.content = content;
    this.resDownloadIv = resDownloadIv;
    this.resDownloadTv = resDownloadTv;
    this.stopEffectTv = stopEffectTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftResDownloadPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftResDownloadPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, while the parent, if any, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_gift_res_download_prompt, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftResDownloadPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking it up, so on a break the id still names the view
    // that was not found.
    missingId: {
      id = R.id.confirmSendTv;
      TextView confirmSendTv = rootView.findViewById(id);
      if (confirmSendTv == null) {
        break missingId;
      }

      // The id comes from the com.therouter R class rather than the app's R. The view under it
      // must be a LinearLayout, or the assignment throws ClassCastException instead of taking the
      // missing-id path.
      id = velnelio.m55lp.xizjl.R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.resDownloadIv;
      ImageView resDownloadIv = rootView.findViewById(id);
      if (resDownloadIv == null) {
        break missingId;
      }

      id = R.id.resDownloadTv;
      TextView resDownloadTv = rootView.findViewById(id);
      if (resDownloadTv == null) {
        break missingId;
      }

      id = R.id.stopEffectTv;
      TextView stopEffectTv = rootView.findViewById(id);
      if (stopEffectTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast to RoundConstraintLayout,
      // so another root type throws here.
      return new DialogGiftResDownloadPromptBinding((RoundConstraintLayout) rootView, confirmSendTv,
          content, resDownloadIv, resDownloadTv, stopEffectTv);
    }
    // Produces the resource name of the failing id so the message identifies it by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

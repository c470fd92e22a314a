/*
 * Wraps the shootmv_remind_dialog layout, a LinearLayout root holding an EditText, an ImageView
 * and a TextView, in typed references. Both inflate overloads build the tree and pass its root to
 * bind. bind resolves each child by id in a fixed order and fails with a NullPointerException
 * naming the first one absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ShootmvRemindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edShootmvName;

  @NonNull
  public final ImageView ivShootmvDel;

  @NonNull
  public final TextView tvSubmit;

  private ShootmvRemindDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edShootmvName, @NonNull ImageView ivShootmvDel,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edShootmvName = edShootmvName;
    this.ivShootmvDel = ivShootmvDel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShootmvRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShootmvRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true the root is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.shootmv_remind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShootmvRemindDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ed_shootmv_name, iv_shootmv_del, tv_submit; if the second is
    // missing, id still equals R.id.iv_shootmv_del when the break lands, and that name goes into
    // the message.
    missingId: {
      id = R.id.ed_shootmv_name;
      EditText edShootmvName = (EditText) rootView.findViewById(id);
      if (edShootmvName == null) {
        break missingId;
      }

      id = R.id.iv_shootmv_del;
      ImageView ivShootmvDel = (ImageView) rootView.findViewById(id);
      if (ivShootmvDel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and runs only after all three
      // lookups succeed, so any other root type fails here with ClassCastException.
      return new ShootmvRemindDialogBinding((LinearLayout) rootView, edShootmvName, ivShootmvDel,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a text setting dialog layout: an edit field, a counter text, a save button and a title.
 * inflate creates the tree, and bind resolves those four views in order, failing with the id of
 * the first one that is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class DialogFollowHelloTextSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTextSetting;

  @NonNull
  public final TextView tvTextSettingCount;

  @NonNull
  public final RoundTextView tvTextSettingSave;

  @NonNull
  public final TextView tvTextSettingTitle;

  /**
   * Reached only from bind once all four lookups are non-null. It stores the references and does
   * no checking of its own.
   */
  private DialogFollowHelloTextSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTextSetting, @NonNull TextView tvTextSettingCount,
      @NonNull RoundTextView tvTextSettingSave, @NonNull TextView tvTextSettingTitle) {
    this.rootView = rootView;
    this.etTextSetting = etTextSetting;
    this.tvTextSettingCount = tvTextSettingCount;
    this.tvTextSettingSave = tvTextSettingSave;
    this.tvTextSettingTitle = tvTextSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowHelloTextSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowHelloTextSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned binding wraps the layout's root. The parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.dialog_follow_hello_text_setting, parent, false);
    // Attaches manually after inflation. A true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowHelloTextSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_text_setting;
      // An EditText is expected. If the id belongs to a view of another class, the cast throws
      // before the null check is reached.
      EditText etTextSetting = (EditText) rootView.findViewById(id);
      if (etTextSetting == null) {
        break missingId;
      }

      id = R.id.tv_text_setting_count;
      TextView tvTextSettingCount = (TextView) rootView.findViewById(id);
      if (tvTextSettingCount == null) {
        break missingId;
      }

      id = R.id.tv_text_setting_save;
      RoundTextView tvTextSettingSave = (RoundTextView) rootView.findViewById(id);
      if (tvTextSettingSave == null) {
        break missingId;
      }

      id = R.id.tv_text_setting_title;
      TextView tvTextSettingTitle = (TextView) rootView.findViewById(id);
      if (tvTextSettingTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast throws otherwise, after all children
      // have been found.
      return new DialogFollowHelloTextSettingBinding((ConstraintLayout) rootView, etTextSetting,
          tvTextSettingCount, tvTextSettingSave, tvTextSettingTitle);
    }
    // For example, if the save button is absent, the message ends with id/tv_text_setting_save,
    // the name from the resource table rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the activity_account_identity layout onto typed, final fields so callers reach its views
 * without repeated lookups. Either inflate overload builds the tree from that layout and always
 * finishes in bind. bind looks up the thirteen child views in turn and calls the private
 * constructor only when every lookup succeeded, so a returned binding never holds a null view. The
 * first missing id stops the search and becomes a NullPointerException that names its resource.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.util.MBInputEditText;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.AccountSetStatusView;

/**
 * Created only through bind, because the constructor is private; it holds references only, and the
 * views remain children of the tree under rootView.
 */
public final class ActivityAccountIdentityBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, typed as ConstraintLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountSetStatusView accountStatusView;

  @NonNull
  public final TextView btIdentityConfirm;

  @NonNull
  public final MBInputEditText etName;

  @NonNull
  public final MBInputEditText etNumber;

  @NonNull
  public final RippleImageButton leftBtnFinish;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTopInfo;

  /**
   * Only stores references; bind has already checked each view for null, so nothing is checked
   * again here.
   */
  private ActivityAccountIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountSetStatusView accountStatusView, @NonNull TextView btIdentityConfirm,
      @NonNull MBInputEditText etName, @NonNull MBInputEditText etNumber,
      @NonNull RippleImageButton leftBtnFinish, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llName, @NonNull LinearLayout llNumber, @NonNull RelativeLayout rlTitle,
      @NonNull TextView title, @NonNull TextView tvContact, @NonNull TextView tvCount,
      @NonNull TextView tvTopInfo) {
    this.rootView = rootView;
    this.accountStatusView = accountStatusView;
    this.btIdentityConfirm = btIdentityConfirm;
    this.etName = etName;
    this.etNumber = etNumber;
    this.leftBtnFinish = leftBtnFinish;
    this.llContainer = llContainer;
    this.llName = llName;
    this.llNumber = llNumber;
    this.rlTitle = rlTitle;
    this.title = title;
    this.tvContact = tvContact;
    this.tvCount = tvCount;
    this.tvTopInfo = tvTopInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root gets no layout params from a parent and
   * comes back detached.
   */
  @NonNull
  public static ActivityAccountIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params, then adds the root itself; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityAccountIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree, not just one from inflate: findViewById searches rootView and its
   * descendants, and rootView itself must be a ConstraintLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityAccountIdentityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.account_status_view;
      // A view found under this id but of another class throws ClassCastException here instead of
      // taking the missing-view path; the same holds for each lookup below.
      AccountSetStatusView accountStatusView = rootView.findViewById(id);
      if (accountStatusView == null) {
        break missingId;
      }

      id = R.id.btIdentityConfirm;
      TextView btIdentityConfirm = rootView.findViewById(id);
      if (btIdentityConfirm == null) {
        break missingId;
      }

      id = R.id.etName;
      MBInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      MBInputEditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.leftBtnFinish;
      RippleImageButton leftBtnFinish = rootView.findViewById(id);
      if (leftBtnFinish == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // Written fully qualified, yet it names the same R class as the import, so it resolves to
      // the same id.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTopInfo;
      TextView tvTopInfo = rootView.findViewById(id);
      if (tvTopInfo == null) {
        break missingId;
      }

      return new ActivityAccountIdentityBinding((ConstraintLayout) rootView, accountStatusView,
          btIdentityConfirm, etName, etNumber, leftBtnFinish, llContainer, llName, llNumber,
          rlTitle, title, tvContact, tvCount, tvTopInfo);
    }
    // Example: with etName and tvCount both missing, the break happens at etName, so id still
    // holds R.id.etName, the message ends in id/etName, and tvCount is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

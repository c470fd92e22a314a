/*
 * Binds a detail screen that shows a WebView under a title bar with a left button, a right text
 * button and a title, plus a progress bar and a frame for content. inflate hands the inflated root
 * to bind, which looks up six views in order. bind builds the holder only when all six are
 * present; otherwise it throws naming the first missing id. All fields are final, so binding a
 * different view needs a new holder.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

public final class NsFuncatchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView detailContentWeb;

  /**
   * Declared as RippleImageButton, so the view with left_btn must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RippleImageButton leftBtn;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar webProgressbar;

  private NsFuncatchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WebView detailContentWeb, @NonNull RippleImageButton leftBtn,
      @NonNull FrameLayout mainContent, @NonNull TextView rightBtn, @NonNull TextView title,
      @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.detailContentWeb = detailContentWeb;
    this.leftBtn = leftBtn;
    this.mainContent = mainContent;
    this.rightBtn = rightBtn;
    this.title = title;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that uses no parent and attaches nothing.
   */
  @NonNull
  public static NsFuncatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsFuncatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. When attachToParent is true, parent
    // must be non-null for addView to work.
    View root = inflater.inflate(R.layout.ns_funcatch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsFuncatchDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.detailContent_web;
      WebView detailContentWeb = rootView.findViewById(id);
      if (detailContentWeb == null) {
        break missingId;
      }

      id = R.id.left_btn;
      RippleImageButton leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // The id for title is taken from another library's resource class. findViewById compares
      // only the integer, so this constant must match the id the layout gives the title view.
      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      ProgressBar webProgressbar = rootView.findViewById(id);
      if (webProgressbar == null) {
        break missingId;
      }

      // Reached only after all six views were found. The root must be a LinearLayout for the cast
      // to succeed.
      return new NsFuncatchDetailBinding((LinearLayout) rootView, detailContentWeb, leftBtn,
          mainContent, rightBtn, title, webProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

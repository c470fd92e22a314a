/*
 * Binds the family_protocol_layout, a LinearLayout root holding a WebView and an included title
 * bar. inflate ends in bind. bind looks up the WebView, then the title view, which it wraps in a
 * TitleTabBarBinding, and throws naming the first id it could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class FamilyProtocolLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView familyProtocolWebview;

  @NonNull
  public final TitleTabBarBinding familyTitle;

  private FamilyProtocolLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WebView familyProtocolWebview, @NonNull TitleTabBarBinding familyTitle) {
    this.rootView = rootView;
    this.familyProtocolWebview = familyProtocolWebview;
    this.familyTitle = familyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is attached by addView
   * after inflation.
   */
  @NonNull
  public static FamilyProtocolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_protocol_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyProtocolLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.family_protocol_webview;
      WebView familyProtocolWebview = (WebView) rootView.findViewById(id);
      if (familyProtocolWebview == null) {
        break missingId;
      }

      // Looked up as a plain View because it is passed to TitleTabBarBinding.bind rather than
      // stored directly.
      id = R.id.family_title;
      View familyTitle = rootView.findViewById(id);
      if (familyTitle == null) {
        break missingId;
      }
      TitleTabBarBinding binding_familyTitle = TitleTabBarBinding.bind(familyTitle);

      // The root is cast to LinearLayout last, so a different root class throws a
      // ClassCastException here, after both children were found.
      return new FamilyProtocolLayoutBinding((LinearLayout) rootView, familyProtocolWebview,
          binding_familyTitle);
    }
    // Reports the id still held from the failed lookup, either the WebView or the title, by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

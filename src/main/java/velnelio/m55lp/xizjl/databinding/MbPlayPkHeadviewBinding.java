/*
 * Binds the mb_play_pk_headview layout: a RelativeLayout root with one LinearLayout and three
 * TextView children, each looked up by id in bind and kept in a public final field. inflate builds
 * the tree and delegates to bind, which throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbPlayPkHeadviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvOverollNumber;

  @NonNull
  public final TextView tvWinNumber;

  @NonNull
  public final TextView tvWinOdds;

  private MbPlayPkHeadviewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBg,
      @NonNull TextView tvOverollNumber, @NonNull TextView tvWinNumber,
      @NonNull TextView tvWinOdds) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvOverollNumber = tvOverollNumber;
    this.tvWinNumber = tvWinNumber;
    this.tvWinOdds = tvWinOdds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayPkHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from its XML layout_ attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayPkHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mb_play_pk_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayPkHeadviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id then names that view in the exception below.
    missingId: {
      id = R.id.ll_bg;
      LinearLayout llBg = (LinearLayout) rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_overoll_number;
      TextView tvOverollNumber = (TextView) rootView.findViewById(id);
      if (tvOverollNumber == null) {
        break missingId;
      }

      id = R.id.tv_win_number;
      TextView tvWinNumber = (TextView) rootView.findViewById(id);
      if (tvWinNumber == null) {
        break missingId;
      }

      // Example: if tv_win_odds is missing, three lookups succeed and the message names
      // tv_win_odds.
      id = R.id.tv_win_odds;
      TextView tvWinOdds = (TextView) rootView.findViewById(id);
      if (tvWinOdds == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout.
      return new MbPlayPkHeadviewBinding((RelativeLayout) rootView, llBg, tvOverollNumber,
          tvWinNumber, tvWinOdds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rank_fg_pagelist layout, which has a LinearLayout root and eleven required children:
 * seven typed as LinearLayout and four as plain View. inflate creates the tree and hands it to
 * bind. bind looks up each id in field order and builds the immutable binding only when every view
 * is present. If a view is missing, bind throws a NullPointerException with the resource name of
 * the first missing id in that order.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

/**
 * A view binding for the {@link android.view.View View} represented by the {@code
 * rank_fg_pagelist} layout file.
 */
public final class RankFgPagelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final View llDayV;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final View llMonthV;

  @NonNull
  public final LinearLayout lvPp;

  @NonNull
  public final LinearLayout rankSumup;

  @NonNull
  public final LinearLayout rankWeek;

  @NonNull
  public final LinearLayout rankWeek1;

  @NonNull
  public final LinearLayout rankWeek2;

  @NonNull
  public final View rankWeek2V;

  @NonNull
  public final View rankWeekV;

  private RankFgPagelistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDay,
      @NonNull View llDayV, @NonNull LinearLayout llMonth, @NonNull View llMonthV,
      @NonNull LinearLayout lvPp, @NonNull LinearLayout rankSumup, @NonNull LinearLayout rankWeek,
      @NonNull LinearLayout rankWeek1, @NonNull LinearLayout rankWeek2, @NonNull View rankWeek2V,
      @NonNull View rankWeekV) {
    this.rootView = rootView;
    this.llDay = llDay;
    this.llDayV = llDayV;
    this.llMonth = llMonth;
    this.llMonthV = llMonthV;
    this.lvPp = lvPp;
    this.rankSumup = rankSumup;
    this.rankWeek = rankWeek;
    this.rankWeek1 = rankWeek1;
    this.rankWeek2 = rankWeek2;
    this.rankWeek2V = rankWeek2V;
    this.rankWeekV = rankWeekV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankFgPagelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; with no parent, LayoutInflater ignores the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankFgPagelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens only through addView
    // below.
    View root = inflater.inflate(R.layout.rank_fg_pagelist, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankFgPagelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the order of the constructor's parameters, so when several ids are missing,
      // only the earliest one in this sequence is reported.
      id = R.id.ll_day;
      LinearLayout llDay = rootView.findViewById(id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_day_v;
      View llDayV = rootView.findViewById(id);
      if (llDayV == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = rootView.findViewById(id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.ll_month_v;
      View llMonthV = rootView.findViewById(id);
      if (llMonthV == null) {
        break missingId;
      }

      id = R.id.lv_pp;
      LinearLayout lvPp = rootView.findViewById(id);
      if (lvPp == null) {
        break missingId;
      }

      id = R.id.rank_sumup;
      LinearLayout rankSumup = rootView.findViewById(id);
      if (rankSumup == null) {
        break missingId;
      }

      id = R.id.rank_week;
      LinearLayout rankWeek = rootView.findViewById(id);
      if (rankWeek == null) {
        break missingId;
      }

      id = R.id.rank_week1;
      LinearLayout rankWeek1 = rootView.findViewById(id);
      if (rankWeek1 == null) {
        break missingId;
      }

      id = R.id.rank_week2;
      LinearLayout rankWeek2 = rootView.findViewById(id);
      if (rankWeek2 == null) {
        break missingId;
      }

      // rank_week2_v is checked before rank_week_v, so if both are absent, the message names
      // rank_week2_v.
      id = R.id.rank_week2_v;
      View rankWeek2V = rootView.findViewById(id);
      if (rankWeek2V == null) {
        break missingId;
      }

      id = R.id.rank_week_v;
      View rankWeekV = rootView.findViewById(id);
      if (rankWeekV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout; this cast runs
      // only after all eleven lookups have succeeded.
      return new RankFgPagelistBinding((LinearLayout) rootView, llDay, llDayV, llMonth, llMonthV,
          lvPp, rankSumup, rankWeek, rankWeek1, rankWeek2, rankWeek2V, rankWeekV);
    }
    // Example: if only ll_month is absent, the ll_day and ll_day_v lookups succeed and id holds
    // R.id.ll_month. The message then ends with the resource name for ll_month, in the form
    // package:id/ll_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

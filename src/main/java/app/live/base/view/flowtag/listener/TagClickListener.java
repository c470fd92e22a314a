package app.live.base.view.flowtag.listener;

import android.view.View;

import velnelio.m55lp.xizjl.lib.view.FlowTagLayout.FlowTagLayout;

/** A tap on the tag at position. */
public interface TagClickListener {
    void onTagClick(FlowTagLayout parent, View view, int position);
}

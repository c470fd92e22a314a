package app.util;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import velnelio.m55lp.xizjl.bean.PKAnchorInfo;

/** The room fragment as seen by the PK views: it shows a PK anchor's card and follows them. */
public interface LiveMessageListener {

    FragmentActivity getActivity();

    void showPkAnchorInfo(PKAnchorInfo anchorInfo);

    void pkAnchorAttention(View view, PKAnchorInfo anchorInfo);
}

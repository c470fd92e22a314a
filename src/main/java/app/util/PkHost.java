package app.util;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.PKAnchorInfo;

/**
 * The live-room page a PK panel belongs to (the anchor's MBPlayLiveFragment or the audience's
 * MBLiveChatFragment): the PK managers show an opponent's card, follow an opponent and read the
 * room's anchor through it.
 */
public interface PkHost extends LiveMessageListener {
    FragmentActivity getActivity();

    AnchorInfo getAnchorInfo();

    void showPkAnchorInfo(PKAnchorInfo anchorInfo);

    void pkAnchorAttention(View anchorView, PKAnchorInfo anchorInfo);

    void showPkVideoView(PKAnchorInfo pkAnchorInfo, String flow);

    void hidePKVideo(View view);

    void getPkData();
}

package lib.app.core.ui.listener;

import velnelio.m55lp.xizjl.bean.AnchorInfo;

/** A tap on an anchor card of a hall list: the anchor shown there. */
public interface AnchorItemClickListener {
    void onItemClick(AnchorInfo anchorInfo);
}

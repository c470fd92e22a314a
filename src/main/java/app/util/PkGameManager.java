package app.util;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.pk.PkModeManager;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView;

/**
 * The plain game PK mode (type 1001): the room's PK bar shows the scores and the result through
 * the default PkModeManager steps; this mode only holds the room's views until it is released.
 */
public class PkGameManager implements PkModeManager {
    private Activity activity;
    private View anchorView;
    private Fragment fragment;
    private RoomInfo roomInfo;
    private View rootView;
    private PkStartSvgManagerView svgManagerView;

    public PkGameManager(Activity activity, View anchorView, Fragment fragment, RoomInfo roomInfo, View rootView,
                         PkStartSvgManagerView svgManagerView) {
        this.activity = activity;
        this.anchorView = anchorView;
        this.fragment = fragment;
        this.roomInfo = roomInfo;
        this.rootView = rootView;
        this.svgManagerView = svgManagerView;
    }

    @Override
    public void release() {
        activity = null;
        anchorView = null;
        fragment = null;
        roomInfo = null;
        rootView = null;
        svgManagerView = null;
    }
}

/*
 * Controls a two-tab emoji panel, common and VIP, that inserts faces into a shared EditText. The
 * constructor looks up all tab views from rootView, builds one FacePanel per tab and selects the
 * common tab. Clicks on either tab go through onClick to switchTab, which recolours the labels,
 * moves the underline marker and refreshes the chosen panel. On the VIP tab, a purchase tip
 * appears for users without a VIP id until dismissVipTip is called. The tip's link opens the store
 * page.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppGlobals;
import app.constants.AppSettings;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.fragment.store.StoreParentFragment;

/**
 * Registers itself as the click listener for both tab labels, so onClick must tell them apart by
 * view id.
 */
public class EmoticonPanel implements View.OnClickListener {

    /**
     * Tab ids passed to switchTab: 0 selects the common panel and 1 the VIP panel. Any other value
     * deselects both labels and refreshes neither panel.
     */
    private static final int TAB_COMMON = 0;
    private static final int TAB_VIP = 1;

    public FacePanel commonPanel;
    public FacePanel vipPanel;
    public View vipIdentifyView;
    public View commonIdentifyView;
    public View stickerIdentifyView;
    public View doutuIdentifyView;

    private boolean visible = false;

    private TextView commonFaceTab;
    private TextView vipFaceTab;
    private LinearLayout vipTipLayout;
    private TextView vipTipText;
    private FrameLayout faceLayout;

    private View rootView;
    /**
     * Once true, switchTab never shows the VIP tip again for this panel instance.
     */
    private boolean vipTipDismissed;
    private int selectedTab = -1;

    private EditText editText;
    private Context context;

    public EmoticonPanel(Context context, EditText editText, View rootView, boolean showVipTab){
        this.context = context;
        this.editText = editText;
        this.rootView = rootView;
        // Every later method assumes the views found here are non-null, so rootView must contain
        // all the ids that initViews looks up.
        initViews();
    }

    private void initViews(){
        faceLayout = rootView.findViewById(R.id.fl_face);
        // Both panels get the same EditText and the same faceLayout container.
        commonPanel = new FacePanel(context, editText, faceLayout, false, true);
        vipPanel = new FacePanel(context, editText, faceLayout, true);
        vipTipLayout = rootView.findViewById(R.id.ll_bug_vip);
        vipTipText = rootView.findViewById(R.id.tv_bug_vip);
        commonFaceTab = rootView.findViewById(R.id.common_face);
        vipFaceTab = rootView.findViewById(R.id.vip_face);
        vipIdentifyView = rootView.findViewById(R.id.vip_face_identify);
        commonIdentifyView = rootView.findViewById(R.id.common_face_identify);
        stickerIdentifyView = rootView.findViewById(R.id.caitiao_face_identify);
        doutuIdentifyView = rootView.findViewById(R.id.doutu_identify);

        // Runs before the listeners are attached, only to set the starting colours and markers and
        // to hide the tip.
        switchTab(TAB_COMMON);

        commonFaceTab.setOnClickListener(this);
        vipFaceTab.setOnClickListener(this);
        vipTipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming opens SubPageActivity with StoreParentFragment as the page class. The
                // cast below requires context to be an MBLiveRoomActivity, or confirm throws
                // ClassCastException.
                RoomNavigator.showConfirmDialog(context,
                        "VIP表情,是否购买VIP?", AppSettings.vipBuyTip, new RoomNavigator.ConfirmListener() {
                            @Override
                            public void confirm(String inputStr) {
                                ClickGuard.hideStatusBar(context);
                                ((MBLiveRoomActivity) context).isStopPlay = false;
                                Intent i = new Intent(context, SubPageActivity.class);
                                i.putExtra("CLASSFRAMENT", StoreParentFragment.class);
                                context.startActivity(i);
                            }

                            @Override
                            public void cancle() {

                            }
                        });
            }
        });
    }

    public boolean isVisible() {
        return visible;
    }

    public void selectVipTab(){
        // Simulates a tap, so the selection follows exactly the same onClick path as a real user
        // click.
        vipFaceTab.performClick();
    }

    public void switchTab(int tab){
        // The tip is hidden first on every switch; only the VIP branch below can show it again.
        vipTipLayout.setVisibility(View.GONE);

        // For example, tab == TAB_VIP gives the common label the unselected colour and the VIP
        // label the selected colour.
        commonFaceTab.setTextColor(context.getResources().getColor(tab == TAB_COMMON ?
                R.color.mb_face_pancel_tab_select : R.color.badges_item_desc_textcolor));
        vipFaceTab.setTextColor(context.getResources().getColor(tab == TAB_VIP ?
                R.color.mb_face_pancel_tab_select : R.color.badges_item_desc_textcolor));

        // INVISIBLE rather than GONE keeps each marker's space, so the tab row does not shift
        // between selections.
        commonIdentifyView.setVisibility(tab == TAB_COMMON ? View.VISIBLE : View.INVISIBLE);
        vipIdentifyView.setVisibility(tab == TAB_VIP ? View.VISIBLE : View.INVISIBLE);

        switch (tab) {
            case TAB_COMMON:
                if (commonPanel != null)
                    commonPanel.refresh();
                break;
            case TAB_VIP:
                // The tip shows when no user is logged in or the user's VIP id is 0, unless it was
                // dismissed earlier.
                if (AppGlobals.currentUser == null || AppGlobals.currentUser.getVipId() == 0) {
                    if (!vipTipDismissed)
                        vipTipLayout.setVisibility(View.VISIBLE);
                }
                if (vipPanel != null)
                    vipPanel.refresh();
                break;
        }
    }

    public void setSelectedTab(int tab) {
        this.selectedTab = tab;
    }

    public void dismissVipTip() {
        vipTipDismissed = true;
        // Hides the tip only if it is showing; the flag set above still blocks it on later
        // switches.
        if (vipTipLayout != null && vipTipLayout.getVisibility() == View.VISIBLE)
            vipTipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any view other than the two tab labels is ignored.
        if (id == R.id.common_face) {
            switchTab(TAB_COMMON);
        } else if (id == R.id.vip_face) {
            switchTab(TAB_VIP);
        }
    }
}

/*
 * Shows a settings page with four toggle switches and a back button; each toggle writes its state
 * straight to one setter of a RoomPermissionChecker. onCreateView builds the view through the base
 * class, sets the title text, and creates the checker. It then finds the toggles and only
 * afterwards wires their listeners, because the listeners use both the checker and the toggles.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.LogUtil;
import app.store.RoomPermissionChecker;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.MyToggleButton;

/***
 *特效设置
 */
public class EffectSettingFragment extends BaseFragment {

    /**
     * The four toggles map, in order, to setMuted, setVisitorLocked, setKicked and setGagged.
     */
    private MyToggleButton mGift;
    private MyToggleButton mprize;
    private MyToggleButton mEnterRoom;
    private MyToggleButton mGiftVibrator;
    /**
     * A new instance is created in each onCreateView.
     */
    private RoomPermissionChecker effectSettingManager;
    private TextView title;

    /**
     * Must run after the toggles and effectSettingManager are assigned, because it dereferences
     * both. Each state change is logged and then passed on unchanged.
     */
    private void initOnClick() {
        mGift.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChanged(boolean state) {
                LogUtil.logDebug("mGift回调==" + state);
                effectSettingManager.setMuted(state);
            }
        });
        mprize.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChanged(boolean state) {
                LogUtil.logDebug("mprize回调==" + state);
                effectSettingManager.setVisitorLocked(state);
            }
        });
        mEnterRoom.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChanged(boolean state) {
                LogUtil.logDebug("mprize回调==" + state);
                effectSettingManager.setKicked(state);
            }
        });
        mGiftVibrator.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onToggleStateChanged(boolean state) {
                LogUtil.logDebug("mprize回调==" + state);
                effectSettingManager.setGagged(state);
            }
        });
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        // Inflated with no parent, so layout parameters from a container are not applied to the
        // root.
        return inflater.inflate(R.layout.effect_setting_layout, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View group = super.onCreateView(inflater, container, savedInstanceState);
        title = group.findViewById(velnelio.m55lp.xizjl.R.id.title);
        title.setText("特效设置");
        group.findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, so a back tap is ignored
                // in that case.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        this.effectSettingManager = new RoomPermissionChecker();
        this.mGift =  group.findViewById(R.id.mytogglebutton1);
        this.mprize =  group.findViewById(R.id.mytogglebutton2);
        this.mEnterRoom =  group.findViewById(R.id.mytogglebutton3);
        this.mGiftVibrator=  group.findViewById(R.id.mytogglebutton4);
        // Each switch shows the flag its setter keeps (the same flags the room's effects dialog shows).
        mGift.setStatus(effectSettingManager.isMuted());
        mprize.setStatus(effectSettingManager.isGagged());
        mEnterRoom.setStatus(effectSettingManager.isKicked());
        mGiftVibrator.setStatus(effectSettingManager.isLocked());
        initOnClick();

        return group;
    }
    @Override
    public String getFragmentTag() {
        return "特效设置";
    }
}

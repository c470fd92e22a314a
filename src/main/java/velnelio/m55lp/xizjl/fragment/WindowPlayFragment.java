/*
 * Shows two switches for floating-window playback, one for the foreground and one for the
 * background, each backed by a flag in the AppConfig singleton. onCreateView lets the base class
 * build the view and then calls initView. initView looks up the widgets, then initData copies the
 * stored flags onto the switches, then initEvent attaches listeners that write each change back.
 * initData and initEvent both use the looked-up fields, so they must run after the lookups.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

import app.core.AppConfig;

import velnelio.m55lp.xizjl.view.MyToggleButton;

/**
 * 悬浮播放
 */
public class WindowPlayFragment extends BaseFragment{

    private TextView mTitle;
    private MyToggleButton mToggleButton;
    private MyToggleButton mToggleButtonBackstage;



    /**
     * Both switches start from the stored flags, so the screen shows the choice last saved,
     * whichever screen saved it.
     */
    private void initData(){
        mTitle.setText("悬浮播放");
        if (AppConfig.getInstance().isShowWindow()){
            mToggleButton.setStatus(true);
        }else {
            mToggleButton.setStatus(false);
        }

        if (AppConfig.getInstance().isBackShowWindow()){
            mToggleButtonBackstage.setStatus(true);
        }else {
            mToggleButtonBackstage.setStatus(false);
        }
    }

    /**
     * Listeners are attached only after initData has set the starting states, so those first
     * setStatus calls happen before any listener exists.
     */
    private void initEvent(){
        view.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mToggleButton.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onStateChanged(boolean isOn) {
                // Each listener redraws its own switch and stores its own flag, so the two
                // settings change independently.
                if (isOn) {
                    mToggleButton.setStatus(true);
                    AppConfig.getInstance().setShowWindow(true);
                } else {
                     mToggleButton.setStatus(false);
                     AppConfig.getInstance().setShowWindow(false);
                }
            }
        });
        // Same pattern as above, applied to the background-playback flag.
        mToggleButtonBackstage.setOnToggleStateChangeListener(new MyToggleButton.OnToggleStateChangeListener() {
            @Override
            public void onStateChanged(boolean isOn) {
                if (isOn) {
                    mToggleButtonBackstage.setStatus(true);
                    AppConfig.getInstance().setBackShowWindow(true);
                } else {
                    mToggleButtonBackstage.setStatus(false);
                    AppConfig.getInstance().setBackShowWindow(false);
                }
            }
        });
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root element's layout_ attributes are not resolved
        // against a container here.
        return inflater.inflate(R.layout.window_play_layout,null);
    }

    private void initView(View view){
        mTitle = view.findViewById(velnelio.m55lp.xizjl.R.id.title);
        mToggleButton = view.findViewById(R.id.toggle_button);
        mToggleButtonBackstage = view.findViewById(R.id.toggle_button_backstage);

        initData();
        initEvent();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initView runs only when the base class returned a view; a null result is passed through
        // unchanged.
        if (view != null) {
            initView(view);
        }
        return view;
    }

    @Override
    public String getFragmentTag() {
        return "特效设置";
    }
}

package app.adapter.mic;

import android.view.View;

import java.util.List;

import velnelio.m55lp.xizjl.adapter.MoreVoiceAnchorAdapter;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;

/** The host's mic-link queue: the window (MicRequestView) and the requests behind it (MicPresenter). */
public interface MicRequestContract {

    interface MicRequestView {
        void setPresenter(MicPresenter presenter);

        void onStateChange(int state);

        void onRequestListLoaded(int pageIndex, boolean hasMore, List<MoreVoiceUserInfo> list);

        void onAnswered(MoreVoiceUserInfo info, int position);

        void onHungUp(MoreVoiceUserInfo info, int position);
    }

    interface MicPresenter {
        /** Loads the next page of applicants and connected users into list. */
        void loadRequestList(MoreVoiceAnchorAdapter adapter, View loadingView, List<MoreVoiceUserInfo> list, String roomId);

        void answer(MoreVoiceUserInfo info, int position, String roomId);

        void hangUp(MoreVoiceUserInfo info, int position, String roomId);

        /** Mutes the user's microphone. */
        void closeMic(MoreVoiceUserInfo info, int position, String roomId);

        /** Unmutes the user's microphone. */
        void openMic(MoreVoiceUserInfo info, int position, String micNum, String roomId);
    }
}

package app.util;

import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.RoomInfo;

/**
 * The room's gift display ({@link RoomTokenRequester}) under the name the room fragments use,
 * with their names for its steps, and the room token request the chat connection uses to
 * reconnect.
 */
public class LiveUtil extends RoomTokenRequester {

    /** The fresh room data (address, port, token) for a reconnect. */
    public interface RoomTokenCallback {
        void onSuccess(RoomInfo info);

        void onFailure();
    }

    public LiveUtil(RelativeLayout topLayout, FrameLayout giftLayout) {
        super(topLayout, giftLayout);
    }

    /** Fetches the room again (fresh chat address and token). */
    public static void fetchRoomToken(RoomInfo room, RoomTokenCallback callback) {
        fetchRoomInfo(room, new RoomCallback() {
            @Override
            public void onRoomLoaded(RoomInfo roomInfo) {
                if (callback != null) callback.onSuccess(roomInfo);
            }

            @Override
            public void onFailed() {
                if (callback != null) callback.onFailure();
            }
        });
    }

    /** Takes the user off (type 0) or puts them on the block list. */
    public static void removeBlacklist(int type, long uid) {
        updateBlacklist(type, uid);
    }

    public static void report(int type, long id) {
        reportContent(type, id);
    }

    public void setRootStub(ViewStub stub) { bindLiveSvg(stub); }
    public void bindStub(ViewStub stub) { bindLiveSvg(stub); }
    public void setAssociatedRootStub(ViewStub stub) { bindAssociatedSvg(stub); }

    /** A gift message of the room: shown the way its kind needs. */
    public void addChatMessage(ChatMessage message) { handleGift(message); }
    public void showGiftAnim(ChatMessage message) { handleGift(message); }
    public void showSuperposeGiftAnim(ChatMessage message) { handleAssociated(message); }

    /** The animated effects (win, wish, achievement): the SVG player. */
    public void playGiftEffect(ChatMessage message) { showSvgGift(message); }
    public void playLocalEffect(ChatMessage message) { showSvgGift(message); }
    public void showWinEffect(ChatMessage message) { showSvgGift(message); }
    public void showAchieveEffect(ChatMessage message) { showSvgGift(message); }
}

package lib.live.app.ui.popup;

/** What the team PK popups report back. */
public final class PopupCallbacks {

    private PopupCallbacks() {
    }

    /** TimePopup: type 1, 2 or 3 for 10, 20 or 30 minutes. */
    public interface TimeSelectCallback {
        void onClickType(int type);
    }

    /** ContentPopup: the topic the user chose. */
    public interface ContentClickCallback {
        void onContentClick(String content);
    }
}

// Stand-in for Sud's game wrapper tech.sud.mgp.SudMGPWrapper.model.GameConfigModel (mini-games SDK, not served by
// any registry): the game's settings the app sends to the game (sound volume, which built-in UI parts to hide or
// to handle itself).
package tech.sud.mgp.SudMGPWrapper.model;

public class GameConfigModel {
    /** A part of the game's UI: hidden, or left to the app (custom). */
    public static class GameUiItem {
        public boolean hide;
        public boolean custom;
    }

    public static class GameUi {
        public GameUiItem ping = new GameUiItem();
        public GameUiItem game_settle_again_btn = new GameUiItem();
        public GameUiItem game_settle_close_btn = new GameUiItem();
        public GameUiItem lobby_players = new GameUiItem();
        public GameUiItem join_btn = new GameUiItem();
    }

    public int gameSoundVolume = 100;
    public GameUi ui = new GameUi();
}

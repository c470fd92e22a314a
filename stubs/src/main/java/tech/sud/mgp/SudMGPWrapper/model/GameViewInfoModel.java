// Stand-in for Sud's game wrapper tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel: the game view's insets.
package tech.sud.mgp.SudMGPWrapper.model;

public class GameViewInfoModel {
    /** Insets (px) of the game's safe area in its view. */
    public static class GameViewRectModel {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}

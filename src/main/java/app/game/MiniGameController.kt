package app.game

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel

/**
 * Holds one room's mini game: its settings, the rect it may draw in, and the game view (posted to
 * [gameViewLiveData]; null means no game on screen). The game engine (Sud's SDK) is not part of
 * this build, so preparing a game loads none and the room keeps showing no game view.
 */
class MiniGameController {
    val gameViewLiveData = MutableLiveData<View?>()
    var gameConfigModel = GameConfigModel()
    var viewGameRect: GameViewInfoModel.GameViewRectModel? = null

    var roomId: String? = null
        private set
    var gameId: Long = 0
        private set
    var isPaused = false
        private set

    /** Asks for the game [gameId] in room [roomId]; with no engine in the build no view comes. */
    fun prepareGame(context: Context?, roomId: String, gameId: Long) {
        if (context == null) return
        this.roomId = roomId
        this.gameId = gameId
        gameViewLiveData.value = null
    }

    fun onResume() {
        isPaused = false
    }

    fun onPause() {
        isPaused = true
    }

    /** The game's round ended: its view goes away. */
    fun onGameFinished() {
        gameViewLiveData.value = null
    }

    /** Forgets the game so another can be prepared (e.g. after a rotation). */
    fun reset() {
        roomId = null
        gameId = 0
        gameViewLiveData.value = null
    }

    fun release() {
        reset()
        gameConfigModel = GameConfigModel()
        viewGameRect = null
    }
}

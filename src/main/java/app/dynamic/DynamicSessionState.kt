/*
 * Holds process-wide session state: the last rid or dynamic id set, a state code for which setter
 * ran last, and per-uid timestamps used for a one-minute cooldown. setRid and setDynamicId each
 * store their value and set state to 1 (STATE_RID) or 3 (STATE_DYNAMIC). reset only sets state
 * back to 0 and keeps the stored ids.
 */
package app.dynamic

object DynamicSessionState {

    const val STATE_RID = 1

    const val STATE_ALT = 2

    const val STATE_DYNAMIC = 3

    const val STATE_OTHER = 4

    private var rid: String? = null

    private var dynamicId: String? = null

    /**
     * 0 means neither setter has run since startup or the last reset; nothing here sets STATE_ALT
     * or STATE_OTHER.
     */
    private var state = 0

    private val uidTimestamps: MutableMap<Long, Long> = LinkedHashMap<Long, Long>()

    fun reset() {
        state = 0
    }

    fun getDynamicId(): String? {
        return dynamicId
    }

    fun getState(): Int {
        return state
    }

    /**
     * Returns the live map, so changes made by callers affect later cooldown checks.
     */
    fun getUidTimestamps(): MutableMap<Long, Long> {
        return uidTimestamps
    }

    fun getRid(): String? {
        return rid
    }

    fun setDynamicId(dynamicId: String) {
        DynamicSessionState.dynamicId = dynamicId
        state = 3
    }

    fun setRid(rid: String) {
        DynamicSessionState.rid = rid
        state = 1
    }

    /**
     * Returns true when the uid is new or was last recorded more than a minute ago.
     */
    fun checkUidCooldown(uid: Long?): Boolean {
        if (uid == null) {
            return false
        }
        val now: Long = System.currentTimeMillis()
        if (!uidTimestamps.containsKey(uid)) {
            uidTimestamps[uid] = now
            return true
        }
        val lastTime: Long? = uidTimestamps[uid]
        if (lastTime == null) {
            uidTimestamps[uid] = now
            return true
        }
        // The gap must be strictly over 60000 ms, so a uid seen exactly 60000 ms ago still gets
        // false; a true result restarts its minute.
        if ((now - lastTime) > 1000 * 60) {
            uidTimestamps[uid] = now
            return true
        }
        return false
    }
}

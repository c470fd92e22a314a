/*
 * Records when a resource file was last used and deletes files that go unused too long.
 * recordResourceUse stamps a ResUseTimeBean with the current time and saves it in a ResStore.
 * cleanExpired reads every stored record, deletes each expired file through FileUtil and then
 * drops that record. The ResStore sits in the companion object, so all instances share it. release
 * closes and clears it, and each save, remove or clean call reopens it when it is null, so calls
 * made after release still work.
 */
package velnelio.m55lp.xizjl.common.util

import app.AppGlobals
import com.live.app.store.ResStore
import app.util.FileUtil
import app.util.Log2
import kotlin.LazyThreadSafetyMode
import velnelio.m55lp.xizjl.bean.ResUseTimeBean

class AppResManager {

    companion object {
        const val TAG = "AppResManager"

        // 资源过期时间
        const val EXPIRE_TIME: Long = 3 * 30 * 24 * 60 * 60 * 1000L

        /**
         * Shared by every AppResManager instance; null only between release and the next call that
         * reopens it.
         */
        var resStore: ResStore? = null

        /**
         * Created at most once across threads, and its init block opens the shared store.
         */
        val INSTANCE: AppResManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppResManager()
        }

        /** The shared instance under the names the callers use. */
        @JvmStatic
        fun getInstance(): AppResManager = INSTANCE

        @JvmStatic
        fun getInstanceHolder(): AppResManager = INSTANCE

        val instanceHolder: AppResManager
            @JvmName("instanceHolderValue") get() = INSTANCE
    }

    init {
        resStore = ResStore.create(AppGlobals.appContext)
    }

    fun release() {
        resStore?.close()
        resStore = null
    }

    fun recordResourceUse(resName: String, resPath: String) {
        val resData = ResUseTimeBean(resName, resPath, System.currentTimeMillis())
        saveUseRecord(resData)
    }

    private fun saveUseRecord(resData: ResUseTimeBean) {
        // Reopens the store if release ran earlier, so a record is not lost after release.
        if (resStore == null) {
            resStore = ResStore.create(AppGlobals.appContext)
        }
        resStore?.save(resData)
    }

    private fun removeRecord(resData: ResUseTimeBean?) {
        if (resStore == null) {
            resStore = ResStore.create(AppGlobals.appContext)
        }
        resStore?.remove(resData?.resId)
    }

    fun cleanExpired() {
        if (resStore == null) {
            resStore = ResStore.create(AppGlobals.appContext)
        }
        val mapRecord: List<ResUseTimeBean>? = resStore?.records()
        Log2.log(TAG, "-->${mapRecord?.size}")
        mapRecord?.let {
            for (resData in it) {
                Log2.log(TAG, "-->${resData.resId} useTime--> ${resData.useTime}")
                // EXPIRE_TIME is 3 × 30 days, or 7,776,000,000 ms, which is past the Int range and
                // so relies on the trailing 1000L making the product a Long. A record used 100
                // days ago is about 8,640,000,000 ms old and is removed, while one used 89 days
                // ago stays.
                if (System.currentTimeMillis() - resData.useTime!! > EXPIRE_TIME) {
                    Log2.log(TAG, "-->${resData.resId} isInvalid delete->${resData.resPath}")
                    // The file is deleted before its record is removed.
                    FileUtil.deleteFile(resData.resPath)
                    removeRecord(resData)
                }
            }
        }
    }

}

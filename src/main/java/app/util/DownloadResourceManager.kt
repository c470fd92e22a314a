/*
 * Lazily creates one shared instance and forwards gid lookups to
 * AppInitDownloadResHelper.getVersion with argument 1.
 */
package app.util

import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper

/**
 * 资源控制类
 */
class DownloadResourceManager {

    companion object Companion {
        private var cachedInstance: DownloadResourceManager? = null
            get() {
                if (field == null) {
                    field = DownloadResourceManager()
                }
                return field
            }

        fun getInstance(): DownloadResourceManager {
               // Reading cachedInstance runs the getter, which fills the field first, so this
               // assertion cannot fail.
               return  cachedInstance!!
            }
    }

    fun getResourceUrl(gid: String?): String? {
        return AppInitDownloadResHelper.getVersion(gid, 1)
    }

}

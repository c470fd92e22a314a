/*
 * Process-wide singleton holding a cache limit and count, both starting at 0. The lazy lock guards
 * only its creation.
 */
package velnelio.m55lp.xizjl.common

class AppCacheData private constructor() {
    //缓存上限
    var cacheLimit: Int = 0

    //缓存数量
    var cacheCount: Int = 0

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppCacheData()
        }
    }

}

/*
 * Holds one Typeface built from the bundled DIN Alternate Bold asset. It is created on the first
 * loadTypeface call and reused afterwards, and stays null until that call.
 */
package app.util

import android.content.res.AssetManager
import android.graphics.Typeface

/**
 * 字体管理工具
 */
object FontManager {
    // 缓存字体（使用静态变量延迟加载，确保单例）
    var typeface: Typeface? = null
        private set

    /**
     * 加载字体（仅首次调用时加载，之后沿用缓存）
     * @param assets AssetManager（从 Activity/Fragment 的 getAssets() 获取）
     */
    fun loadTypeface(assets: AssetManager) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(
                assets,
                "fonts/DIN_Alternate_Bold.ttf"
            )
        }
    }
}

package api.callback

/**
 * The login screens' switches for this build: the privacy agreement row is always shown and must
 * be ticked, third-party and one-key login are offered, visitor mode is left to the server's
 * app config (AppConfig.touristMode / alwaysShowYouke).
 */
object FeatureFlags {
    fun isPrivacyShown(): Boolean = true

    fun isPrivacyCheckEnabled(): Boolean = true

    fun isVisitorEnabled(): Boolean = false

    fun isTouristModeEnabled(): Boolean = false

    fun isThirdLoginHidden(): Boolean = false

    fun isPartialThirdLoginHidden(): Boolean = false

    /** The register and one-key login screens' switches. */
    object GiftLoadState {
        /** The agreement row on the register screen is shown. */
        @JvmStatic
        fun isLoaded(): Boolean = true

        @JvmStatic
        fun isPrivacyForceVisible(): Boolean = true

        @JvmStatic
        fun isOneKeyLoginDisabled(): Boolean = false
    }
}

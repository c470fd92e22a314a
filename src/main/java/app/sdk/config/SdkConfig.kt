/*
 * Holds the SDK credential and app-ID values as compile-time string constants.
 */
package app.sdk.config

class SdkConfig {
    companion object {
        const val secretId = "YOUR_SECRET_ID"
        const val secretKey = "YOUR_SECRET_KEY"

        const val appId = "YOUR_APP_ID"
    }
}

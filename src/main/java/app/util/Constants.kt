package app.util

/** Page and plugin addresses the dialogs and the identity screen open (held in [ApiUrls]). */
object Constants {
    /** The user agreement page. */
    val APP_USER_AGREEMENT_URL: String get() = ApiUrls.userAgreementUrl

    /** The privacy policy page. */
    val APP_PRIVACY_POLICY_URL: String get() = ApiUrls.privacyAgreementUrl

    /** The face-detection plugin package (the server's appConf may replace it). */
    val FACE_DETECTION_URL: String get() = ApiUrls.faceDetectionPluginZipUrl
}

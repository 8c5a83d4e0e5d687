/*
 * Enumerates three app event kinds and declares an empty companion object.
 */
package facebook.cloud

enum class AppEventType {
    MOBILE_APP_INSTALL, CUSTOM, OTHER, ;

    companion object
}

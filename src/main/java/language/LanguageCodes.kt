package language

/**
 * The languages the app's pages exist in (the about pages name the same set); ArkRequest sends
 * "en" for any other.
 */
object LanguageCodes {
    @JvmField
    val supportedLanguages = arrayOf("en", "zh", "tw", "fr", "es", "de", "pt", "ja")
}

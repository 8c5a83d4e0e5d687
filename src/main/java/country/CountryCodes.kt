package country

/**
 * The countries offered for phone sign-in.
 */
object CountryCodes {
    /** One country of the list, as handed to LoginStateObservable's observers. */
    class CountryModel
}

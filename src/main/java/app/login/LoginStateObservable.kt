/*
 * Shared java.util.Observable that pushes a country model to its observers. setChanged must run
 * first, or notifyObservers sends nothing.
 */
package app.login

import java.util.Observable
import country.CountryCodes

class LoginStateObservable : Observable() {
    fun notifyModel(model: CountryCodes.CountryModel) {
        setChanged()
        notifyObservers(model)
    }

    companion object {
        val instance: LoginStateObservable = LoginStateObservable()
    }
}

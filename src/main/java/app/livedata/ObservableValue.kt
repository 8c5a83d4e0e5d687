package app.livedata

import androidx.lifecycle.LiveData

/**
 * Both setters are declared public, so holders of this type can publish values.
 */
open class ObservableValue<T> : LiveData<T>() {
    /** Set on the one instance a screen creates and publishes as the shared one. */
    var isShared: Boolean = false

    public override fun postValue(value: T) {
        super.postValue(value)
    }

    public override fun setValue(value: T) {
        super.setValue(value)
    }
}

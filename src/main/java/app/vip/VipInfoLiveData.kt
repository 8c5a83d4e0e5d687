/*
 * Wraps VipInfo as an observable value, kept as a lazily created singleton. On construction it
 * registers a VipInfoListener with VipManager and mirrors every result it publishes. Because
 * VipManager can notify from background threads, each update is written directly on the main
 * thread and posted otherwise.
 */
package app.vip

import android.os.Looper
import app.account.model.VipInfo
import app.livedata.ObservableValue

/**
 * 用户VIP信息
 */
class VipInfoLiveData : ObservableValue<VipInfo?>() {

    companion object {
        private var mInstance: VipInfoLiveData? = null
        /**
         * The setter can replace or clear the shared object, and the getter creates a new one on
         * the next read after it is cleared.
         */
        var instance: VipInfoLiveData?
            set(value) {
                mInstance = value
            }
            get() {
                if (mInstance == null) {
                    synchronized(VipInfoLiveData::class.java) {
                        if (mInstance == null) {
                            mInstance = VipInfoLiveData()
                        }
                    }
                }
                return mInstance
            }
    }

    init {
        val listener = object : VipInfoListener {
            override fun onVipInfoChanged(vipInfo: VipInfo?) {
                // Direct assignment is only used on the main thread; from any other thread the
                // value goes through postValue.
                val isMainThread = Looper.myLooper() == Looper.getMainLooper()
                if (isMainThread) {
                    value = vipInfo
                } else {
                    postValue(vipInfo)
                }
            }

        }

        val vipManager = VipManager.getInstance()
        if (!vipManager.listeners.contains(listener)) {
            vipManager.listeners.add(listener)
        }
    }
}

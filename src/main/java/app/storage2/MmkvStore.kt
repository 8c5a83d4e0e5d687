/*
 * Process-wide singleton holding one nullable MMKV handle, which starts null and is not assigned
 * anywhere in this class.
 */
package app.storage2

import com.tencent.mmkv.MMKV

class MmkvStore {

    companion object {
        @Volatile
        private var instance: MmkvStore? = null

        // Double-checked lazy creation of the single store
        fun getInstance(): MmkvStore {
            var instanceRef = instance
            if (instanceRef == null) {
                synchronized(this) {
                    // Re-reading under the lock stops a thread that waited on it from creating a
                    // second instance.
                    instanceRef = instance
                    if (instanceRef == null) {
                        val constructed = MmkvStore()
                        instanceRef = constructed
                        instance = constructed
                    }
                }
            }
            return instanceRef!!
        }
    }

    var mmkv: MMKV? = null
}

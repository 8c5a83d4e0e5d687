package app.cache

import account2.VipInfo

/**
 * The single shared PersistentCache of VipInfo, saved under the name "vipData".
 */
class VipDataCache : PersistentCache<VipInfo>("vipData") {
    companion object {
        val instance = VipDataCache()
    }
}

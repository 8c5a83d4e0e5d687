/*
 * Callback that VipManager uses to publish each VipInfo result.
 */
package app.vip

import app.account.model.VipInfo

interface VipInfoListener {
    fun onVipInfoChanged(vipInfo: VipInfo?)
}

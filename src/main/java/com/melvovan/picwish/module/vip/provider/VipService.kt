/*
 * Provides the VIP service to ARouter at "/vip/vipService". createVipView builds a
 * VipPromotionDialog, shows it through the activity's support fragment manager and returns it to
 * the caller, while init does nothing.
 */
package com.melvovan.picwish.module.vip.provider

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.vip.promotion.VipPromotionDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.picwish.export.vip.router.provider.IVipService

@Route(path = "/vip/vipService")
class VipService : IVipService {

    override fun init(context: Context) {

    }

    override fun createVipView(activity: AppCompatActivity): VipPromotionDialog {
    val dialog= VipPromotionDialog()
        dialog.show(activity.supportFragmentManager,"")
        return dialog
    }

}

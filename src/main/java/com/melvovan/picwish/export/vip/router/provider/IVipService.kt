/*
 * A router-provided service that callers use to get a VIP promotion dialog built for a given
 * activity.
 */
package com.melvovan.picwish.export.vip.router.provider

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.template.IProvider

import app.vip.promotion.VipPromotionDialog

interface IVipService : IProvider {
    fun createVipView(activity: AppCompatActivity): VipPromotionDialog
}

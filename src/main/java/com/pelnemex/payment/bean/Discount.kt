package com.pelnemex.payment.bean

/**
 * Every field has a default, so a no-argument constructor also exists.
 */
data class Discount(
        val coupon:String? = "",//优惠码
        val amount: Int = 0,//优惠金额
        val type:Int = 0,//优惠类型
        val status:Int = 0, //优惠码状态
        )

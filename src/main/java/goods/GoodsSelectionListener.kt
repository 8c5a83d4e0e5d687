package goods

import com.pelnemex.payment.bean.GoodsData

/** Told which goods a VipFragment of a vip type has selected. */
fun interface GoodsSelectionListener {
    fun onGoodsLoaded(position: Int, goodsData: GoodsData)
}

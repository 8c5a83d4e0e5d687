/*
 * Keeps the current product catalogue as four goods lists plus a LiveData of the last ProductBean.
 * processProducts runs a loader on Dispatchers.IO inside a flow. Then, on the main scope, it
 * replaces each goods category present in the result and posts the bean. On first access the
 * object loads the bean saved in product.cache the same way.
 */
package app.payment3

import androidx.lifecycle.MutableLiveData
import app.payment2.PaymentEventHub
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.storage.SerializeUtil
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

object ProductManager {
    val scope: CoroutineScope
    var personalGoods: ArrayList<GoodsData>
    var commercialGoods: ArrayList<GoodsData>
    var extend1Goods: ArrayList<GoodsData>
    var extend2Goods: ArrayList<GoodsData>
    val productLiveData: MutableLiveData<ProductBean>
    fun processProducts(tag: String, loader: () -> ProductBean?) {
        flow {
            val productBean = loader()
            // A null result emits nothing, so the lists and LiveData keep their previous contents.
            if (productBean != null) {
                emit(productBean)
            }
        }.flowOn(Dispatchers.IO)
            .catch {
                Logger.e("ProductManager", tag + " get products error: " + it.message)
            }
            .onEach { productBean ->
                val goodsData = productBean.goods
                if (goodsData != null) {
                    // Each category is cleared and refilled only when present. For example, a bean
                    // with personal set and commercial null refreshes personalGoods and leaves
                    // commercialGoods as it was.
                    goodsData.personal?.let { personal ->
                        personalGoods.clear()
                        personalGoods.addAll(personal)
                    }
                    goodsData.commercial?.let { commercial ->
                        commercialGoods.clear()
                        commercialGoods.addAll(commercial)
                    }
                    goodsData.extend1?.let {
                        extend1Goods.clear()
                        extend1Goods.addAll(it)
                    }
                    goodsData.extend2?.let {
                        extend2Goods.clear()
                        extend2Goods.addAll(it)
                    }
                }
                // Posted even when goods is null, so observers still get the bean.
                productLiveData.postValue(productBean)
            }
            .launchIn(scope)
    }
    init {
        // MainScope runs onEach on the main thread, while flowOn moves only the loader to IO.
        this.scope = MainScope() + CoroutineName("ProductManager")
        this.personalGoods = ArrayList()
        this.commercialGoods = ArrayList()
        this.extend1Goods = ArrayList()
        this.extend2Goods = ArrayList()
        val context = PaymentEventHub.appContext
        processProducts("initProducts") { SerializeUtil.readObject(context, "product.cache") as ProductBean? }
        this.productLiveData = MutableLiveData()
    }
}

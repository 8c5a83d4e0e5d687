package app.vip

import android.os.Bundle
import androidx.constraintlayout.core.state.a_2
import app.account.viewmodel.AccountObserver
import app.callbacks.CallbackAdapter
import app.payment3.ProductManager
import app.ui.observer.SwitchObserver
import app.user.UserLiveData
import app.vip.product.VipProductAdapter
import com.melvovan.picwish.module.vip.R
import com.melvovan.picwish.module.vip.databinding.VipFragmentBinding
import com.pelnemex.payment.bean.GoodsData
import goods.GoodsSelectionListener
import ui.base.BaseFragment

/**
 * The goods of one vip type ("fragment_type" argument: 0 personal, 1 commercial, 2 and 3 the
 * extensions) in a list; the selected one is highlighted and reported to goodsSelectionListener.
 */
class VipFragment : BaseFragment<VipFragmentBinding>(VipFragmentBinding::inflate) {

    @JvmField
    var vipType = DEFAULT_TYPE
    @JvmField
    val goodsList = ArrayList<GoodsData>()
    @JvmField
    var goodsSelectionListener: GoodsSelectionListener? = null
    lateinit var vipGoodsAdapter: VipProductAdapter

    override fun setupViews(savedInstanceState: Bundle?) {
        vipType = arguments?.getInt("fragment_type", DEFAULT_TYPE) ?: DEFAULT_TYPE
        vipGoodsAdapter = VipProductAdapter(R.layout.vip_new_item, goodsList)
        vipGoodsAdapter.clickCallback = CallbackAdapter(a_2(this)::onItemSelected)
        binding!!.vipRecycler.adapter = vipGoodsAdapter
        updateProductViews()
        ProductManager.productLiveData.observe(viewLifecycleOwner, SwitchObserver(12, this))
        // User changes (the shared instance, as on the mine page) redraw the goods.
        val userLiveData = UserLiveData.instance ?: UserLiveData()
        UserLiveData.instance = userLiveData
        userLiveData.observe(viewLifecycleOwner, AccountObserver(10, this))
    }

    /** Reloads the goods of vipType and reports the selected one. */
    fun updateProductViews() {
        val goods = when (vipType) {
            0 -> ProductManager.personalGoods
            1 -> ProductManager.commercialGoods
            2 -> ProductManager.extend1Goods
            else -> ProductManager.extend2Goods
        }
        goodsList.clear()
        goodsList.addAll(goods)
        if (vipGoodsAdapter.selectedPosition >= goodsList.size) vipGoodsAdapter.selectedPosition = 0
        refreshView()
        goodsList.getOrNull(vipGoodsAdapter.selectedPosition)?.let { goodsSelectionListener?.onGoodsLoaded(vipType, it) }
    }

    fun refreshView() {
        vipGoodsAdapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}

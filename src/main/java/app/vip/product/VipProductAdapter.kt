/*
 * Binds each GoodsData product into a list card: it sizes the card, sets its side margins from the
 * item count and position, fills name and price, and highlights the card at selectedPosition. It
 * then scales the price text by its character count, shows a description tag only when one exists,
 * and for monthly, yearly or lifetime goods builds a per-day or per-point price line. The card
 * width is computed once and cached in itemWidth, while margins are recomputed on every bind from
 * the current data size. The companion decides whether the currency unit goes after or before the
 * number.
 */
package app.vip.product

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.DeviceUtils
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.picwish.lib.base.R.drawable
import com.melvovan.picwish.lib.base.R.string
import com.melvovan.picwish.module.vip.R
import conversation.AdapterHolder
import conversation.ConversationViewHolder
import java.util.ArrayList
import java.util.Locale

class VipProductAdapter(layoutRes: Int, list: ArrayList<GoodsData>) :
    AdapterHolder(layoutRes, list) {

    /**
     * Rows are matched against holder.layoutPosition during convert, so changing this has no
     * visible effect until the affected rows are rebound.
     */
    @JvmField
    var selectedPosition = 0
    /**
     * Card width in px; 0 means not yet computed.
     */
    var itemWidth = 0
    var edgeMargin = 0
    var normalMargin = 0

    override fun convert(holder: ConversationViewHolder, data: Any) {
        data as GoodsData

        // Computed only on the first bind: a 1080px screen with 40dp equal to 120px gives (1080 -
        // 120) / 2 = 480.
        if (0 == itemWidth) {
            itemWidth = (AppConfig.screen().screenWidth - DeviceUtils.dpToPx(context, 40f)) / 2
        }

        // More than two products get zero margins; with two or fewer, the outer ends get
        // normalMargin (12dp) and the inner sides get edgeMargin (8dp).
        if (this.data.size > 2) {
            edgeMargin = DeviceUtils.dpToPx(context, 0f)
            normalMargin = DeviceUtils.dpToPx(context, 0f)
        } else {
            edgeMargin = DeviceUtils.dpToPx(context, 8f)
            normalMargin = DeviceUtils.dpToPx(context, 12f)
        }
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (holder.layoutPosition == 0) {
            layoutParams.leftMargin = normalMargin
        } else {
            layoutParams.leftMargin = edgeMargin
        }
        if (holder.layoutPosition == this.data.size - 1) {
            layoutParams.rightMargin = normalMargin
        } else {
            layoutParams.rightMargin = edgeMargin
        }
        // Assigning the params back makes the view request a layout with the new margins.
        holder.itemView.layoutParams = layoutParams

        val llContent = holder.findView<LinearLayout>(R.id.ll_content)
        val llProduct = holder.findView<View>(R.id.ll_product)
        llProduct.layoutParams.width = itemWidth

        holder.setText2(R.id.tv_name, data.shortName)
        holder.setText2(R.id.tv_price, data.priceText)

        // The else branch resets every drawable and elevation set here, which a reused row needs
        // so it does not keep an earlier checked look.
        if (holder.layoutPosition == selectedPosition) {
            //选中状态
            llContent.setBackgroundResource(drawable.ripple_product_checked)
            holder.setBackgroundRes(R.id.tv_per, drawable.shape_avg_price_checked)
            holder.findView<View>(R.id.ll_content).translationZ = 8f
            holder.findView<View>(R.id.ll_content).elevation = 8f
            holder.findView<View>(R.id.tv_recommend).translationZ = 8f
            holder.findView<View>(R.id.tv_recommend).elevation = 8f
        } else {
            llContent.setBackgroundResource(drawable.ripple_product)
            holder.setBackgroundRes(R.id.tv_per, drawable.shape_avg_price)
            holder.findView<View>(R.id.ll_content).translationZ = 0f
            holder.findView<View>(R.id.ll_content).elevation = 0f
            holder.findView<View>(R.id.tv_recommend).translationZ = 0f
            holder.findView<View>(R.id.tv_recommend).elevation = 0f
        }
        // 当文本为 ¥8.88（5位字符）时，放大 1.2 倍
        if (data.priceText.orEmpty().toCharArray().size == 5) {
            val tvPrice = holder.findView<TextView>(R.id.tv_price)
            tvPrice.scaleX = 1.2f
            holder.findView<TextView>(R.id.tv_price).scaleY = 1.2f
        } else if (data.priceText.orEmpty().toCharArray().size >= 6) {
            // Six or more characters stay at normal scale.
            val tvPrice = holder.findView<TextView>(R.id.tv_price)
            tvPrice.scaleX = 1f
            holder.findView<TextView>(R.id.tv_price).scaleY = 1f
        } else {
            // Fewer than five characters, including a null or empty priceText, scale to 1.4.
            val tvPrice = holder.findView<TextView>(R.id.tv_price)
            tvPrice.scaleX = 1.4f
            holder.findView<TextView>(R.id.tv_price).scaleY = 1.4f
        }

        // Clearing the text as well as hiding the tag keeps a reused row from showing an earlier
        // description.
        if (null != data.productDesc && !TextUtils.isEmpty(data.productDesc)) {
            holder.setText2(R.id.tv_recommend, data.productDesc)
            holder.setVisible(R.id.tv_recommend, true)
        } else {
            holder.setText2(R.id.tv_recommend, "")
            holder.setVisible(R.id.tv_recommend, false)
        }

        // The per-unit line is built only for these three period types with a positive
        // vipQuantity; otherwise tv_per gets empty text.
        if ((data.periodType == "monthly" || data.periodType == "yearly" || data.periodType == "lifetime") &&
            data.vipQuantity > 0
        ) {
            var msg: String
            if (data.periodType == "lifetime") {
                // Price divided by vipQuota with two decimals: price 30.0 and quota 100 give 0.30.
                // Locale.CHINA fixes a dot as the decimal separator whatever the device locale.
                val translatedPrice = if (isLocalizedPriceStyle()) {
                    "${String.format(Locale.CHINA, "%.2f",
                        data.price / data.vipQuota)}${data.currencyUnit}"
                } else {
                    "${data.currencyUnit}${String.format(Locale.CHINA, "%.2f",
                        data.price / data.vipQuota)}"
                }
                msg = String.format(
                    context.getString(string.key_average_point_price),
                    translatedPrice
                )
            } else {
                // A monthly price is spread over 30 days and any other type here (yearly) over
                // 365.
                val day: Int = if (data.periodType == "monthly") {
                    30
                } else {
                    365
                }

                // Price per day per unit with one decimal: yearly 365.0 with vipQuantity 1 gives
                // 1.0, and monthly 30.0 with vipQuantity 2 gives 0.5.
                val translatedPrice = if (isLocalizedPriceStyle()) {
                    "${String.format(Locale.CHINA, "%.1f",
                        data.price / day / data.vipQuantity)}${data.currencyUnit}"
                } else {
                    "${data.currencyUnit}${String.format(Locale.CHINA, "%.1f",
                        data.price / day / data.vipQuantity)}"
                }

                msg = String.format(
                    context.getString(string.key_average_day_price),
                    translatedPrice
                )
            }

            holder.setText2(R.id.tv_per, msg)

            holder.setInvisible(R.id.tv_per, true)
        } else {
            holder.setText2(R.id.tv_per, "")
            holder.setInvisible(R.id.tv_per, false)
        }
    }

    companion object {
        /**
         * 是否适用于多语言价格格式，例如 "0.45€"
         */
        @JvmStatic
        fun isLocalizedPriceStyle(): Boolean {
            // True only when the distribution is not mainland and the language is fr or ja; in
            // every other case the unit goes first.
            val language = LocalEnvUtil.getLanguage()
            return !AppConfig.distribution()
                .isMainland && (language == "fr" || language == "ja")
        }
    }
}

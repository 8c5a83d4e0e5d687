/*
 * Describes one purchasable goods item, decoded from JSON through the Gson keys in its annotations
 * and passed between Android components either as a Serializable or as a Parcelable. writeToParcel
 * writes every field in constructor order, and Creator.createFromParcel reads them back
 * positionally in that same order, so both must be changed together. The nested quantityRangePrice
 * list is written into the same parcel by delegating to each QuantityRangePrice's own
 * writeToParcel and read back through its CREATOR. hasBuy is the only mutable property.
 */
package com.pelnemex.payment.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Strings
 * default to "" but stay nullable, because the parcel path can restore them as null.
 */
data class GoodsData(
    @SerializedName(value = "sort")
    val sort: Int = 0,
    @SerializedName(value = "goods_id")
    val goodsId: String? = "",
    @SerializedName(value = "is_subscribe")
    val isSubscribe: Int = 0,
    @SerializedName(value = "is_experience")
    val isExperience: Int = 0,
    @SerializedName(value = "period_type")
    val periodType: String? = "",
    @SerializedName(value = "short_name")
    val shortName: String? = "",
    @SerializedName(value = "display_name")
    val displayName: String? = "",
    @SerializedName(value = "product_desc")
    val productDesc: String? = "",
    @SerializedName(value = "gift_plan_desc")
    val giftPlanDesc: String? = "",
    @SerializedName(value = "price_detail_desc")
    val priceDetailDesc: String? = "",
    @SerializedName(value = "price")
    val price: Double = 0.0,
    @SerializedName(value = "origin_price")
    val originPrice: Double = 0.0,
    @SerializedName(value = "price_text")
    val priceText: String? = "",
    @SerializedName(value = "origin_price_text")
    val originPriceText: String? = "",
    @SerializedName(value = "currency")
    val currency: String? = "",
    @SerializedName(value = "quantity_range_price")
    val quantityRangePrice: List<QuantityRangePrice>? = emptyList(),
    @SerializedName(value = "currency_unit")
    val currencyUnit: String? = "",
    @SerializedName(value = "vip_quota")
    val vipQuota: Int = 0,
    @SerializedName(value = "gift_desc")
    val giftDesc: String? = "",
    @SerializedName(value = "gift_price")
    val giftPrice: Double = 0.0,
    @SerializedName(value = "gift_original_price")
    val giftOriginalPrice: String? = "",
    @SerializedName(value = "selected")
    val selected: Int = 0,
    @SerializedName(value = "price_detail")
    val priceDetail: String? = "",
    @SerializedName(value = "avg_price")
    val avgPrice: Double = 0.0,
    @SerializedName(value = "vip_quantity")
    val vipQuantity: Int = 0,
    @SerializedName(value = "has_buy")
    var hasBuy: Int = 0
) : Serializable, Parcelable {

    // Only the exact value 1 counts: 0, 2 or -1 all give false.
    fun isSubscription(): Boolean {
        return isSubscribe == 1
    }

    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The parcel carries no field names, only values in sequence. Nullable strings go through
    // writeString, which can write null, and readString returns null for them.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sort)
        dest.writeString(goodsId)
        dest.writeInt(isSubscribe)
        dest.writeInt(isExperience)
        dest.writeString(periodType)
        dest.writeString(shortName)
        dest.writeString(displayName)
        dest.writeString(productDesc)
        dest.writeString(giftPlanDesc)
        dest.writeString(priceDetailDesc)
        dest.writeDouble(price)
        dest.writeDouble(originPrice)
        dest.writeString(priceText)
        dest.writeString(originPriceText)
        dest.writeString(currency)

        // 0 marks a null list; 1 is followed by the size and the items
        if (quantityRangePrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantityRangePrice.size)
            // The loop variable price shadows the Double field price inside this loop.
            for (price in quantityRangePrice) {
                // Each item appends its own fields directly after the size, so the reader must
                // consume exactly that many items before reading currencyUnit.
                price.writeToParcel(dest, flags)
            }
        }
        // From here the order must match the constructor arguments that follow the list in
        // createFromParcel.
        dest.writeString(currencyUnit)
        dest.writeInt(vipQuota)
        dest.writeString(giftDesc)
        dest.writeDouble(giftPrice)
        dest.writeString(giftOriginalPrice)
        dest.writeInt(selected)
        dest.writeString(priceDetail)
        dest.writeDouble(avgPrice)
        dest.writeInt(vipQuantity)
        dest.writeInt(hasBuy)
    }

    // Arguments are read in declaration order, so each read lines up with the matching write in
    // writeToParcel.
    class Creator : Parcelable.Creator<GoodsData> {
        override fun createFromParcel(parcel: Parcel): GoodsData {
            return GoodsData(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A null list is restored as null. A written size of 0 instead gives an empty
                    // ArrayList.
                    null
                } else {
                    arrayListOf<QuantityRangePrice>().apply {
                        // For example, a flag of 1 followed by a size of 2 reads two
                        // QuantityRangePrice records in the order they were written.
                        repeat(parcel.readInt()) {
                            add(QuantityRangePrice.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * The array starts with every slot set to null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<GoodsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GoodsData> = Creator()
    }
}

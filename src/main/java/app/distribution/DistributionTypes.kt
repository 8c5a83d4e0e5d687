package app.distribution

import com.pelnemex.common.business.api.domain.Distribution.DistributionType

/** The number a channel or the manifest's "distribution_type" gives: 1 mainland, 2 overseas; any other names none. */
fun Int.toDistributionType(): DistributionType? = when (this) {
    1 -> DistributionType.MAINLAND
    2 -> DistributionType.OVERSEAS
    else -> null
}

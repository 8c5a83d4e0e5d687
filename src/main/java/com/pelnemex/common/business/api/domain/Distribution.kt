package com.pelnemex.common.business.api.domain

/**
 * Where this build is distributed. The start-up loader decides the type; until then the mainland
 * default stands, as in the loader's own fallback.
 */
class Distribution {
    enum class DistributionType { MAINLAND, OVERSEAS }

    @Volatile
    var distributionType: DistributionType = DistributionType.MAINLAND

    val isMainland: Boolean
        get() = distributionType == DistributionType.MAINLAND
}

package com.pelnemex.tracker.bean

/**
 * The vendor attribution result.
 */
class AttributionResponse {
    /**
     * One attribution: its id, the raw result and the state (1 = attributed, -1 = unknown).
     */
    class DataBean(val attributionId: String?, val attributionResult: String?, val attributionState: Int) {
        fun isIdValid(): Boolean = !attributionId.isNullOrEmpty()

        fun isAttributeSuccess(): Boolean = attributionState == 1
    }
}

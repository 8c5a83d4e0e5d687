package status

/** The load-more row's state: 1 loading, 2 complete, 3 failed (a tap retries). */
class LoadStatus {
    @JvmField
    var state = 0
}

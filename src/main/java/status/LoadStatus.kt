package status

/**
 * State of the status row that follows a list's data rows; StatusClickListener turns 3 back into 1.
 */
class LoadStatus {
    @JvmField
    var state: Int = 1
}

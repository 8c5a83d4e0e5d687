package toggle

/**
 * Told which side a PicWishToggleView is switched to: true for the right side.
 */
fun interface OnToggleListener {
    fun onToggled(isChecked: Boolean)
}

/*
 * Declares one method that implementers use to switch back-press handling on or off.
 */
package unnamed

interface OnBackPressedToggler {

    fun enableOnBackPressed(enable: Boolean)
}

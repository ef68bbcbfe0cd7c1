/*
 * Holds thirteen independent mutable boolean flags, all false by default; being a data class,
 * equality and copy cover every flag.
 */
package unnamed

data class ToggleState (
    var enabled: Boolean = false,
    var visible: Boolean = false,
    var locked: Boolean = false,
    var selected: Boolean = false,
    var expanded: Boolean = false,
    var checked: Boolean = false,
    var focused: Boolean = false,
    var pressed: Boolean = false,
    var hovered: Boolean = false,
    var dragged: Boolean = false,
    var animated: Boolean = false,
    var muted: Boolean = false,
    var hidden: Boolean = false,
) {

    /**
     * Sets only four of the flags to true; the other nine keep their current values.
     */
    fun enableAll(){
        enabled = true
        expanded = true
        checked = true
        focused = true
    }

}

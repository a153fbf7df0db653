/*
 * Each nested label is built at compile time from the screen's name, so DiscardDialog's is
 * "Profile: Discard Dialog".
 */
package app.profile

/** Analytics names of the profile screen. */
object ProfileEvents {
    const val name = "Profile"

    object DiscardDialog {
        const val name = "${ProfileEvents.name}: Discard Dialog"
    }

    object Action {
        const val name = "${ProfileEvents.name}: Action"
    }

    object Clear {
        const val name = "${ProfileEvents.name}: Clear"
    }
}

package app.terms

/** Analytics names of the terms screen: "Terms", and "Terms: Read" for its confirm button. */
object TermsAnalytics {
    override fun toString() = "Terms"

    object ReadButton {
        /**
         * Built from TermsAnalytics's toString, so renaming the screen renames this event too.
         */
        override fun toString() = "$TermsAnalytics: Read"
    }
}

/** Events of the terms screen's buttons, by their analytics names. */
enum class TermsEvent(val eventName: String) {
    RETRY("$TermsAnalytics: Retry"),
}

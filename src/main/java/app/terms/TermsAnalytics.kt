package app.terms

/** Analytics names of the terms screen: "Terms", and "Terms: Read" for its confirm button. */
object TermsAnalytics {
    override fun toString() = "Terms"

    object ReadButton {
        override fun toString() = "$TermsAnalytics: Read"
    }
}

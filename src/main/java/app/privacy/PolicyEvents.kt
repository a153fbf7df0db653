package app.privacy

/** Analytics names of the data policy screen; each nested tag prefixes its label with this one. */
object PolicyEvents {
    override fun toString(): String = "Data Policy"

    object AcceptButton {
        /**
         * Built from PolicyEvents.toString, giving "Data Policy: Accept Button".
         */
        override fun toString(): String = "$PolicyEvents: Accept Button"
    }
}

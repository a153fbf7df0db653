package app.analytics

import util.BooleanStrings

/** The values of the lookup's analytics attributes. */
object AttributeValues {
    /** "Yes" for a favourite request, else "No". */
    fun favoriteAttribute(favorite: Boolean): String = BooleanStrings.toYesNo(favorite)

    /** The "Action" of a Removed event: "Delete" when the request was deleted, else "Dismiss". */
    fun actionAttribute(deleted: Boolean): String = if (deleted) "Delete" else "Dismiss"
}

package strings

import app.icons.IconResolver

/** A string resource read outside composition (the list's import snackbar): IconResolver.getAppString. */
fun stringResource(id: Int): String = IconResolver.getAppString(id)

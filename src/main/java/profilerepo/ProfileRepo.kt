package profilerepo

import prefs.PreferenceManager2

/**
 * Where the profile screen keeps the reporter's contact details: the stored settings, set by the
 * component that builds the profile view model.
 */
class ProfileRepo {
    /**
     * Reading it before the component sets it throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceManager: PreferenceManager2
}

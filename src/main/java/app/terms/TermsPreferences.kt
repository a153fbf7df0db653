package app.terms

import prefs.PreferenceManager2

// The terms screen's names for the stored terms approval: the terms count as accepted while the
// approved terms version is at least the latest one, and the "minimum limit" is the approved
// version the user has confirmed.

/** True while the approved terms version is at least the latest. */
fun PreferenceManager2.isAccepted(): Boolean = termsAcceptedState.value

/** Stores [version] as the approved terms version. */
fun PreferenceManager2.setMinimumLimit(version: Int) = setTermsVersionApproved(version)

/**
 * The approved version as far as the stored state tells it: the latest version while the terms
 * are accepted, else 0.
 */
fun PreferenceManager2.getMinimumLimit(): Int = if (termsAcceptedState.value) getTermsVersionLatest() else 0

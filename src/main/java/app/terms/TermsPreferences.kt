package app.terms

import prefs.PreferenceManager2

// The terms screen's names for the stored terms approval: the terms count as accepted while the
// approved terms version is at least the latest one; Accept approves the "minimum limit", the
// version the user must have approved (the latest one), raised to the app's minimum version.

/** True while the approved terms version is at least the latest. */
fun PreferenceManager2.isAccepted(): Boolean = termsAcceptedState.value

/** Stores [version] as the approved terms version. */
fun PreferenceManager2.setMinimumLimit(version: Int) = setTermsVersionApproved(version)

/** The version the user must have approved: the latest one, as remote config publishes it. */
fun PreferenceManager2.getMinimumLimit(): Int = getTermsVersionLatest()

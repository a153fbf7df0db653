/*
 * Exposes FirebaseViewModel.updateAppVersion as a (Context) -> Unit value that can be passed as a
 * callback.
 */
package app.ui.today

import android.content.Context

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseViewModel

class AppVersionReference(private val viewModel: FirebaseViewModel) : (Context) -> Unit {
    override fun invoke(context: Context) {
        viewModel.updateAppVersion(context)
    }
}

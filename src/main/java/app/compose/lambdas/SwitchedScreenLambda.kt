/*
 * Redraws either the garage form's progress bar (kind 0) or the terms consent content (any other
 * kind). source is typed as the shared base view model and is cast down to the type each branch
 * needs.
 */
package app.compose.lambdas

import V.l_2
import V.x_2
import app.terms.TermsScreen
import app.terms.TermsViewModel
import app.viewmodel.BaseViewModel

class SwitchedScreenLambda(
    private val owner: Any,
    private val source: BaseViewModel,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, changed: Int) {
        val flags = x_2.a(changedFlags or 1)
        when (kind) {
            0 -> {
                (owner as GarageFormScreen).showProgressBar(source as LostPropertyTaxiFormViewModel, composer, flags)
            }
            else -> {
                val viewModel = source as TermsViewModel
                (owner as TermsScreen).ConsentContent(viewModel, composer, flags)
            }
        }
    }
}

package app.refresh

import app.terms.TermsViewModel

/** The terms screen's pull-to-refresh action: loads the terms again. */
class TermsStatusHolder(private val viewModel: TermsViewModel) : () -> Unit {
    override fun invoke() {
        // Runs loadTerms on every call, whatever state the terms are in.
        viewModel.loadTerms()
    }
}

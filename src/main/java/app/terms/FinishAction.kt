/*
 * Click handler that closes the given terms screen.
 */
package app.terms

class FinishAction(val screen: TermsScreen) : () -> Unit {
    override operator fun invoke() {
        screen.finish()
    }
}

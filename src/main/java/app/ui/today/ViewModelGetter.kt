/*
 * Reads the screen view model's seasonalItems on each call and returns them typed as Any?.
 */
package app.ui.today

class ViewModelGetter(private val screen: TodayScreen) : () -> Any? {
    override fun invoke(): Any? {
        return screen.viewModel.seasonalItems
    }
}

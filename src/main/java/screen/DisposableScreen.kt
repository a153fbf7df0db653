package screen

/** A screen that lets go of what it holds (e.g. its view model's pending work) when it leaves. */
interface DisposableScreen {
    fun onDispose()
}

package menu

/** Names the contact and social links screen tags its events under. */
object AppConstants {
    const val APP_NAME = "Connect With Us"
}

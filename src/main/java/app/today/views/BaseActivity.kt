package app.today.views

import androidx.appcompat.app.AppCompatActivity

/** Base of the today tab's view-based screens (the calendar): an AppCompat activity with its own toolbar. */
abstract class BaseActivity : AppCompatActivity()

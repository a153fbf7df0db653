package appcontext

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

/**
 * The application a view model is given, read from the context the application module holds.
 */
object Delegates {
    /**
     * JvmStatic lets Java call Delegates.provideApplication without going through INSTANCE.
     */
    @JvmStatic
    fun provideApplication(context: Context): Application = Contexts.getApplication(context)
}

package app.icons

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import gov.dorlelor.doitt.ThreeOneOne.R

/** Opens outside apps for the app's own screens. */
object IntentLauncher {
    /** Opens this app's store page; the web page when no store app is installed. */
    fun openAppStore(context: Context) {
        val id = context.packageName
        try {
            // NEW_TASK lets a non-activity context start this. The web page is tried only when
            // nothing handles market: links.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            // If nothing handles the web link either, this start throws ActivityNotFoundException
            // to the caller.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Offers the dialer with 311 filled in, under [title]; [flags] go on the intent (a caller
     * holding only the application context passes FLAG_ACTIVITY_NEW_TASK).
     */
    fun launch(flags: Int, context: Context, title: String) {
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:311"))
        // The flags go on the chooser, not the dial intent. ACTION_DIAL only fills the number in
        // and places no call.
        context.startActivity(Intent.createChooser(dial, title).addFlags(flags))
    }

    /** [launch] from a screen's own context, under the "Call 311" title (the map's ContextHandlerRef). */
    fun launch(context: Context) = launch(0, context, context.getString(R.string.nyc311_call_311))

    /** Runs [block] on the main thread, after what the main looper is running now. */
    fun runOnMainThread(block: () -> Unit) {
        // post returns at once, so block runs later even when called from the main thread.
        Handler(Looper.getMainLooper()).post(block)
    }
}

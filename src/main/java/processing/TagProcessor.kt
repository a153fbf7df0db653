package processing

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap

/**
 * Handles the push messages of one tag (PushConfig.processors): turns a message's data into what its
 * notification shows, or null when the message is to show nothing. Built by its no-argument
 * constructor for each message.
 */
interface TagProcessor {
    /**
     * id is the message id. Keep a public no-argument constructor, because a fresh instance
     * handles each message and no state carries between messages.
     */
    fun process(context: Context, id: String, data: Map<String, String>): PushProcessResult?
}

/** What PushListenerService shows for a message: title, text, sub-text, ticker, the tap's intent and the large icon. */
class PushProcessResult(
    val title: String?,
    val body: String?,
    val summary: String?,
    val ticker: String?,
    val pendingIntent: PendingIntent?,
    val largeIcon: Bitmap? = null,
)

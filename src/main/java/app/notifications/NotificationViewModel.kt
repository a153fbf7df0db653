package app.notifications

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import B.f_2

import app.push.PushClient

class NotificationViewModel(
    application: Application,
    val store: f_2,
    val pushClient: PushClient,
): AndroidViewModel(application) {

    /**
     * Starts true for each new view model instance.
     */
    var firstRun = true

    /**
     * Starts empty, never null.
     */
    var pendingEvents = emptyArray<String>()


}

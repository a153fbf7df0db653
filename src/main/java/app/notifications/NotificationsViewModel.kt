/*
 * Android view model holding a notification store, a job repository, a mutable first-run flag that
 * starts true, and an initially empty array of pending event names.
 */
package app.notifications

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import jobs.JobRepository

import notificationrepo.NotificationRepo

class NotificationsViewModel(
    application: Application,
    val store: NotificationRepo,
    val pushClient: JobRepository,
): AndroidViewModel(application) {

    var firstRun = true

    var pendingEvents = emptyArray<String>()


}

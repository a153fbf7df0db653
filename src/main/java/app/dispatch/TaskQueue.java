/*
 * Concurrent queue type specialized to hold DispatchTask instances.
 */
package app.dispatch;

import support.ConcurrentQueue;

public final class TaskQueue extends ConcurrentQueue<DispatchTask> {
}

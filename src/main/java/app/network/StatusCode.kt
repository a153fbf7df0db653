package app.network

/**
 * Outcome of a service request submission as the app records it; [UNSPECIFIED] until a response
 * says otherwise.
 */
enum class StatusCode {
    /**
     * First constant, so its ordinal is 0 and SUCCESS's is 1; reordering changes both.
     */
    UNSPECIFIED,
    SUCCESS,
}

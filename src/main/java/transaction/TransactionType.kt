package transaction

/**
 * Which network transaction a form status belongs to: none, the emergency status check, the
 * submission or a lookup.
 */
enum class TransactionType {
    /**
     * NONE means no network transaction; each of the other three names one kind.
     */
    NONE,
    EMERGENCY,
    SUBMIT,
    LOOKUP,
}

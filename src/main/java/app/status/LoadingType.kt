package app.status

/** What a form is loading: the form status's transaction type, under the name the car group search uses. */
typealias LoadingType = transaction.TransactionType

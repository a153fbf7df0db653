package app.field

/** The form's photos are the first commit's [UriImage]; this is its other name there. */
typealias ImageMediaAttachment = UriImage

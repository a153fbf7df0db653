package app.form.field

/**
 * A file sent with a request: its name, its format and its bytes, encoded on demand.
 */
abstract class Attachment(val fileName: String, val type: AttachmentFormat) {

    /** The encoded bytes, or null when they cannot be produced. */
    abstract fun encodeJpeg(): ByteArray?

    val data: ByteArray?
        get() = encodeJpeg()
}

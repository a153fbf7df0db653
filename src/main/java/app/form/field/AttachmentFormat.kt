/*
 * The formats an attachment can have, each with its MIME type.
 */
package app.form.field

enum class AttachmentFormat(val mimeType: String) {
    JPG("image/jpeg"),
}

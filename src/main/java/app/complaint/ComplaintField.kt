/*
 * Holds one named value of a complaint; position is mutable and ignored by equals.
 */
package app.complaint

data class ComplaintField(
    val srNumber: String,
    val nameId: String,
    val value: String?
) {
    var position: Int = 0
}

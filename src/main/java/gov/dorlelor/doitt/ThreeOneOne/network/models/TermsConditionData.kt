/*
 * Maps the app_id, app_name, v and optional terms children of an XML root into mutable fields,
 * ignoring unknown elements, and exposes v as an integer version.
 */
package gov.dorlelor.doitt.ThreeOneOne.network.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "root", strict = false)
class TermsConditionData(
        @field:Element(name = "app_id")
        var id: String = "0",

        @field:Element(name = "app_name")
        var name: String = "",

        @field:Element(name = "v")
        var v: String = "0",

        @field:Element(name = "terms", required = false)
        var terms: String? = null
) {
    /**
     * A non-numeric v such as "1.2" gives version 0.
     */
    val version: Int
        get() = v.toIntOrNull() ?: 0
}

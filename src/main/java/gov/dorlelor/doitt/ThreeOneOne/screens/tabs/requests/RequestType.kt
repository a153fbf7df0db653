/*
 * Integer codes naming the five kinds of request entry, numbered 0 to 4.
 */
package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests

object RequestType {
    const val Category = 0
    const val Menu = 1
    const val Form = 2
    const val UrlLink = 3
    const val KalLink = 4
}

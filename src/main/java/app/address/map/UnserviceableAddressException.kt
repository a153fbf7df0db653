/*
 * Carries the rejected address and program alongside a fixed "Address Not Serviceable" message.
 */
package app.address.map

class UnserviceableAddressException(val address: String, val program: String) :
    Exception("Address Not Serviceable")

package app.address.map

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.AddressSpecs
import gov.dorlelor.doitt.nyc311.address.model.NycAddress

/**
 * Address lookups for the map and the forms (served by AddressLookup); each suspends until its
 * result is in.
 */
interface AddressRepo {
   /**
    * Returns Unit, so an address that cannot be served can only be reported by throwing.
    */
   suspend fun assertServiceability(address: NycAddress)

   /**
    * Returns, for the caller to throw, the exception that tells why nothing fit the specs.
    */
   fun validateAddressSpecs(addressSpecs: AddressSpecs, exactMatch: Boolean): Exception

   suspend fun searchByCoordinates(latitude: Double, longitude: Double, addressSpecs: AddressSpecs, maxResults: Int): List<NycAddress>

   /**
    * Nullable, unlike the searches, which return lists and so can answer with an empty one.
    */
   suspend fun getCurrentLocationAddress(addressSpecs: AddressSpecs): NycAddress?

   suspend fun searchByText(text: String, addressSpecs: AddressSpecs, maxResults: Int): List<NycAddress>
}

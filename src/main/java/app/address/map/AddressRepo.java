package app.address.map;

import coroutines.SuspendContinuation;
import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.models.AddressSpecs;
import gov.dorlelor.doitt.nyc311.address.model.NycAddress;

/**
 * Suspend-style address lookups; each returns a result or a suspension marker via the
 * continuation.
 */
public interface AddressRepo {
   Object assertAddressServiceabilityForHpd(NycAddress address, SuspendContinuation continuation);

   /**
    * Returns the problem found as an exception, or null when specs pass.
    */
   Exception validateAddressSpecs(AddressSpecs specs, boolean flag);

   Object searchAddress(double latitude, double longitude, AddressSpecs specs, int count, SuspendContinuation continuation);

   Object getCurrentLocationAddress(AddressSpecs specs, SuspendContinuation continuation);

   Object searchAddress(String query, AddressSpecs specs, int count, SuspendContinuation continuation);
}

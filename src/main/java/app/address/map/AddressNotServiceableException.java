/*
 * Checked exception for an address that is not serviceable, with a fixed message and no cause.
 */
package app.address.map;

public final class AddressNotServiceableException extends Exception {
   public AddressNotServiceableException(int code) {
      super("Address Not Serviceable", null);
   }
}

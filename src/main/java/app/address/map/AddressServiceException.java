/*
 * Checked exception for address service failures that carries the caller's message and cause.
 */
package app.address.map;

public final class AddressServiceException extends Exception {
   public AddressServiceException(String message, Throwable cause) {
      super(message, cause);
   }
}

/*
 * Checked exception for address parsing failures that carries the caller's message and cause.
 */
package app.address.map;

public final class AddressParseException extends Exception {
   public AddressParseException(String message, Throwable cause) {
      super(message, cause);
   }
}

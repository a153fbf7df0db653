/*
 * Checked exception with a fixed "Not Found" message and no cause.
 */
package app.address.map;

public final class NotFoundException extends Exception {
   public NotFoundException(int code) {
      super("Not Found", null);
   }
}

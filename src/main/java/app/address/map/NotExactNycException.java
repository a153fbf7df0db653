/*
 * Checked exception with a fixed message and no cause; its constructor takes no arguments.
 */
package app.address.map;

public final class NotExactNycException extends Exception {
   public NotExactNycException() {
      super("Not Exact In NYC", null);
   }
}

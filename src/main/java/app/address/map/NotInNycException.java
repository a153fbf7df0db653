/*
 * Checked exception with a fixed message and no cause; its constructor takes no arguments.
 */
package app.address.map;

public final class NotInNycException extends Exception {
   public NotInNycException() {
      super("Not In NYC", null);
   }
}

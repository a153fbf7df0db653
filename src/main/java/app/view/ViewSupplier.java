/*
 * Lets a caller obtain a view of type T on demand.
 */
package app.view;

import android.view.View;

public interface ViewSupplier<T extends View> {
    T get();
}

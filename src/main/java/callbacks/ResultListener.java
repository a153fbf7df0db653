/*
 * Single-method listener interface whose onResult receives one result object of type f_2.
 */
package callbacks;

import Ga.f_2;

public interface ResultListener<T> {
    void onResult(f_2 result);
}

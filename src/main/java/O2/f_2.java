/*
 * Supplies a freshly built OkHttpClient with default settings on every call.
 */
package O2;

import okhttp3.OkHttpClient;

public final class f_2 implements A8.a_2 {
    @Override
    public final Object invoke() {
        return new OkHttpClient();
    }
}

/*
 * Acts as a coroutine exception handler for p_2 that reads nothing from the exception, so failures
 * reaching it go no further.
 */
package O2;

import U9.G_2;

public final class o_2 extends r8.a_2 implements G_2 {
    public final p_2 a;

    public o_2(p_2 realImageLoader) {
        super(G_2.a_2.a);
        this.a = realImageLoader;
    }

    @Override
    public final void handleException(r8.f_2 coroutineContext, Throwable exception) {
        this.a.getClass();
    }
}

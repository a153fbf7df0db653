/*
 * Exposes one shared anonymous-subclass instance of Q8.a_2.a_3 typed to l_2.
 */
package typetokens;

import Z8.l_2;

public final class TypeTokens {
    public static final Q8.a_2.a_3<l_2> TYPE = new Q8.a_2.a_3<l_2>() {
    };
}

/*
 * Holds the header names Transfer-Encoding and Upgrade as one constant list.
 */
package app.http;

import app.lists.BooleanStrings;
import java.util.List;

public final class HopByHopHeaders {
    public static final List<String> NAMES = BooleanStrings.listOf(new String[]{"Transfer-Encoding", "Upgrade"});
}

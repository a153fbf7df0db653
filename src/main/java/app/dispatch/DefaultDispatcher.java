/*
 * Shared singleton dispatcher that takes all of its behavior from DecoderBase.
 */
package app.dispatch;

import decoding.DecoderBase;

public final class DefaultDispatcher extends DecoderBase {
    public static final DefaultDispatcher instance = new DefaultDispatcher();
}

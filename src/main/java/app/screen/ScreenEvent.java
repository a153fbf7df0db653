/*
 * Marker subtype of Event that declares no members of its own.
 */
package app.screen;

import base.Event;

public interface ScreenEvent extends Event {
}

/*
 * Control that also reports, through isEnabled, whether it is enabled.
 */
package app.screen;

import controls.Control;

public interface ToggleControl extends Control {
    boolean isEnabled();
}

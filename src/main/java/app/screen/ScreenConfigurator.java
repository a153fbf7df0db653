/*
 * configure takes a root component, an action list, a bottom bar and a top-bar pair, and returns a
 * ScreenConfigurator.
 */
package app.screen;

import base.Configurable;

import java.util.ArrayList;

import kotlin.Pair;

import types.Component;

public interface ScreenConfigurator extends Configurable {
    ScreenConfigurator configure(Component root, ArrayList actions, Component bottomBar, Pair topBar);
}

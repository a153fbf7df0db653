package app.di;

import managers.ComponentEntryPoints.ApplicationEntryPoint;

import components.GeneratedComponentMarker;

/**
 * Groups the app-level entry points, including injectApp.
 */
public abstract class SingletonComponentBase implements ApplicationEntryPoint,
        GeneratedComponentMarker,
        AppInjector {
}

package app.di;

import lifecycle.SavedStateRegistryHolder.SavedStateEntryPoint;

import components.GeneratedComponentMarker;

/**
 * Groups the entry points a service component must serve.
 */
public abstract class ServiceComponentBase implements SavedStateEntryPoint, GeneratedComponentMarker {
}

/*
 * Marks a component as a saved-state entry point and a Hilt component.
 */
package app.di;

import lifecycle.SavedStateRegistryHolder.SavedStateEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements SavedStateEntryPoint, GeneratedComponent {
}

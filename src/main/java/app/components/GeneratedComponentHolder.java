package app.components;

import dagger.hilt.internal.GeneratedComponentManager;

/** Holds a Hilt component: the application (InjectingApplication) and the injected activities. */
public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
}

package app.di;

import managers.ComponentManager.ComponentEntryPoint;
import managers.ComponentEntryPoints.ViewModelEntryPoint;

import components.GeneratedComponentMarker;

/**
 * Groups the entry points the view-model component must serve.
 */
public abstract class ViewModelComponentBase implements ComponentEntryPoint,
        ViewModelEntryPoint,
        GeneratedComponentMarker {
}

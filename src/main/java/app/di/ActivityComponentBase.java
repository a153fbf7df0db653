package app.di;

import app.address.map.ActivityBindings;
import app.servicerequest.ServiceRequestInjector;
import app.today.views.TodayViewInjector;
import app.ui2.ViewInjector;

import lifecycle.HiltViewModelFactory.ViewModelFactoryEntryPoint;
import lifecycle.ViewModelComponentEntryPoint;

import menu.MenuInjector;

import components.GeneratedComponentMarker;

import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestMenuActivity_GeneratedInjector;

/**
 * Groups every entry point the activity component serves; each interface added here needs its
 * methods in ActivitySubcomponent.
 */
public abstract class ActivityComponentBase implements ViewModelFactoryEntryPoint,
        ViewModelComponentEntryPoint,
        GeneratedComponentMarker,
        ActivityInjector,
        ServiceRequestInjector,
        ActivityBindings,
        MenuInjector,
        ViewInjector,
        RequestMenuActivity_GeneratedInjector,
        TodayViewInjector {
}

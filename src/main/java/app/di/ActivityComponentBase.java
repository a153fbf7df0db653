/*
 * Gathers into one abstract type all the interfaces an activity-level component must answer:
 * Hilt's activity component and view-model factory entry points, plus the app's injectors for the
 * main, request menu, menu and today screens, so one concrete class can serve them all.
 */
package app.di;

import app.today.views.TodayViewInjector;
import app.ui2.MenuActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;


import dagger.hilt.internal.GeneratedComponent;

import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestMenuActivity_GeneratedInjector;

public abstract class ActivityComponentBase implements ActivityComponent,
        ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent,
        ActivityInjector,
        RequestMenuActivity_GeneratedInjector,
        MenuActivityInjector,
        TodayViewInjector {
}

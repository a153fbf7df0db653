/*
 * Activity-level component that fills activity fields and gives Hilt the list of view models it
 * may create, along with a builder for their components. It keeps the app-wide SingletonComponent
 * and one retained ViewModelSubcomponent. The injection methods take shared objects from the
 * singleton's scoped providers and build fresh repositories on each call. The factory methods pass
 * both parents on to each ViewModelSubcomponentBuilder they create, and the view-model key map is
 * rebuilt each time it is requested.
 */
package app.di;

import dagger.internal.Preconditions;

import app.data.DatabaseHolder;
import app.nyc311.lookup.LookupRepository;
import app.ui.today.TodayRepository;

import network.client.NetworkRequester;

import gov.dorlelor.doitt.ThreeOneOne.MainActivity;
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestConfirmationViewModel_HiltModules;
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestMenuActivity;
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestMenuViewModel_HiltModules;
import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.today.calendar.CalendarActivity;
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseViewModel_HiltModules;

import viewmodel.ViewModelSubcomponentBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.LazyClassKeyMap;

import prefs.PreferenceManager2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Built by ComponentPair.build(), a new one for each activity component request.
 */
public final class ActivitySubcomponent extends ActivityComponentBase {
    public static final class Ids {
        public static final int NONE = 0;
    }

    /**
     * Source of the application module and the scoped providers that both injection methods read.
     */
    public final SingletonComponent singletonC;
    /**
     * Shared with every activity component built from the same ComponentPair, so those activities
     * see one retained lifecycle.
     */
    public final ViewModelSubcomponent viewModelC;

    /**
     * Stores both parents without checks; a null here only shows up when an inject or builder
     * method reads it.
     */
    public ActivitySubcomponent(SingletonComponent sc, ViewModelSubcomponent vmc) {
        singletonC = sc;
        viewModelC = vmc;
    }


    /**
     * Builds a new TodayRepository per injection, with a fresh NetworkRequester; the settings and user
     * objects come from singleton-scoped providers, so they are shared.
     */
    @Override
    public final void injectCalendarActivity(CalendarActivity arg0) {
        SingletonComponent sc = singletonC;
        // Reads the application from the singleton's module and fails fast if it is null, before
        // any repository is built.
        Object ctx = (InjectingApplication) sc.module.application;
        Preconditions.checkNotNullFromProvides(ctx);
        NetworkRequester o1 = new NetworkRequester();
        DatabaseHolder o2 = sc.settingsProvider.get();
        PreferenceManager2 o3 = sc.userProvider.get();
        // Overwrites any presenter already set, so a second injection swaps in a new repository.
        arg0.presenter = new TodayRepository((InjectingApplication) ctx, o1, o2, o3);
    }

    @Override
    public final void injectRequestMenuActivity(RequestMenuActivity arg0) {
    }

    @Override
    public final InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key map and the builder are both made fresh on every call; Hilt's factory uses the
        // map to decide which view models it may create and the builder to make their component.
        Map<Class<?>, Boolean> mapFactory0 = this.getViewModelKeys();
        ViewModelSubcomponent subcomponent = this.viewModelC;
        SingletonComponent s = this.singletonC;
        // The builder shares this component's singleton and retained parents, so view models see
        // the same singletons as the activity.
        ViewModelSubcomponentBuilder x = new ViewModelSubcomponentBuilder(s, subcomponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapFactory0, x);
    }

    /**
     * Lists the keys of the view models this activity may create. Keys are the view models' class
     * names, as Hilt's LazyClassKeyMap looks them up. Most
     * values are true; three entries take their value from each view model's KeyModule instead.
     */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // One boxed true is shared by all plain entries; the KeyModule values are fetched anew
        // each time this method runs.
        Boolean boolean0 = true;
        // A LinkedHashMap keeps insertion order, so the keys come out in the order listed below.
        Map map0 = new LinkedHashMap();
        ((LinkedHashMap)map0).put(app.forms.abandonedvehicle.AbandonedVehicleNoPlatesViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.screens.abandonedvehicle.AbandonedVehicleViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.forms.driveway.BlockedDrivewayViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.sidewalk.form.BrokenSidewalkViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.melneza.MelneZaViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(menu.LinksViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(callarel.CallaRelFormViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.privacy.DataPolicyViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.nyc311.dirtysidewalk.DirtySidewalkViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.faq.FaqViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(firehydrant.FireHydrantViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseViewModel.class.getName(), FirebaseViewModel_HiltModules.KeyModule.provide());

        ((LinkedHashMap)map0).put(app.norribex.form.NorriBexViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.ui.heatwater.HeatAndHotWaterViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(holidays.ui.HolidaysViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.emergency.HomelessAssistanceFormViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(homeless.encampment.HomelessEncampmentViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.zenredex.form.ZenreDexFormViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.zendavex.form.ZendaVexViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.compose.lambdas.LostPropertyTaxiFormViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.MapViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.ui2.MenuViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(form.description.DescriptionViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(noise.form.NoiseFormViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.notifications.NotificationsViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.ui.panhandling.PanhandlingViewModel.class.getName(), boolean0);

        ((LinkedHashMap)map0).put(app.ui.sections.ParkRequestViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.parking.screens.ParkingMeterViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.zendavex.form.PlacardParkingViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestConfirmationViewModel.class.getName(), RequestConfirmationViewModel_HiltModules.KeyModule.provide());
        ((LinkedHashMap)map0).put(app.requestdetails.RequestDetailsViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.lookup.RequestLookupViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestMenuViewModel.class.getName(), RequestMenuViewModel_HiltModules.KeyModule.provide());

        ((LinkedHashMap)map0).put(rodent.RodentConditionViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.lanmetec.LanmeTecViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(miscform.MiscFormViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.dorlatia.DorlaTiaViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.driverinfo.DriverInfoState.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.terms.TermsViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.ui.today.TodayViewModel.class.getName(), boolean0);
        ((LinkedHashMap)map0).put(app.profile.UserProfileViewModel.class.getName(), boolean0);
        // Wrapped read-only so callers cannot change the key set; an empty map becomes the shared
        // empty map instead.
        Map map1 = map0.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map0);
        return LazyClassKeyMap.of(map1);
    }

    @Override
    public final void injectMainActivity(MainActivity arg0) {
        // Repository and preferences both come from userProvider; because that provider is
        // singleton-scoped, the repository and arg0.pref hold the same instance.
        SingletonComponent sc = singletonC;
        // Same null-checked application lookup as in injectCalendarActivity.
        Object ctx = (InjectingApplication) sc.module.application;
        Preconditions.checkNotNullFromProvides(ctx);
        DatabaseHolder o2 = sc.settingsProvider.get();
        PreferenceManager2 o3 = sc.userProvider.get();
        // A new LookupRepository on every injection, built over the shared DatabaseHolder and
        // PreferenceMgrImp.
        arg0.repo = new LookupRepository((InjectingApplication) ctx, o2, o3);
        arg0.pref = singletonC.userProvider.get();

    }

    @Override
    public final ViewModelSubcomponentBuilder getViewModelComponentBuilder() {
        // Returns a new builder on each call, wired to the same two parents as the one made inside
        // getHiltInternalFactoryFactory.
        return new ViewModelSubcomponentBuilder(this.singletonC, this.viewModelC);
    }
}

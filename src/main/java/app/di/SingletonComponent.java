/*
 * Holds the app-wide singletons, each behind a provider that builds its object on the first get()
 * and returns that same object afterwards. The constructor wraps one ScopedProvider per id in
 * DoubleCheck. ScopedProvider.get() switches on the id to build the object, taking the application
 * from the module and other singletons from sibling providers, so preferences, settings and
 * location are shared by the objects that need them. injectApp hands two of these singletons to
 * the application.
 */
package app.di;

import dagger.internal.Preconditions;

import appmodule.ApplicationModule;

import app.address.map.AddressLookup;
import app.data.DatabaseHolder;
import app.servicerequest.CreateServiceRequestRepoImp;
import app.subway.SubwayRepository;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;

import network.client.NetworkRequester;

import location.LocationService;
import api.ApiClientImp;

import gov.dorlelor.doitt.ThreeOneOne.ThreeOneOneApp;
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.ConfigAttributeFireData;

import jobs.JobRepository;

import com.google.android.gms.location.LocationServices;

import parking.ParkingMeterRepository;

import prefs.PreferenceManager2;
import prefs.PreferenceMgrImp;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonComponent extends SingletonComponentBase {
    public final SingletonComponent self = this;
    public final ApplicationModule module;
    /**
     * Feeds the job, service-request and activity objects, so all of them share one
     * PreferenceMgrImp.
     */
    public final Provider<PreferenceMgrImp> userProvider;
    public final Provider<JobRepository> jobProvider;
    public final Provider<DatabaseHolder> settingsProvider;
    public final Provider<CreateServiceRequestRepoImp> formProvider;
    public final Provider<LocationService> clientProvider;
    public final Provider<AddressLookup> repositoryProvider;
    public final Provider<SubwayRepository> cacheProvider;
    public final Provider<ParkingMeterRepository> storeProvider;
    public final Provider<ConfigAttributeFireData> configProvider;

    public SingletonComponent(ApplicationModule module) {
        this.module = module;
        // Providers read each other's fields only inside get(), so the order of these assignments
        // does not matter as long as nothing calls get() during construction.
        Provider<PreferenceMgrImp> p0 = DoubleCheck.provider(new ScopedProvider<>(this,0));
        userProvider = p0;
        jobProvider = DoubleCheck.provider(new ScopedProvider<>(this,1));
        settingsProvider = DoubleCheck.provider(new ScopedProvider<>(this,2));
        formProvider = DoubleCheck.provider(new ScopedProvider<>(this,3));
        // Ids do not follow field order: clientProvider is id 5 and repositoryProvider is id 4.
        // Each id must match its switch case in ScopedProvider.get(), or the provider builds the
        // wrong object.
        clientProvider = DoubleCheck.provider(new ScopedProvider<>(this,5));
        repositoryProvider = DoubleCheck.provider(new ScopedProvider<>(this,4));
        configProvider = DoubleCheck.provider(new ScopedProvider<>(this, 6));
        cacheProvider = DoubleCheck.provider(new ScopedProvider<>(this,7));
        storeProvider = DoubleCheck.provider(new ScopedProvider<>(this,8));
    }

    @Override
    public final ApplicationModule retainedComponentBuilder() {
        // Each call makes a new ApplicationModule from this component.
        return new ApplicationModule(self);
    }

    @Override
    public final void injectApp(ThreeOneOneApp arg0) {
        // The application gets the same PreferenceMgrImp instance that JobRepository was given,
        // since both come from the scoped userProvider.
        arg0.preferenceMgr = userProvider.get();
        arg0.pushManager = jobProvider.get();
    }

    /**
     * Builds one kind of singleton chosen by id; it does no caching itself, so it must stay
     * wrapped in DoubleCheck to act as a singleton.
     */
    public static final class ScopedProvider<T> implements Provider<T> {

        public final SingletonComponent component;
        public final int id;

        public ScopedProvider(SingletonComponent component, int id) {
            this.component = component;
            this.id = id;
        }


        @Override
        public final T get() {
            SingletonComponent sc = component;
            int v = id ;
            // Example: a provider with id 2 returns a new DatabaseHolder over the application; any
            // id outside 0 to 8 falls through to the AssertionError carrying that id.
            switch(v) {
                case 0:
                    Object s1 = PreferenceMgrImp.Constants;
                    Object v4 = sc.module.application;
                    // Throws if the module holds a null application, before any object is built.
                    Preconditions.checkNotNullFromProvides(v4);
                    InjectingApplication act4 = (InjectingApplication) v4;
                    return (T) new PreferenceMgrImp(act4);
                case 1:
                    Object v3 = sc.module.application;
                    Preconditions.checkNotNullFromProvides(v3);
                    InjectingApplication act3 = (InjectingApplication) v3;
                    // Goes through the scoped userProvider, so JobRepository shares the single
                    // PreferenceMgrImp.
                    Object o3 = sc.userProvider.get();
                    return (T) new JobRepository(act3, (PreferenceManager2) o3);
                case 2:
                    Object v8 = sc.module.application;
                    Preconditions.checkNotNullFromProvides(v8);
                    InjectingApplication act8 = (InjectingApplication) v8;
                    return (T) new DatabaseHolder(act8);
                case 3:
                    Object v2 = sc.module.application;
                    Preconditions.checkNotNullFromProvides(v2);
                    InjectingApplication act2 = (InjectingApplication) v2;
                    // Settings and preferences are the shared singletons; the token fetcher is
                    // given no coroutine scope.
                    Object settings = sc.settingsProvider.get();
                    Object pref1 = sc.userProvider.get();
                    Object v13 = sc.module.application;
                    Preconditions.checkNotNullFromProvides((InjectingApplication) v13);
                    return (T) new CreateServiceRequestRepoImp(act2, (DatabaseHolder) settings, (PreferenceManager2) pref1, null);
                case 4:
                    Object v1 = sc.module.application;

                    Preconditions.checkNotNullFromProvides(v1);
                    InjectingApplication act1 = (InjectingApplication) v1;
                    // The location client comes from the id 5 provider, so AddressLookup shares
                    // it; the network requester is new for this object.
                    Object client = sc.clientProvider.get();
                    NetworkRequester c0 = new NetworkRequester();
                   return (T) new AddressLookup(act1, (LocationService) client, c0);
                case 5:
                    Object v5 = sc.module.application;
                    Preconditions.checkNotNullFromProvides(v5);
                    InjectingApplication act0 = (InjectingApplication) v5;
                    Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
                    // Id 5 builds an ApiClientImp on a fused location client obtained from the
                    // application context.
                    FusedLocationProviderClient loc1 = LocationServices.getFusedLocationProviderClient(act0);
                    return (T) new ApiClientImp(act0, loc1);
                case 6:
                    // Needs no application; the config reader gets its own FirebaseManager.
                    FirebaseManager firebaseManager0 = new FirebaseManager();
                    return (T) new ConfigAttributeFireData(firebaseManager0);
                case 7:
                    Object v9 = sc.module.application;
                    Preconditions.checkNotNullFromProvides(v9);
                    InjectingApplication act9 = (InjectingApplication) v9;
                    return (T) new SubwayRepository(act9);
                case 8:
                    Object v10 = sc.module.application;
                    Preconditions.checkNotNullFromProvides(v10);
                    InjectingApplication act10 = (InjectingApplication) v10;
                    // The parking meter repository gets its own new NetworkRequester; only the
                    // application is shared.
                    NetworkRequester c = new NetworkRequester();
                    return (T) new ParkingMeterRepository(act10, c);
                default:
            }
            throw new AssertionError(v);
        }
    }
}

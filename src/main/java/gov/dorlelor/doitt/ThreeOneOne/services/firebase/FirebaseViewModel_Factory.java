/*
 * Builds FirebaseViewModel instances for Dagger. The factory keeps one Provider for each
 * constructor argument. Each get() call asks every provider for a value and passes the values to
 * newInstance, which calls the constructor. create is a static shortcut for the constructor, and
 * newInstance can be called directly with ready-made arguments when no providers are involved.
 */
package gov.dorlelor.doitt.ThreeOneOne.services.firebase;

import dagger.internal.Factory;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.terms.TermsRepoImp;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.AppVersionFireData;
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.ConfigAttributeFireData;
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the graph can hold this object and call get() whenever a
 * FirebaseViewModel is needed; the six providers are fixed at construction and used by every later
 * call.
 */
public final class FirebaseViewModel_Factory implements Factory {
    private final Provider<Application> applicationProvider;

    private final Provider<AppVersionFireData> appVersionFireDataProvider;

    private final Provider<ConfigAttributeFireData> configAttributeFireDataProvider;

    private final Provider<TodayBannerFireData> todayBannerFireDataProvider;

    private final Provider<TermsRepoImp> termRepoProvider;

    /**
     * The factory stores no SavedStateHandle itself, only its provider, so each view model
     * receives whatever that provider returns when get() runs.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    public FirebaseViewModel_Factory(Provider<Application> applicationProvider,
                                     Provider<AppVersionFireData> appVersionFireDataProvider,
                                     Provider<ConfigAttributeFireData> configAttributeFireDataProvider,
                                     Provider<TodayBannerFireData> todayBannerFireDataProvider,
                                     Provider<TermsRepoImp> termRepoProvider,
                                     Provider<SavedStateHandle> savedStateHandleProvider) {
        this.applicationProvider = applicationProvider;
        this.appVersionFireDataProvider = appVersionFireDataProvider;
        this.configAttributeFireDataProvider = configAttributeFireDataProvider;
        this.todayBannerFireDataProvider = todayBannerFireDataProvider;
        this.termRepoProvider = termRepoProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public FirebaseViewModel get() {
        // Each call invokes all six providers once, in constructor order, and builds a fresh
        // FirebaseViewModel; whether a dependency is shared or new depends on its provider.
        return newInstance(applicationProvider.get(), appVersionFireDataProvider.get(), configAttributeFireDataProvider.get(), todayBannerFireDataProvider.get(), termRepoProvider.get(), savedStateHandleProvider.get());
    }

    public static FirebaseViewModel_Factory create(Provider<Application> applicationProvider,
                                                   Provider<AppVersionFireData> appVersionFireDataProvider,
                                                   Provider<ConfigAttributeFireData> configAttributeFireDataProvider,
                                                   Provider<TodayBannerFireData> todayBannerFireDataProvider,
                                                   Provider<TermsRepoImp> termRepoProvider,
                                                   Provider<SavedStateHandle> savedStateHandleProvider) {
        return new FirebaseViewModel_Factory(applicationProvider, appVersionFireDataProvider, configAttributeFireDataProvider, todayBannerFireDataProvider, termRepoProvider, savedStateHandleProvider);
    }

    public static FirebaseViewModel newInstance(Application application,
                                                AppVersionFireData appVersionFireData,
                                                ConfigAttributeFireData configAttributeFireData,
                                                TodayBannerFireData todayBannerFireData,
                                                TermsRepoImp termRepo,
                                                SavedStateHandle savedStateHandle) {
        // The arguments go straight to the FirebaseViewModel constructor in the order received,
        // with no checks here.
        return new FirebaseViewModel(application, appVersionFireData, configAttributeFireData, todayBannerFireData, termRepo, savedStateHandle);
    }
}

package gov.dorlelor.doitt.ThreeOneOne.services.firebase;

import Q5.d_2;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import terms.ComplaintLookupRepo;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.AppVersionFireData;
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.ConfigAttributeFireData;
import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData;

import j8.a_2;

/**
 * Builds a FirebaseViewModel from six providers, pulling a fresh value from each on every get()
 * call.
 */
public final class FirebaseViewModel_Factory implements d_2 {
    /**
     * Each provider is stored unresolved, so nothing is fetched until get() runs.
     */
    private final a_2<Application> applicationProvider;

    private final a_2<AppVersionFireData> appVersionFireDataProvider;

    private final a_2<ConfigAttributeFireData> configAttributeFireDataProvider;

    private final a_2<TodayBannerFireData> todayBannerFireDataProvider;

    private final a_2<ComplaintLookupRepo> termRepoProvider;

    private final a_2<SavedStateHandle> savedStateHandleProvider;

    /**
     * Arguments must keep this order, because get() and newInstance pass them through by position.
     */
    public FirebaseViewModel_Factory(a_2<Application> applicationProvider,
                                     a_2<AppVersionFireData> appVersionFireDataProvider,
                                     a_2<ConfigAttributeFireData> configAttributeFireDataProvider,
                                     a_2<TodayBannerFireData> todayBannerFireDataProvider,
                                     a_2<ComplaintLookupRepo> termRepoProvider,
                                     a_2<SavedStateHandle> savedStateHandleProvider) {
        this.applicationProvider = applicationProvider;
        this.appVersionFireDataProvider = appVersionFireDataProvider;
        this.configAttributeFireDataProvider = configAttributeFireDataProvider;
        this.todayBannerFireDataProvider = todayBannerFireDataProvider;
        this.termRepoProvider = termRepoProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public FirebaseViewModel get() {
        return newInstance(applicationProvider.get(), appVersionFireDataProvider.get(), configAttributeFireDataProvider.get(), todayBannerFireDataProvider.get(), termRepoProvider.get(), savedStateHandleProvider.get());
    }

    /**
     * Static entry point matching the constructor; it always returns a new factory, never a cached
     * one.
     */
    public static FirebaseViewModel_Factory create(a_2<Application> applicationProvider,
                                                   a_2<AppVersionFireData> appVersionFireDataProvider,
                                                   a_2<ConfigAttributeFireData> configAttributeFireDataProvider,
                                                   a_2<TodayBannerFireData> todayBannerFireDataProvider,
                                                   a_2<ComplaintLookupRepo> termRepoProvider,
                                                   a_2<SavedStateHandle> savedStateHandleProvider) {
        return new FirebaseViewModel_Factory(applicationProvider, appVersionFireDataProvider, configAttributeFireDataProvider, todayBannerFireDataProvider, termRepoProvider, savedStateHandleProvider);
    }

    /**
     * Builds the view model straight from ready values, without going through the providers.
     */
    public static FirebaseViewModel newInstance(Application application,
                                                AppVersionFireData appVersionFireData,
                                                ConfigAttributeFireData configAttributeFireData,
                                                TodayBannerFireData todayBannerFireData,
                                                ComplaintLookupRepo termRepo,
                                                SavedStateHandle savedStateHandle) {
        return new FirebaseViewModel(application, appVersionFireData, configAttributeFireData, todayBannerFireData, termRepo, savedStateHandle);
    }
}

/*
 * Builds the view models for one Hilt view-model scope from a fixed table of numbered providers.
 * Each of the 42 SwitchingProvider fields carries an index. getHiltViewModelMap files those fields
 * under view model class names, and SwitchingProvider.get turns an index into a newly constructed
 * view model. Control runs from the factory's map lookup to get, which draws shared values from
 * singletonComponent and the savedStateHandle held by AppComponent. Three things must agree for
 * every view model: the field's index, the branch in get and the class name key in the map. get
 * itself checks only that a branch exists for the index.
 */
package app.di

import androidx.lifecycle.SavedStateHandle

import app.melneza.MelneZaFetcher

import app.melneza.MelneZaViewModel

import app.compose.lambdas.LostPropertyTaxiFormViewModel

import app.driverinfo.DriverInfoState

import app.faq.FaqRepository

import app.faq.FaqViewModel

import app.forms.abandonedvehicle.AbandonedVehicleNoPlatesViewModel

import app.forms.driveway.BlockedDrivewayViewModel

import app.norribex.form.NorriBexViewModel

import app.zendavex.form.ZendaVexViewModel

import app.zendavex.form.PlacardParkingViewModel

import app.zenredex.form.ZenreDexFormViewModel

import app.lookup.RequestLookupRepo

import app.lookup.RequestLookupViewModel

import app.myrequests.list.AttachmentCacheCleaner

import app.nyc311.dirtysidewalk.DirtySidewalkViewModel

import app.notifications.NotificationsViewModel

import app.parking.screens.ParkingMeterViewModel

import app.privacy.DataPolicyViewModel

import app.profile.UserProfileViewModel

import app.requestdetails.RequestDetailsViewModel

import app.screens.abandonedvehicle.AbandonedVehicleViewModel

import app.sidewalk.form.BrokenSidewalkViewModel

import app.lanmetec.LanmeTecViewModel

import app.dorlatia.DorlaTiaViewModel

import app.terms.TermsRepoImp

import app.terms.TermsViewModel

import app.ui.heatwater.HeatAndHotWaterViewModel

import app.ui.today.TodayRepository

import app.ui.today.TodayViewModel

import app.ui.panhandling.PanhandlingViewModel

import app.ui.sections.ParkRequestViewModel

import app.ui2.MenuViewModel

import app.emergency.HomelessAssistanceFormViewModel

import appcontext.Delegates

import checks.Checks

import homeless.encampment.HomelessEncampmentViewModel

import holidays.ui.HolidaysFetcher

import holidays.ui.HolidaysViewModel

import menu.LinksViewModel

import menurepo.MenuRepo

import callarel.CallaRelFormViewModel

import form.description.DescriptionViewModel

import gov.dorlelor.doitt.ThreeOneOne.screens.forms.base.address.MapViewModel

import gov.dorlelor.doitt.ThreeOneOne.screens.myrequests.list.RequestListViewModel

import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestConfirmationRepoImp;

import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestConfirmationViewModel;

import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestMenuRepoImp;

import gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests.RequestMenuViewModel;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseManager;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.FirebaseViewModel;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.AppVersionFireData;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.SeasonalFireData;

import gov.dorlelor.doitt.ThreeOneOne.services.firebase.handlers.TodayBannerFireData;

import java.util.Collections

import firehydrant.FireHydrantViewModel

import rodent.RodentConditionViewModel

import noise.form.NoiseFormViewModel

import http.HttpClientFactory

import requestdetailsrepo.RequestDetailsRepo

import notificationrepo.NotificationRepo

import privacypolicy.PrivacyPolicyRepo

import profilerepo.ProfileRepo

import miscform.MiscFormViewModel

import dagger.internal.Provider as InstanceProvider

import androidx.lifecycle.ViewModel

import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import app.di.InjectingApplication as AppContext
import network.client.NetworkRequester

/**
 * Acts both as the view-model-scoped component and as the entry point through which
 * HiltViewModelFactory obtains view model providers. Kotlin assigns the constructor properties
 * before the field initializers below run. So singletonComponent and savedStateHandle already hold
 * their values when each SwitchingProvider receives this. Every provider created here reads
 * savedStateHandle from this instance, so view models built through one AppComponent receive the
 * same SavedStateHandle.
 */
class AppComponent(
    @JvmField val singletonComponent: SingletonComponent,
    retainedComponent: ViewModelSubcomponent,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The third argument is the index that SwitchingProvider.get dispatches on. Each index from 0
     * to 41 must be used by exactly one field and must match its branch in get. For example, index
     * 4 builds MelneZaViewModel, so melneZaProvider must pass 4. Two fields sharing an index
     * would build the same view model, and an index with no branch ends in the AssertionError.
     */
    @JvmField val abandonedVehicleNoPlatesProvider = SwitchingProvider<Any>(singletonComponent, this, 0)
    /**
     * Index 1 builds AbandonedVehicleViewModel with the same four arguments as index 0. The two
     * branches differ only in the class they construct, so exchanging the indexes of these two
     * fields would silently swap which view model each map key yields.
     */
    @JvmField val abandonedVehicleProvider = SwitchingProvider<Any>(singletonComponent, this, 1)
    @JvmField val blockedDrivewayProvider = SwitchingProvider<Any>(singletonComponent, this, 2)
    @JvmField val brokenSidewalkProvider = SwitchingProvider<Any>(singletonComponent, this, 3)
    @JvmField val melneZaProvider = SwitchingProvider<Any>(singletonComponent, this, 4)
    @JvmField val linksProvider = SwitchingProvider<Any>(singletonComponent, this, 5)
    @JvmField val callaRelFormProvider = SwitchingProvider<Any>(singletonComponent, this, 6)
    @JvmField val dataPolicyProvider = SwitchingProvider<Any>(singletonComponent, this, 7)
    @JvmField val dirtySidewalkProvider = SwitchingProvider<Any>(singletonComponent, this, 8)
    @JvmField val faqProvider = SwitchingProvider<Any>(singletonComponent, this, 9)
    @JvmField val fireHydrantProvider = SwitchingProvider<Any>(singletonComponent, this, 10)
    /**
     * Index 11 is the branch with the most set-up work. It creates two FirebaseManager instances,
     * reads configProvider and userProvider, and builds a TermsRepoImp before constructing
     * FirebaseViewModel.
     */
    @JvmField val firebaseProvider = SwitchingProvider<Any>(singletonComponent, this, 11)
    @JvmField val norriBexProvider = SwitchingProvider<Any>(singletonComponent, this, 12)
    @JvmField val heatAndHotWaterProvider = SwitchingProvider<Any>(singletonComponent, this, 13)
    @JvmField val holidaysProvider = SwitchingProvider<Any>(singletonComponent, this, 14)
    @JvmField val homelessAssistanceFormProvider = SwitchingProvider<Any>(singletonComponent, this, 15)
    @JvmField val homelessEncampmentProvider = SwitchingProvider<Any>(singletonComponent, this, 16)
    @JvmField val zenreDexFormProvider = SwitchingProvider<Any>(singletonComponent, this, 17)
    @JvmField val zendaVexProvider = SwitchingProvider<Any>(singletonComponent, this, 18)
    @JvmField val lostPropertyTaxiFormProvider = SwitchingProvider<Any>(singletonComponent, this, 19)
    @JvmField val mapProvider = SwitchingProvider<Any>(singletonComponent, this, 20)
    @JvmField val menuProvider = SwitchingProvider<Any>(singletonComponent, this, 21)
    @JvmField val descriptionProvider = SwitchingProvider<Any>(singletonComponent, this, 22)
    @JvmField val noiseFormProvider = SwitchingProvider<Any>(singletonComponent, this, 23)
    /**
     * Index 24 selects the branch whose view model is built with jobProvider's value where the
     * others take a SavedStateHandle.
     */
    @JvmField val notificationsProvider = SwitchingProvider<Any>(singletonComponent, this, 24)
    @JvmField val panhandlingProvider = SwitchingProvider<Any>(singletonComponent, this, 25)
    @JvmField val parkRequestProvider = SwitchingProvider<Any>(singletonComponent, this, 26)
    @JvmField val parkingMeterProvider = SwitchingProvider<Any>(singletonComponent, this, 27)
    @JvmField val placardParkingProvider = SwitchingProvider<Any>(singletonComponent, this, 28)
    @JvmField val requestConfirmationProvider = SwitchingProvider<Any>(singletonComponent, this, 29)
    @JvmField val requestDetailsProvider = SwitchingProvider<Any>(singletonComponent, this, 30)
    @JvmField val requestListProvider = SwitchingProvider<Any>(singletonComponent, this, 31)
    @JvmField val requestLookupProvider = SwitchingProvider<Any>(singletonComponent, this, 32)
    @JvmField val requestMenuProvider = SwitchingProvider<Any>(singletonComponent, this, 33)
    @JvmField val rodentConditionProvider = SwitchingProvider<Any>(singletonComponent, this, 34)
    @JvmField val lanmeTecProvider = SwitchingProvider<Any>(singletonComponent, this, 35)
    @JvmField val miscFormProvider = SwitchingProvider<Any>(singletonComponent, this, 36)
    @JvmField val dorlaTiaProvider = SwitchingProvider<Any>(singletonComponent, this, 37)
    /**
     * Index 38 builds DriverInfoState, a class whose name does not end in ViewModel. The put that
     * registers this field uses that same class name, so renaming the class on only one side
     * breaks the lookup.
     */
    @JvmField val driverInfoProvider = SwitchingProvider<Any>(singletonComponent, this, 38)
    @JvmField val termsProvider = SwitchingProvider<Any>(singletonComponent, this, 39)
    @JvmField val todayProvider = SwitchingProvider<Any>(singletonComponent, this, 40)
    /**
     * 41 is the highest index that has a branch. Adding a view model takes three matching changes:
     * the next free index here, a branch with that number in SwitchingProvider.get ahead of else,
     * and a put keyed by its class name in getHiltViewModelMap. Without the branch, get throws
     * AssertionError the first time that view model is requested.
     */
    @JvmField val userProfileProvider = SwitchingProvider<Any>(singletonComponent, this, 41)

    /**
     * The cast is unchecked because the map holds SwitchingProvider<Any> values under String keys,
     * while the interface promises Class keys and Provider<ViewModel> values. Because of erasure,
     * the cast itself never fails here. A value of the wrong type would only show up as a
     * ClassCastException where a caller uses it. Each call builds a new LinkedHashMap and a new
     * wrapper around it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
        // Entries are inserted in a fixed order, and LinkedHashMap keeps that insertion order, so
        // the map is iterated in the order written here.
        val providers = LinkedHashMap<String, Any>()
        // Each key is the name of the view model's class, which Hilt's LazyClassKeyMap looks the
        // view model up by (ActivitySubcomponent lists the same keys). A key that is repeated makes the later put
        // overwrite the earlier one, so one provider silently disappears.
        providers.put(AbandonedVehicleNoPlatesViewModel::class.java.name, abandonedVehicleNoPlatesProvider)
        providers.put(AbandonedVehicleViewModel::class.java.name, abandonedVehicleProvider)
        providers.put(BlockedDrivewayViewModel::class.java.name, blockedDrivewayProvider)
        providers.put(BrokenSidewalkViewModel::class.java.name, brokenSidewalkProvider)
        // A request for MelneZaViewModel finds melneZaProvider under this key. That provider's
        // index 4 then selects the branch that builds the view model. The map never sees the index
        // itself.
        providers.put(MelneZaViewModel::class.java.name, melneZaProvider)
        providers.put(LinksViewModel::class.java.name, linksProvider)
        providers.put(CallaRelFormViewModel::class.java.name, callaRelFormProvider)
        providers.put(DataPolicyViewModel::class.java.name, dataPolicyProvider)
        providers.put(DirtySidewalkViewModel::class.java.name, dirtySidewalkProvider)
        providers.put(FaqViewModel::class.java.name, faqProvider)
        providers.put(FireHydrantViewModel::class.java.name, fireHydrantProvider)
        // FirebaseViewModel here and RequestMenuViewModel (index 33) are both built from an
        // AppVersionFireData, a configProvider value and a TodayBannerFireData. Each branch
        // creates its own handler objects.
        providers.put(FirebaseViewModel::class.java.name, firebaseProvider)
        providers.put(NorriBexViewModel::class.java.name, norriBexProvider)
        providers.put(HeatAndHotWaterViewModel::class.java.name, heatAndHotWaterProvider)
        providers.put(HolidaysViewModel::class.java.name, holidaysProvider)
        providers.put(HomelessAssistanceFormViewModel::class.java.name, homelessAssistanceFormProvider)
        providers.put(HomelessEncampmentViewModel::class.java.name, homelessEncampmentProvider)
        providers.put(ZenreDexFormViewModel::class.java.name, zenreDexFormProvider)
        providers.put(ZendaVexViewModel::class.java.name, zendaVexProvider)
        providers.put(LostPropertyTaxiFormViewModel::class.java.name, lostPropertyTaxiFormProvider)
        // MapViewModel's branch, index 20, takes repositoryProvider's value but no form value,
        // unlike the form view models registered around it.
        providers.put(MapViewModel::class.java.name, mapProvider)
        providers.put(MenuViewModel::class.java.name, menuProvider)
        providers.put(DescriptionViewModel::class.java.name, descriptionProvider)
        providers.put(NoiseFormViewModel::class.java.name, noiseFormProvider)
        providers.put(NotificationsViewModel::class.java.name, notificationsProvider)
        providers.put(PanhandlingViewModel::class.java.name, panhandlingProvider)
        providers.put(ParkRequestViewModel::class.java.name, parkRequestProvider)
        providers.put(ParkingMeterViewModel::class.java.name, parkingMeterProvider)
        providers.put(PlacardParkingViewModel::class.java.name, placardParkingProvider)
        providers.put(RequestConfirmationViewModel::class.java.name, requestConfirmationProvider)
        providers.put(RequestDetailsViewModel::class.java.name, requestDetailsProvider)
        providers.put(RequestListViewModel::class.java.name, requestListProvider)
        providers.put(RequestLookupViewModel::class.java.name, requestLookupProvider)
        providers.put(RequestMenuViewModel::class.java.name, requestMenuProvider)
        providers.put(RodentConditionViewModel::class.java.name, rodentConditionProvider)
        providers.put(LanmeTecViewModel::class.java.name, lanmeTecProvider)
        providers.put(MiscFormViewModel::class.java.name, miscFormProvider)
        providers.put(DorlaTiaViewModel::class.java.name, dorlaTiaProvider)
        // DriverInfoState is registered like the view models. Its provider, index 38, passes the
        // same form, repository and handle arguments as the form branches.
        providers.put(DriverInfoState::class.java.name, driverInfoProvider)
        providers.put(TermsViewModel::class.java.name, termsProvider)
        providers.put(TodayViewModel::class.java.name, todayProvider)
        // This is the last of the 42 puts, one for each provider field declared above. A field
        // with no put can never be reached through the map. Two puts with the same key leave only
        // the later provider.
        providers.put(UserProfileViewModel::class.java.name, userProfileProvider)
        // The 42 puts above always run, so providers is never empty and the unmodifiable wrapper
        // is the branch taken. Collections.unmodifiableMap returns a read-only view of providers,
        // so callers cannot add or replace entries through the result.
        val result: Map<String, Any> =
            if (providers.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(providers)
        // LazyClassKeyMap.of exposes the name-keyed map as a map keyed by Class, and it matches a
        // requested class through its name. For example, asking for FaqViewModel::class.java
        // resolves via FaqViewModel's name to faqProvider.
        return LazyClassKeyMap.of(result) as Map<Class<*>, javax.inject.Provider<ViewModel>>
    }

    /**
     * Returns an empty map on every call. None of the view models in getHiltViewModelMap is
     * registered for assisted creation, so every one of them is reached only through the plain
     * map.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> {
        return Collections.emptyMap()
    }

    /**
     * Creates the view model selected by [providerIndex].
     *
     * @param <T> The type of the created view model.
    </T> */
    class SwitchingProvider<T>(
        @JvmField val singletonComponent: SingletonComponent,
        @JvmField val appComponent: AppComponent,
        @JvmField val providerIndex: Int,
    ) : InstanceProvider<T> {

        /**
         * get does no caching. Each call runs the selected branch again and returns a new view
         * model, together with any collaborators that branch constructs. The result is cast to T
         * without a check. Every field in AppComponent uses T = Any, so the cast cannot fail
         * there.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // providerIndex is fixed at construction, so every call on one provider takes the same
            // branch. An index outside 0 to 41 falls to else, which throws AssertionError with the
            // index as its message. For example, index 42 produces an AssertionError whose message
            // is 42.
            return when (providerIndex) {
                // Branches read dependencies through both singletonComponent and
                // appComponent.singletonComponent. For providers that AppComponent creates, these
                // are the same object, because AppComponent passes its own singletonComponent
                // along with itself.
                0 -> {
                    // Every branch starts this way. applicationContext from the singleton module
                    // is cast to InjectingApplication, imported as AppContext, and passed to
                    // Delegates.provideApplication. If the context is not that class, the cast
                    // throws ClassCastException before any view model is built.
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    // Form view models take their arguments in this order: application, form
                    // value, repository value, then the SavedStateHandle. Branches 15, 16 and 25
                    // insert cacheProvider's value before the handle, and branches 19 and 27
                    // insert storeProvider's value there.
                    AbandonedVehicleNoPlatesViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                // This is the same construction as branch 0 with a different class. Keeping each
                // class in exactly one branch keeps the object that is built in step with the map
                // key that asked for it.
                1 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    AbandonedVehicleViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                // Traced example: a request for BlockedDrivewayViewModel finds
                // blockedDrivewayProvider under that class name. The provider's index 2 lands
                // here, and this branch returns a new BlockedDrivewayViewModel holding this
                // scope's handle.
                2 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    BlockedDrivewayViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                // BrokenSidewalkViewModel follows the same four-argument pattern as the form view
                // models in branches 0 to 2.
                3 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    BrokenSidewalkViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                4 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    // The context is read a second time and checked separately from the
                    // application. It is passed to collaborators built fresh for this view model,
                    // such as MelneZaFetcher with a new HttpClientFactory. Those collaborators
                    // are not singletons and live only as long as the view model that holds them.
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    MelneZaViewModel(
                        application,
                        MelneZaFetcher(
                            context,
                            HttpClientFactory()
                        ),
                        appComponent.savedStateHandle
                    ) as T
                }
                // LinksViewModel needs no form, repository or collaborator, only the application
                // and the handle. This branch therefore reads nothing from singletonComponent
                // beyond the context.
                5 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    LinksViewModel(
                        application,
                        appComponent.savedStateHandle
                    ) as T
                }
                6 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    CallaRelFormViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                // A new PrivacyPolicyRepo is constructed for each DataPolicyViewModel from the
                // value userProvider returns. The view model receives the repository, not the
                // userProvider value directly.
                7 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    DataPolicyViewModel(
                        application,
                        PrivacyPolicyRepo(appComponent.singletonComponent.userProvider.get()),
                        appComponent.savedStateHandle
                    ) as T
                }
                8 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    DirtySidewalkViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                // Like branch 4, this branch casts applicationContext a second time, directly.
                // FaqRepository receives that context and a new HttpClientFactory, so each
                // FaqViewModel holds its own factory instance.
                9 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    FaqViewModel(
                        application,
                        FaqRepository(context, HttpClientFactory()),
                        appComponent.savedStateHandle
                    ) as T
                }
                10 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    FireHydrantViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                11 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    // AppVersionFireData and TodayBannerFireData each wrap a separate new
                    // FirebaseManager, so one call to get in this branch creates two
                    // FirebaseManager objects.
                    val appVersionData = AppVersionFireData(FirebaseManager())
                    val configData = singletonComponent.configProvider.get()
                    val todayBannerData = TodayBannerFireData(FirebaseManager())
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    // TermsRepoImp is built with the same three kinds of argument that branch 39
                    // uses for TermsViewModel. Each branch makes its own instance, so this code
                    // never gives FirebaseViewModel and TermsViewModel the same repository object.
                    FirebaseViewModel(
                        application,
                        appVersionData,
                        configData,
                        todayBannerData,
                        TermsRepoImp(
                            context,
                            HttpClientFactory(), appComponent.singletonComponent.userProvider.get()
                        ),
                        appComponent.savedStateHandle
                    ) as T
                }
                12 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    NorriBexViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                13 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    HeatAndHotWaterViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                // HolidaysFetcher, like MelneZaFetcher in branch 4, receives the directly cast
                // context and a new HttpClientFactory.
                14 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    HolidaysViewModel(
                        application,
                        HolidaysFetcher(
                            context,
                            HttpClientFactory()
                        ),
                        appComponent.savedStateHandle
                    ) as T
                }
                // Branches 15, 16 and 25 pass cacheProvider's value as a fourth argument, placed
                // between the repository value and the handle.
                15 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    HomelessAssistanceFormViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        singletonComponent.cacheProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                16 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    HomelessEncampmentViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        singletonComponent.cacheProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                17 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    ZenreDexFormViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                18 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    ZendaVexViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                // LostPropertyTaxiFormViewModel and ParkingMeterViewModel (branch 27) are the two
                // view models that take storeProvider's value. It comes just before the handle.
                19 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    LostPropertyTaxiFormViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        singletonComponent.storeProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                // MapViewModel takes the repository value but no form value, so its argument list
                // is one shorter than those of the form branches.
                20 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    MapViewModel(
                        application,
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                // MenuRepo receives the directly cast context and userProvider's value. A new
                // MenuRepo is built each time a MenuViewModel is created.
                21 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    MenuViewModel(
                        application,
                        MenuRepo(
                            context,
                            appComponent.singletonComponent.userProvider.get()
                        ),
                        appComponent.savedStateHandle
                    ) as T
                }
                22 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    DescriptionViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                23 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    NoiseFormViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                24 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    // NotificationsViewModel is the only view model in get built without
                    // appComponent.savedStateHandle. Its last argument is jobProvider's value
                    // instead, and its NotificationRepo is built from the context and
                    // userProvider's value.
                    NotificationsViewModel(
                        application,
                        NotificationRepo(
                            context,
                            appComponent.singletonComponent.userProvider.get()
                        ),
                        singletonComponent.jobProvider.get()
                    ) as T
                }
                25 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    PanhandlingViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        singletonComponent.cacheProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                // ParkRequestViewModel uses the plain form pattern, with no cache or store value,
                // even though it sits between two branches that add one.
                26 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    ParkRequestViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                27 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    ParkingMeterViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        singletonComponent.storeProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                28 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    PlacardParkingViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                29 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    // RequestConfirmationRepoImp is built from settingsProvider's value alone. The
                    // collaborators built in branches 30 to 33 each also take the context.
                    RequestConfirmationViewModel(
                        application,
                        RequestConfirmationRepoImp(appComponent.singletonComponent.settingsProvider.get()),
                        appComponent.savedStateHandle
                    ) as T
                }
                30 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    // RequestDetailsRepo receives the context and settingsProvider's value. Each
                    // RequestDetailsViewModel gets its own repository instance.
                    RequestDetailsViewModel(
                        application,
                        RequestDetailsRepo(
                            context,
                            appComponent.singletonComponent.settingsProvider.get()
                        ),
                        appComponent.savedStateHandle
                    ) as T
                }
                31 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    // AttachmentCacheCleaner takes the context, settingsProvider's value and
                    // userProvider's value, in that order. RequestLookupRepo in branch 32 takes
                    // the same three arguments in the same order.
                    RequestListViewModel(
                        application,
                        AttachmentCacheCleaner(
                            context,
                            appComponent.singletonComponent.settingsProvider.get(),
                            appComponent.singletonComponent.userProvider.get()
                        ),
                        appComponent.savedStateHandle
                    ) as T
                }
                32 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    RequestLookupViewModel(
                        application,
                        RequestLookupRepo(
                            context,
                            appComponent.singletonComponent.settingsProvider.get(),
                            appComponent.singletonComponent.userProvider.get()
                        ),
                        appComponent.savedStateHandle
                    ) as T
                }
                33 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    // RequestMenuRepoImp gets a new NetworkRequester along with the context and
                    // userProvider's value. The view model also receives the same kinds of
                    // Firebase handlers and config value that branch 11 passes to
                    // FirebaseViewModel. Each handler again wraps its own new FirebaseManager, so
                    // one get call creates two.
                    RequestMenuViewModel(
                        application,
                        RequestMenuRepoImp(
                            context,
                            NetworkRequester(),
                            appComponent.singletonComponent.userProvider.get()
                        ),
                        AppVersionFireData(FirebaseManager()),
                        singletonComponent.configProvider.get(),
                        TodayBannerFireData(FirebaseManager()),
                        appComponent.savedStateHandle
                    ) as T
                }
                34 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    // RodentConditionViewModel, like the branches 35 to 38 that follow it, uses
                    // the plain form pattern of application, form value, repository value and
                    // handle.
                    RodentConditionViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                35 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    LanmeTecViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                36 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    MiscFormViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                37 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    DorlaTiaViewModel(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                38 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    // DriverInfoState is constructed with exactly the arguments a form view model
                    // receives. The map finds it under its own class name.
                    DriverInfoState(
                        application,
                        singletonComponent.formProvider.get(),
                        singletonComponent.repositoryProvider.get(),
                        appComponent.savedStateHandle
                    ) as T
                }
                39 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    // This TermsRepoImp is separate from the one branch 11 builds for
                    // FirebaseViewModel. Both take the context, a new HttpClientFactory and
                    // userProvider's value.
                    TermsViewModel(
                        application,
                        TermsRepoImp(
                            context,
                            HttpClientFactory(), appComponent.singletonComponent.userProvider.get()
                        ),
                        appComponent.savedStateHandle
                    ) as T
                }
                40 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    // TodayViewModel receives userProvider's value twice, once inside
                    // TodayRepository and once as its own third argument. get calls
                    // userProvider.get separately for each, so whether they are one object depends
                    // on userProvider. TodayRepository also gets a new NetworkRequester, and
                    // SeasonalFireData wraps a new FirebaseManager.
                    TodayViewModel(
                        application,
                        TodayRepository(
                            context,
                            NetworkRequester(),
                            appComponent.singletonComponent.settingsProvider
                                .get(),
                            appComponent.singletonComponent.userProvider.get()
                        ),
                        singletonComponent.userProvider.get(),
                        SeasonalFireData(FirebaseManager()),
                        appComponent.savedStateHandle
                    ) as T
                }
                41 -> {
                    val application = Delegates.provideApplication(singletonComponent.module.applicationContext as AppContext)
                    Checks.checkProvided(application)
                    val context = appComponent.singletonComponent.module.applicationContext as AppContext
                    Checks.checkProvided(context)
                    // userProvider's value is read into a local first, so that the apply block
                    // below can assign it to ProfileRepo's preferenceManager property.
                    val preferenceManager = appComponent.singletonComponent.userProvider.get()
                    // ProfileRepo is created with its no-argument constructor. apply assigns
                    // preferenceManager before the repository is passed on, so the
                    // UserProfileViewModel constructor already receives it with that property set.
                    UserProfileViewModel(
                        application,
                        ProfileRepo().apply { this.preferenceManager = preferenceManager },
                        appComponent.savedStateHandle
                    ) as T
                }
                else -> throw AssertionError(
                    providerIndex
                )
            }
        }
    }

    /**
     * Holds a single constant whose value, 0, equals the index carried by
     * abandonedVehicleNoPlatesProvider and selects the first branch of SwitchingProvider.get.
     */
    object Defaults {
        const val DEFAULT_INDEX = 0
    }
}

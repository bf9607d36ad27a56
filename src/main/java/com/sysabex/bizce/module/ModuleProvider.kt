/*
 * Sets up the app's Koin dependency graph. ModuleProvider exposes one Module per area: system,
 * logger, preferences, analytics, network, Adjust and view models. It also holds the string
 * qualifiers that tell apart definitions of the same type. The larger modules hand their bodies to
 * Module extension functions, which register singles built from provider objects and definition
 * functions. The network module registers URL and Retrofit definitions under named qualifiers and
 * an OkHttp client built from the other network singles plus the app and SystemData. It then
 * registers the definitions named for data sources and repositories.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.core.system.SystemData
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.prefs.PrefHelper
import com.sysabex.bizce.data.prefs.PrefHelperHawkImpl
import com.sysabex.bizce.ui.main.MainActivityDeepLinkViewModel
import com.sysabex.bizce.util.adjust.AdjustSender
import com.sysabex.bizce.util.adjust.AdjustSenderImpl
import com.sysabex.bizce.util.analytics.AnalyticsSender
import com.sysabex.bizce.util.analytics.AnalyticsSenderImpl
import com.sysabex.bizce.util.logger.TLogger
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each val is a separate Module, built when this object is first accessed. Its definitions resolve
 * only once it is loaded into Koin together with the modules its get() calls depend on; for
 * example, networkModule needs the system module for SystemData.
 */
object ModuleProvider {
    /**
     * Singles here are built on first request; a later definition of the same type and qualifier
     * overrides an earlier one.
     */
    val systemModule = module(createdAtStart = false) { systemModuleDefinition() }

    val loggerModule = module(createdAtStart = false) {
        single<TLogger> { TLoggerImpl() }
    }

    /**
     * These compile-time strings are passed to named(). A lookup must use the same string, because
     * a named definition is not found by an unqualified get(), and an unqualified one is not found
     * by a named lookup.
     */
    const val BASE_PROD_URL_QUALIFIER = "qualifier.prod.base.url"
    const val BASE_PRP_URL_QUALIFIER = "qualifier.prp.base.url"
    const val BASESTB_URL_QUALIFIER = "qualifier.stb.base.url"
    const val BASE_OMCC_URL_QUALIFIER = "qualifier.base.omcc.url"
    const val BASE_URL_QUALIFIER = "qualifier.base.url"
    const val CONTROLJSON_PROD_URL_QUALIFIER = "qualifier.prod.controljson.url"
    const val CONTROLJSON_PRP_URL_QUALIFIER = "qualifier.prp.controljson.url"
    const val CONTROLJSON_STB_URL_QUALIFIER = "qualifier.stb.controljson.url"
    const val CONTROLJSON_URL_QUALIFIER = "qualifier.controljson.url"
    const val OMCC_RETROFIT_QUALIFIER = "qualifier.omcc.retrofit"
    const val OMCC_SERVICE_QUALIFIER = "qualifier.omcc.service"

    val prefModule = module(createdAtStart = false) { prefModuleDefinition() }

    val analyticsModule = module {
        // androidContext() only works if an Android context was supplied when Koin was started;
        // otherwise resolving this single throws.
        single { AnalyticsModuleProvider.provideFirebaseAnalytics(androidContext()) }
        single { AnalyticsModuleProvider.providesObsalioSender(get()) }
        // Each get() is resolved by the matching constructor parameter type, so that type needs
        // exactly one unqualified definition among the loaded modules.
        single<AnalyticsSender> { AnalyticsSenderImpl(get(), get()) }
    }

    val networkModule = module(createdAtStart = false) { networkModuleDefinition() }

    val adjustModule = module {
        single<AdjustSender> { AdjustSenderImpl() }
    }

    val viewModelModule = module(createdAtStart = false) { viewModelModuleDefinition() }
}

/**
 * SystemData ve CmsManager tekil örneklerini sağlayan Koin modülü.
 */
internal fun Module.systemModuleDefinition() {
    // SystemDataSingle() is invoked when the module block runs; the SystemData instance it defines
    // is created only on the first request.
    single<SystemData>(definition = SystemDataSingle())

    /**
     * Cms Manager
     */
    single<CmsManager>(definition = CmsManagerSingle())
}

/**
 * PrefHelper tekil örneğini sağlayan Koin modülü.
 */
internal fun Module.prefModuleDefinition() {
    single<PrefHelper> { PrefHelperHawkImpl(androidContext()) }
}

internal fun Module.networkModuleDefinition() {
    // Distinct qualifiers let definitions that may share a type live side by side, instead of the
    // later one overriding the earlier.
    single(named(ModuleProvider.CONTROLJSON_URL_QUALIFIER), definition = BaseControlJsonUrlProvider)
    single(named(ModuleProvider.BASE_URL_QUALIFIER), definition = BaseUrlDefinition)
    single(named(ModuleProvider.BASE_OMCC_URL_QUALIFIER), definition = OmccBaseUrlDefinition)

    single { ApiModuleProvider.provideObjectMapper() }
    single { ApiModuleProvider.provideCertificatePinner() }
    single { ApiModuleProvider.provideCookieJar() }
    single { ApiModuleProvider.provideOkHttpCache(androidContext()) }
    single { ApiModuleProvider.provideTimeOutInterceptor() }
    // The five plain get() calls are matched by parameter type, so the object mapper, pinner,
    // cookie jar, cache and interceptor types must each have a single unqualified definition.
    single {
        // The two casts throw a ClassCastException if the context is not a BizceApp; SystemData
        // comes from the system module.
        ApiModuleProvider.provideOkHttpClient(
            get(),
            get(),
            get(),
            get(),
            get(),
            androidContext() as BizceApp,
            get() as SystemData
        )
    }

    single(definition = JacksonConverterFactoryProvider)
    single(definition = BaseRetrofitProvider)
    // Qualified so that it stays separate from the unqualified Retrofit definition above.
    single(named(ModuleProvider.OMCC_RETROFIT_QUALIFIER), definition = OmccRetrofitProvider)

    single(definition = SecondBrandServiceProvider)
    single(named(ModuleProvider.OMCC_SERVICE_QUALIFIER), definition = OmccServiceProvider)

    // Registration order in this block does not affect resolution, because singles are built
    // lazily on first request; only a repeated type and qualifier changes which definition wins.
    single(definition = AppStartDataSourceProvider)
    single(definition = LoginDataSourceProvider)
    single(definition = DiscountListDataSourceProvider)
    single(definition = NotificationListRemoteDataSourceDefinition)
    single(definition = HomeRemoteDataSourceDefinition)
    single(definition = MainRemoteDataSourceDefinition)
    single(definition = ProfileRemoteDataSourceDefinition)
    single(definition = OnboardingRemoteDataSourceDefinition)
    single(definition = PermissionRemoteDataSourceDefinition)
    single(definition = ReportRemoteDataSourceDefinition)
    single(definition = SmileWinRemoteDataSourceDefinition)

    single(definition = AppStartRepositoryDefinition)
    single(definition = LoginRepositoryDefinition)
    single(definition = DiscountListRepositoryDefinition)
    single(definition = NotificationListRepositoryDefinition)
    single(definition = ProfileRepositoryDefinition)
    single(definition = HomeRepositoryDefinition)
    single(definition = MainRepositoryDefinition)
    single(definition = OnboardingRepositoryDefinition)
    single(definition = PermissionRepositoryDefinition)
    single(definition = ReportRepositoryDefinition)
    single(definition = SmileWinRepositoryDefinition)

    // The application context is the app instance itself
    single { androidContext() as BizceApp }
}

internal fun Module.viewModelModuleDefinition() {
    // Koin creates view models through the Android ViewModel store, so each owner gets its own
    // instance rather than a shared single.
    viewModel(definition = SplashViewModelDefinition())
    viewModel(definition = OnboardingViewModelDefinition())
    viewModel(definition = LoginViewModelDefinition())
    viewModel(definition = DiscountListViewModelDefinition())
    viewModel(definition = NotificationListViewModelDefinition())
    viewModel(definition = HomeViewModelDefinition())
    viewModel(definition = ExploredViewModelDefinition())
    viewModel(definition = CreateProfileViewModelDefinition())
    // The get() here is resolved by the constructor's parameter type from the modules loaded
    // alongside this one.
    viewModel { MainActivityDeepLinkViewModel(get()) }
    viewModel(definition = ProfileViewModelDefinition())
    viewModel(definition = SmileWinViewModelDefinition())
    viewModel(definition = PrivilegeDetailViewModelDefinition())
    viewModel(definition = PrivilegeListDetailViewModelDefinition())
    viewModel(definition = SettingsViewModelDefinition())
    viewModel(definition = PermissionViewModelDefinition())
    viewModel(definition = ReportViewModelDefinition())
    viewModel(definition = FlowerCameraViewModelDefinition())
}

package com.sysabex.bizce.module

import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.core.system.SystemData
import com.sysabex.bizce.data.prefs.PrefHelper
import com.sysabex.bizce.data.prefs.PrefHelperHawkImpl
import com.sysabex.bizce.data.repository.AppStartRepository
import com.sysabex.bizce.data.repository.DiscountListRepository
import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.data.repository.LoginRepository
import com.sysabex.bizce.data.repository.MainRepository
import com.sysabex.bizce.data.repository.NotificationListRepository
import com.sysabex.bizce.data.repository.OnboardingRepository
import com.sysabex.bizce.data.repository.PermissionRepository
import com.sysabex.bizce.data.repository.ProfileRepository
import com.sysabex.bizce.data.repository.ReportRepository
import com.sysabex.bizce.data.repository.SmileWinRepository
import com.sysabex.bizce.data.repository.data.source.AppStartDataSource
import com.sysabex.bizce.data.repository.data.source.DiscountListDataSource
import com.sysabex.bizce.data.repository.data.source.HomeDataSource
import com.sysabex.bizce.data.repository.data.source.LoginDataSource
import com.sysabex.bizce.data.repository.data.source.MainDataSource
import com.sysabex.bizce.data.repository.data.source.NotificationListDataSource
import com.sysabex.bizce.data.repository.data.source.OnboardingDataSource
import com.sysabex.bizce.data.repository.data.source.PermissionDataSource
import com.sysabex.bizce.data.repository.data.source.ProfileDataSource
import com.sysabex.bizce.data.repository.data.source.ReportDataSource
import com.sysabex.bizce.data.repository.data.source.SmileWinDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module

object ModuleProvider {

    /**
     * Koin creates each single lazily on first request, so the order of declarations here does not
     * matter.
     */
    val networkModule = module {
        // All three URLs are Strings, so an unqualified get() cannot choose between them; each
        // must be requested with its exact qualifier string.
        single(StringQualifier("qualifier.controljson.url")) { ApiModuleProvider.provideControlJsonUrl() }
        single(StringQualifier("qualifier.base.url")) { ApiModuleProvider.provideBaseUrl() }
        single(StringQualifier("qualifier.base.omcc.url")) { ApiModuleProvider.provideOmccBaseUrl() }

        single { ApiModuleProvider.provideObjectMapper() }
        single { ApiModuleProvider.provideCertificatePinner() }
        single { ApiModuleProvider.provideCookieJar() }
        single { ApiModuleProvider.provideOkHttpCache(androidContext()) }
        single { ApiModuleProvider.provideTimeOutInterceptor() }
        single {
            // The two casts throw a ClassCastException if the context is not a BizceApp. No
            // definition here supplies SystemData, so this resolution fails unless one is
            // registered elsewhere.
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

        single { ApiModuleProvider.provideJacksonConverterFactory(get()) }
        // Both Retrofit instances share the same client and converter and differ only in base URL;
        // this unqualified one uses the base URL.
        single { ApiModuleProvider.provideRetrofit(get(), get(), get(StringQualifier("qualifier.base.url"))) }
        single(StringQualifier("qualifier.omcc.retrofit")) {
            ApiModuleProvider.provideRetrofit(get(), get(), get(StringQualifier("qualifier.base.omcc.url")))
        }

        // The unqualified get() resolves the unqualified Retrofit, so this service always uses the
        // base URL. The OMCC service must name its qualifier explicitly.
        single { ApiModuleProvider.provideBizceService(get()) }
        single(StringQualifier("qualifier.omcc.service")) {
            ApiModuleProvider.provideOmccService(get(StringQualifier("qualifier.omcc.retrofit")))
        }

        // Unqualified get() calls never resolve the OMCC-qualified beans.
        single { AppStartDataSource(get()) }
        single { LoginDataSource(get()) }
        single { DiscountListDataSource(get()) }
        single { NotificationListDataSource(get()) }
        single { HomeDataSource(get()) }
        single { MainDataSource(get()) }
        single { ProfileDataSource(get()) }
        single { OnboardingDataSource(get()) }
        single { PermissionDataSource(get()) }
        single { ReportDataSource(get()) }
        single { SmileWinDataSource(get()) }

        single { AppStartRepository(get()) }
        single { LoginRepository(get()) }
        single { DiscountListRepository(get()) }
        single { NotificationListRepository(get()) }
        single { ProfileRepository(get()) }
        single { HomeRepository(get()) }
        single { MainRepository(get()) }
        single { OnboardingRepository(get()) }
        single { PermissionRepository(get()) }
        single { ReportRepository(get()) }
        single { SmileWinRepository(get()) }

        // The application context is the app instance itself
        single { androidContext() as BizceApp }
    }

    val prefModule = module {
        // Bound to the PrefHelper interface, so injection sites must ask for PrefHelper rather
        // than the Hawk implementation.
        single<PrefHelper> { PrefHelperHawkImpl(androidContext()) }
    }
}

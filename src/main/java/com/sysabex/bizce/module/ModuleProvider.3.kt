package com.sysabex.bizce.module

import com.sysabex.bizce.util.adjust.AdjustSender
import com.sysabex.bizce.util.adjust.AdjustSenderImpl
import com.sysabex.bizce.util.analytics.AnalyticsSender
import com.sysabex.bizce.util.analytics.AnalyticsSenderImpl
import com.sysabex.bizce.util.logger.TLogger
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object ModuleProvider {
    /**
     * Singles here are built on first request, and with override off a repeated definition of the
     * same type and qualifier is rejected.
     */
    val systemModule = module(override = false, createdAtStart = false) { systemModuleDefinition() }

    val loggerModule = module(override = false, createdAtStart = false) {
        single<TLogger> { TLoggerImpl() }
    }

    /**
     * Lookup keys for named(...); keep them distinct, since equal strings would select the same
     * definition.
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

    val prefModule = module(override = false, createdAtStart = false) { prefModuleDefinition() }

    /**
     * androidContext() requires the Android context to be set when Koin starts; both get() calls
     * resolve by type to the singles above.
     */
    val analyticsModule = module {
        single { AnalyticsModuleProvider.provideFirebaseAnalytics(androidContext()) }
        single { AnalyticsModuleProvider.providesObsalioSender(get()) }
        single<AnalyticsSender> { AnalyticsSenderImpl(get(), get()) }
    }

    val networkModule = module(override = false, createdAtStart = false) { networkModuleDefinition() }

    val adjustModule = module {
        single<AdjustSender> { AdjustSenderImpl() }
    }

    val viewModelModule = module(override = false, createdAtStart = false) { viewModelModuleDefinition() }

}

/*
 * Registers app-wide analytics objects with Hilt: the FirebaseAnalytics instance and an
 * ObsalioSender backed by ObsalioSenderImpl. Both are scoped to SingletonComponent, so every
 * injection site shares the same objects.
 */
package com.sysabex.bizce.module

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.util.obsalio.ObsalioSender
import com.sysabex.bizce.util.obsalio.ObsalioSenderImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object AnalyticsModuleProvider {

    /**
     * Uses the application context, so the shared instance does not hold on to an Activity.
     */
    @Singleton
    @Provides
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * One ObsalioSenderImpl is shared for the app's lifetime, built with the injected CmsManager.
     */
    @Singleton
    @Provides
    fun providesObsalioSender(cmsManager: CmsManager): ObsalioSender = ObsalioSenderImpl(cmsManager)
}

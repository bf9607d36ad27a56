package app.koin

import android.content.ComponentCallbacks

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

/**
 * Uses the component's own Koin when it is a KoinComponent, otherwise the global context's.
 */
fun ComponentCallbacks.getKoin(): Koin = if (this is KoinComponent) this.getKoin() else KoinPlatformTools.defaultContext().get()

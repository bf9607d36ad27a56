package app.koin

import android.content.ComponentCallbacks

import fa.a_2
import fa.c_2

/**
 * Uses the component's own instance when it is c_2, otherwise ga.a_2.a().d().
 */
fun ComponentCallbacks.getKoin(): a_2 = if (this is c_2) this.a() else ga.a_2.a().d()

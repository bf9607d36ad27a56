/*
 * Koin definition that creates a SmileWinViewModel around the SmileWinRepository looked up in the
 * supplied scope; the parameters holder is unused.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.SmileWinRepository
import com.sysabex.bizce.ui.main.smilewin.SmileWinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SmileWinViewModelDefinition: (Scope, ParametersHolder) -> SmileWinViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): SmileWinViewModel {
        return SmileWinViewModel(
            p1.get(SmileWinRepository::class))
    }
}

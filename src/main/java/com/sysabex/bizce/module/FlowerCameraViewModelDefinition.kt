/*
 * Koin definition producing a FlowerCameraViewModel wired to the scope's HomeRepository, the same
 * repository type several other view model definitions here resolve.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.HomeRepository
import com.sysabex.bizce.ui.main.flowerWin.FlowerCameraViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FlowerCameraViewModelDefinition: (Scope, ParametersHolder) -> FlowerCameraViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): FlowerCameraViewModel {
        return FlowerCameraViewModel(
            p1.get(HomeRepository::class))
    }
}

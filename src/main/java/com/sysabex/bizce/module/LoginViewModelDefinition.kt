/*
 * Koin definition that builds a LoginViewModel from the LoginRepository resolved through the
 * supplied scope; no runtime parameters are read.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.LoginRepository
import com.sysabex.bizce.ui.splash.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LoginViewModelDefinition: (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): LoginViewModel {
        return LoginViewModel(
            p1.get(LoginRepository::class))
    }
}

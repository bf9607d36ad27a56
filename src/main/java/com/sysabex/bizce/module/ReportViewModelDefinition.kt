/*
 * Koin definition that constructs a ReportViewModel with the ReportRepository resolved from the
 * scope, ignoring any parameters supplied at injection time.
 */
package com.sysabex.bizce.module

import com.sysabex.bizce.data.repository.ReportRepository
import com.sysabex.bizce.ui.main.profile.ReportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ReportViewModelDefinition: (Scope, ParametersHolder) -> ReportViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReportViewModel {
        return ReportViewModel(
            p1.get(ReportRepository::class))
    }
}

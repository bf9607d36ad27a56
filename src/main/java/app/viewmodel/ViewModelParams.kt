/*
 * Groups the inputs needed to obtain a view model of clazz for owner; the factory key and both
 * providers may be null.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.key.ViewModelKey
import app.params.ViewModelArgs
import kotlin.reflect.KClass

class ViewModelParams<T : Any>(
    val clazz: KClass<T>,
    val owner: LifecycleOwner,
    val factoryProvider: ViewModelKey? = null,
    val storeOwnerProvider: (() -> ViewModelStoreOwner)? = null,
    val scope: (() -> ViewModelArgs)? = null
)

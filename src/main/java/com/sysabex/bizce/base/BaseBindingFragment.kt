package com.sysabex.bizce.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Bu abstraction'da hali hazırda ayarlanmış tek şey bir tane mBinding objesini sabitlemesi
 * bu nedenle temelde ihtiyacınız bu objeye sahip olmaksa direk bu sınıfı kulllanın.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {

    var mBinding: T? = null
        protected set

    /**
     * When BaseFragment returns no view, mBinding stays null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mBinding = view?.let {
            DataBindingUtil.bind<T>(it)
        }
        mBinding?.let {
            with(it) {
                // The view lifecycle owner makes LiveData bindings stop when the view is
                // destroyed, not only when the fragment is.
                setLifecycleOwner(viewLifecycleOwner)
            }
        }
        return view
    }
}

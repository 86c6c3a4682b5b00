/*
 * Inflates a screen's view binding without each subclass writing its own inflate call. The binding
 * class is found by reflection on the generic superclass, and its static inflate is called with
 * attachToParent false, because the fragment manager attaches the returned root itself. The
 * binding is held from onCreateView and cleared in onDestroyView, so the view tree is not kept
 * while the fragment outlives its view.
 */
package com.tornera.tornera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A [BaseFragment] whose view is the binding [VB]: the binding class is read from the type
 * argument that a subclass gives and inflated through its generated `inflate(LayoutInflater, ViewGroup, Boolean)`.
 */
open class BaseViewBindingFragment<VB : ViewBinding> : BaseFragment() {

    private var _binding: VB? = null

    /** The screen's views; valid between onCreateView and onDestroyView. */
    val binding: VB
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** The first binding class found among the type arguments up the class chain. */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        // Walks up from the runtime class. For Foo : BaseViewBindingFragment<FooBinding>(), the
        // first step matches; a subclass of Foo finds FooBinding one step up. Only the first type
        // argument of each superclass is checked.
        var type: Class<*> = javaClass
        while (true) {
            val argument = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
            if (argument is Class<*> && ViewBinding::class.java.isAssignableFrom(argument)) {
                val inflate = argument.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                return inflate.invoke(null, inflater, container, false) as VB
            }
            type = type.superclass
        }
    }
}

/*
 * Base fragment that builds its view from a ViewBinding factory passed to the constructor, such as
 * a generated Binding::inflate. onCreateView inflates and calls initView, onViewCreated then calls
 * loadData, and onDestroyView drops the binding.
 */
package velnelio.m55lp.xizjl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment() {

    private var _binding: VB? = null
    /**
     * Throws outside the window from onCreateView to onDestroyView because of the !! on the
     * cleared field.
     */
    val binding: VB get() = _binding!!

    /**
     * Returns the binding's root, so the base class keeps it and sets the title bar's back button.
     */
    override fun inflate(inflater: LayoutInflater?): View? = _binding?.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflate(inflater, container, false)
        initView()
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    abstract fun loadData()

    abstract fun initView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

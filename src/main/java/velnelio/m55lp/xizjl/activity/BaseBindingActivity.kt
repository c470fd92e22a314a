/*
 * Base activity that builds its view binding from the inflate function given to the constructor
 * and uses the binding root as its content view.
 */
package velnelio.m55lp.xizjl.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB : ViewBinding>(private val inflater: (LayoutInflater) -> VB) : BaseActivity() {

    /**
     * Set in onCreate before super runs, so it is ready by setContentView(); reading it earlier
     * throws.
     */
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before the base class calls setContentView()
        binding = inflater.invoke(layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun setContentView() {
        setContentView(binding.root)
    }
}

/*
 * Shows the mobile customer-service page in a WebView, with its URL passed through
 * DomainConfigManager.replaceDomain and JavaScript on. A title and a back button sit above the
 * page, and the WebView is destroyed when the view goes.
 */
package velnelio.m55lp.xizjl.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util.ApiUrls
import app.util.DomainConfigManager
import velnelio.m55lp.xizjl.R

/**
 * The customer-service help page, hosted by SubPageActivity through the "CLASSFRAMENT" extra (register screen,
 * web pages' openServiceHelper). It shows the mobile customer-service web page; the back button closes the host.
 */
class ServiceHelperFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_servicehelper, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView?>(R.id.title)?.text = "客服中心"
        view.findViewById<View?>(R.id.service_left_btn)?.setOnClickListener { activity?.finish() }
        // Without the WebView in the layout, the title and back button still work but nothing
        // loads.
        val web = view.findViewById<WebView?>(R.id.helperservice_web) ?: return
        web.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        web.webViewClient = WebViewClient()
        web.loadUrl(DomainConfigManager.getInstance().replaceDomain(ApiUrls.mobileCustomerUrl))
    }

    override fun onDestroyView() {
        // Destroyed before super.onDestroyView, while the fragment's view can still be searched.
        view?.findViewById<WebView?>(R.id.helperservice_web)?.destroy()
        super.onDestroyView()
    }
}

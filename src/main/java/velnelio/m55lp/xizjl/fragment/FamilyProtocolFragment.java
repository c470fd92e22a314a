/*
 * Shows the family creation agreement: a page with a fixed title and a WebView that loads a
 * bundled HTML file from the app's assets with JavaScript enabled. onCreate keeps the soft
 * keyboard hidden for the host window, and onCreateView sets up the views once the base class has
 * built the layout.
 */
package velnelio.m55lp.xizjl.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import velnelio.m55lp.xizjl.R;

public class FamilyProtocolFragment extends BaseFragment {

	@Override
	public View inflate(LayoutInflater inflater) {
		return inflater.inflate(velnelio.m55lp.xizjl.R.layout.family_protocol_layout, null);
	}
	
	private TextView title;
	private WebView protocolContent;
	private void initViews(View v){
		title = (TextView) v.findViewById(R.id.title);
		title.setText("家族协议");
		protocolContent = (WebView)v.findViewById(velnelio.m55lp.xizjl.R.id.family_protocol_webview);
		//支持javascript  
		protocolContent.getSettings().setJavaScriptEnabled(true);
		protocolContent.loadUrl("file:///android_asset/family_create_protocol.html");
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden whenever the window gains focus; the setting applies to
		// the host activity's whole window.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		initViews(view);
		
		return view;
	}
	
	@Override
	public String getFragmentTag() {
		return "创建家族协议";
	}
}

package com.alrovia.lettuce.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.remote.ApiClient;

public class WebQuestionFragment extends BaseContentFragment {

	WebView webView;

	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Assigned before the request starts because the callback looks up the WebView inside
		// rootView. This view is returned directly rather than through inflateLayout.
		rootView=View.inflate(getActivity(), R.layout.webquestion, null);
		ApiClient.requestQuestion(
				getActivity(), "3", new WebQuestionLoadCallback(this, this));
		return rootView;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}

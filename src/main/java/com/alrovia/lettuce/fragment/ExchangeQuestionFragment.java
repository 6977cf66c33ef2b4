/*
 * Shows question type "2" in a WebView. onCreateView inflates the webquestion layout into rootView
 * and asks ApiClient for the question, passing a WebLoadCallback that receives the fragment itself
 * as its LoadingHost.
 */
package com.alrovia.lettuce.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.remote.ApiClient;

public class ExchangeQuestionFragment extends BaseContentFragment {

    WebView webView;
    View rootView;
    public ExchangeQuestionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.webquestion, null);

        // The request is issued on every onCreateView, so recreating the view fetches the question
        // again.
        ApiClient.requestQuestion(getActivity(),"2", new WebLoadCallback(this, this));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

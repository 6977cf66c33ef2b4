/*
 * Shows question type "0" in a WebView. onCreateView inflates the webquestion layout into rootView
 * and asks ApiClient for the question, and GuideQuestionCallback later fills the WebView inside
 * that view.
 */
package com.alrovia.lettuce.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.remote.ApiClient;

public class GuideQuestionFragment extends BaseContentFragment {

    WebView webView;
    View rootView;
    public GuideQuestionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.webquestion, null);

        // rootView is assigned first because the callback looks up the WebView in it; each
        // onCreateView issues a new request, with the fragment as LoadingHost.
        ApiClient.requestQuestion(getActivity(),"0", new GuideQuestionCallback(this, this));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

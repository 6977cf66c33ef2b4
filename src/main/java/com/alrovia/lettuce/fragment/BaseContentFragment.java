package com.alrovia.lettuce.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseContentFragment extends BaseFragment {

	protected View presetContentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * A non-null presetContentView is returned as is, without inflating, and layoutResID and
	 * contentOnly are ignored. The caller's T must match its actual type.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T inflateLayout(LayoutInflater inflater,
			int layoutResID, boolean contentOnly) {
		if (presetContentView != null) {
			return (T) presetContentView;
		}
		return super.inflateLayout(inflater, layoutResID, contentOnly);
	}
}

package com.alrovia.lettuce.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseContentFragment extends BaseFragment {

	protected View contentView2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * A non-null contentView2 is returned as is, without inflating, and layoutResID and
	 * contentOnly are ignored. The caller's T must match its actual type.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T inflateLayout(LayoutInflater inflater,
			int layoutResID, boolean contentOnly) {
		if (contentView2 != null) {
			return (T) contentView2;
		}
		return super.inflateLayout(inflater, layoutResID, contentOnly);
	}
}

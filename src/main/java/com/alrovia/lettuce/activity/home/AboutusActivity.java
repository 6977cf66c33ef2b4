/*
 * Shows the about screen: on creation it sets the layout and an empty title, and in initData it
 * fills the version label with the app's version name.
 */
package com.alrovia.lettuce.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import com.base.library.util.VersionUtil;
import com.base.library.util.ViewUtils;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;

public class AboutusActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutus);
		setTitleText("");
	}

	@Override
	protected void initData() {
		super.initData();

		// The version string resource is a format pattern, and the version name from VersionUtil
		// is substituted into it.
		TextView version = (TextView) ViewUtils.findView(this, R.id.version);
		version.setText(getString(R.string.version,
				VersionUtil.getVersionName(activity)));
	}

}

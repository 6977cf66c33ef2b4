/*
 * Collects a feedback type, an occurrence date and a description, and submits them through
 * ApiClient. initData fills the date label with today's year, month and day joined together and
 * keeps those parts in fields. Because of that, submit can tell whether the date was changed.
 * submit turns the date into a millisecond string and checks the description, and only then sends
 * the request with FeedbackSubmitCallback.
 */
package com.alrovia.lettuce.activity.home;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.util.DateUtils;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity extends BaseActivity {
	TextView questionTip;
	TextView dateText;
	EditText descEdit;

	String feedbackType = "";

	int year, month, day;

	final void submit() {
		String content = descEdit.getText().toString();
		String occurDate = getTrimmedText(dateText);
		// 未改动日期时使用当前时间
		if (occurDate.equals(year + "" + (month + 1) + "" + day + "")) {
			occurDate = String.valueOf(System.currentTimeMillis());
		} else {
			// Any other label text is parsed by DateUtils, and the result is turned back into a
			// decimal string.
			occurDate = String.valueOf(DateUtils.parseToMillis(occurDate));
		}
		// The checks run in order and stop at the first failure with a toast, so blank text is
		// reported before spaces or line breaks.
		if (isBlank(content)) {
			showToast("");
			return;
		}
		if (content.contains(" ")) {
			showToast("描述内容不能包含空格");
			return;
		}
		if (content.contains("\n")) {
			showToast("描述内容不能包含换行符");
			return;
		}
		Matcher matcher = Pattern.compile("")
				.matcher(content);
		if (!matcher.find()) {
			showToast("不能输入表情及特殊字符");
			return;
		}
		// For a 13-digit millisecond string, substring(0, 10) keeps the whole seconds, and a
		// string shorter than 10 characters throws StringIndexOutOfBoundsException. The
		// one-argument URLEncoder.encode uses the platform default charset.
		ApiClient.submitFeedback(this, feedbackType, URLEncoder.encode(content),
				occurDate.substring(0, 10), new FeedbackSubmitCallback(this, this));
	}

	@Override
	protected void initViews() {
		super.initViews();
	}

	@Override
	protected void initData() {
		super.initData();

		descEdit = (EditText) findViewById(R.id.edit_desc);
		Button submitBtn = (Button) findViewById(R.id.btn_submit_feed);
		submitBtn.setOnClickListener(new FeedbackClickListener(this));

		// Today's date is read once here. Calendar.MONTH is 0-based, which is why the label adds
		// 1.
		Calendar c = Calendar.getInstance(Locale.CHINA);
		c.setTime(new Date());
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		dateText = (TextView) findViewById(R.id.txt_question2);
		dateText.setText(year + "" + (month + 1) + "" + day + "");
		dateText.setOnClickListener(new DatePickerClickListener(this));

		Spinner questionSpinner = (Spinner) findViewById(R.id.spinner_question1);
		questionTip = (TextView) findViewById(R.id.txt_question);
		questionSpinner.setAdapter(new ArrayAdapter<String>(this,
				R.layout.layout_spinner_item, R.id.tv_question, getResources()
						.getStringArray(R.array.question)));
		questionSpinner
				.setOnItemSelectedListener(new FeedbackSpinnerItemListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		setTitleText("");
	}

}

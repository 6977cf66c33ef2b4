/*
 * Shows an explanation screen with an image and a text. The image view gets a runnable queued on
 * it at creation. The text comes from a string resource with a clickable link span inserted near
 * its end.
 */
package com.alrovia.lettuce.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.widget.SpanLinkMovementMethod;
import com.alrovia.lettuce.widget.UrlClickableSpan;

public class AlgorithmExplainActivity extends BaseActivity {
	ImageView explainImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_algorithm_explain);

		TextView txt2 = (TextView) findViewById(R.id.algorithm_explain_txt2);
		explainImage = (ImageView) findViewById(R.id.algorithm_explain_img);
		// Posting queues the runnable on the image view, so it runs later on the UI thread instead
		// of here, before the view has been laid out.
		explainImage.post(new ImageScaleRunnable(this));
		
		SpannableString s = new SpannableString(
				"http://baidu.lecai.com/lottery/gxk3");
		SpannableStringBuilder spannedString = new SpannableStringBuilder(
				getResources().getString(R.string.algorithm_explain_bottom_2));
		s.setSpan(new UrlClickableSpan(this,
				Color.BLUE, Color.RED, Color.WHITE, s.toString()), 0,
				s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// The link goes in before the last two characters of the resource text, so a 20-character
		// text gets it at index 18. A text shorter than two characters would give a negative
		// index.
		spannedString.insert(spannedString.length() - 2, s, 0, s.length());
		txt2.setText(spannedString);
		// Without this movement method the clickable span would not receive touch events.
		txt2.setMovementMethod(new SpanLinkMovementMethod());

		setTitleText("");
	}



}

/*
 * Resizes the activity's explainImage to the size at which its drawable is actually drawn. It
 * reads the drawable's bounds and the x and y scale factors from the view's current image matrix,
 * multiplies them, and writes the products into the view's layout params. The sizes are logged at
 * each step under the activity's class name.
 */
package com.alrovia.lettuce.activity.home;

import android.graphics.Matrix;
import android.view.ViewGroup;

import com.base.library.util.Logger;

class ImageScaleRunnable implements Runnable {

	final AlgorithmExplainActivity activity;

	ImageScaleRunnable(AlgorithmExplainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Logger.debugTagged(activity.className, "iv_W = " + activity.explainImage
				.getWidth() + "" + ", iv_H = " + activity.explainImage
				.getHeight());

		//获取图片的宽   
		int drawable_X = activity.explainImage.getDrawable().getBounds()
				.width();
		//获取图片的高   
		int drawable_Y = activity.explainImage.getDrawable().getBounds()
				.height();
		Logger.debugTagged(activity.className, "drawable_X = " + drawable_X +
				"" + ", drawable_" +
				"Y = " + drawable_Y);
		Matrix m = activity.explainImage.getImageMatrix();
		// Matrix.getValues fills nine entries, with MSCALE_X at index 0 and MSCALE_Y at index 4.
		// The tenth slot is never written.
		float[] values = new float[10];
		m.getValues(values);
		float scale_X = values[0];
		float scale_Y = values[4];
		Logger.debugTagged(activity.className, "scale_X = " + scale_X + ", " +
				"" + "scale_Y" +
				" = " + scale_Y);

		// For example, a 400x300 drawable at scale 0.5 gives params of 200x150. The int cast drops
		// any fraction.
		int LayoutParams_X = (int) (drawable_X * scale_X);
		int LayoutParams_Y = (int) (drawable_Y * scale_Y);

		Logger.debugTagged(activity.className, "caculate_W = " +
				LayoutParams_X + ", caculate_H = " + LayoutParams_Y);


		ViewGroup.LayoutParams lps = activity.explainImage.getLayoutParams();
		lps.width = LayoutParams_X;
		lps.height = LayoutParams_Y;
		activity.explainImage.setLayoutParams(lps);

	}
}

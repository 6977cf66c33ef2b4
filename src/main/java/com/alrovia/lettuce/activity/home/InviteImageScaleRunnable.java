/*
 * Resizes the ImageView's layout to the size at which its drawable is drawn. The x and y scale
 * factors come from the view's current image matrix, so the result depends on the matrix in place
 * when run is called.
 */
package com.alrovia.lettuce.activity.home;

import android.graphics.Matrix;
import android.view.ViewGroup;
import android.widget.ImageView;

public class InviteImageScaleRunnable implements Runnable {

    final InviteFriendsActivity activity;
    private ImageView imageView;

    public InviteImageScaleRunnable(InviteFriendsActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        int imgWidth = imageView.getDrawable().getBounds().width();
        int imgHeight = imageView.getDrawable().getBounds().height();
        Matrix m = imageView.getImageMatrix();
        // Matrix.getValues fills nine entries. Index 0 is the x scale and index 4 the y scale.
        float[] values = new float[10];
        m.getValues(values);
        float sx = values[0]; //x方向上的缩放系数
        float sy = values[4]; //y方向上的缩放系数

        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Example: a 200×100 drawable at scales 1.5 and 1.5 gives a 300×150 layout; the int casts
        // drop any fraction.
        lp.width = (int) (imgWidth * sx);
        lp.height = (int) (imgHeight * sy);
        imageView.setLayoutParams(lp);
    }
}

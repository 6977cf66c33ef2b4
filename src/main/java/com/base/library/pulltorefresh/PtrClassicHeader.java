/*
 * Header view for a pull-to-refresh frame that shows an arrow, a progress indicator, a tip and the
 * last update time. Construction reads the rotation duration, builds the arrow animations and
 * inflates the layout. The frame then drives it through PtrUIHandler callbacks: prepare shows the
 * arrow and pull-down tip, position changes flip the arrow and tip at the refresh threshold, begin
 * swaps the arrow for the progress indicator, and complete hides that indicator and stamps the
 * time.
 */
package com.base.library.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.library.R;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This is the default header view to show refresh state when doing Ptr.
 */

public class PtrClassicHeader extends FrameLayout implements PtrUIHandler {

    private View arrowImageView;
    private View progressBar;
    private TextView tipsTextView;
    private TextView lastUpdatedTextView;
    /**
     * Arrow rotation duration in milliseconds. It is 150 unless the styled attribute or
     * setRotateAniTime changes it, and it is read only when the animations are built.
     */
    private int rotateAniTime = 150;
    private RotateAnimation rotateUpAnim;
    private RotateAnimation rotateDownAnim;
    private static SimpleDateFormat lastUpdateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public PtrClassicHeader(Context context) {
        super(context);
        initAttrs(null);
    }

    /**
     * Builds two half-turn rotations around the arrow's center. Up goes from 0 to -180 degrees and
     * down goes back, both linear over rotateAniTime. Fill-after keeps each at its end angle.
     */
    private void createAnimations() {
        rotateUpAnim = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnim.setInterpolator(new LinearInterpolator());
        rotateUpAnim.setDuration(rotateAniTime);
        rotateUpAnim.setFillAfter(true);

        rotateDownAnim = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnim.setInterpolator(new LinearInterpolator());
        rotateDownAnim.setDuration(rotateAniTime);
        rotateDownAnim.setFillAfter(true);
    }

    private void resetView() {
        hideArrow();
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Clearing the animation first drops the kept rotation, so the arrow is unrotated when next
     * shown.
     */
    private void hideArrow() {
        arrowImageView.clearAnimation();
        arrowImageView.setVisibility(View.INVISIBLE);
    }


    /**
     * Formats the current time with the shared format and inserts it into the last_update string
     * resource.
     */
    private void updateLastUpdated() {
        String time = lastUpdateFormat.format(new Date());
        final String lastUp = getResources().getString(R.string.last_update, time);
        lastUpdatedTextView.setText(lastUp);
    }

    /**
     * Changes the tip only when the frame is not in pull-to-refresh mode; otherwise the text stays
     * as it was.
     */
    private void showReleaseTip(PtrFrameLayout frame) {
        if (!frame.isPullToRefresh()) {
            tipsTextView.setVisibility(VISIBLE);
            tipsTextView.setText(R.string.cube_ptr_release_to_refresh);
        }
    }

    private void showPullDownTip(PtrFrameLayout frame) {
        tipsTextView.setVisibility(VISIBLE);
        tipsTextView.setText(getResources().getString(R.string.cube_ptr_pull_down_to_refresh));
    }

    /**
     * The constructor passes null, so the duration comes from the theme or stays 150. It must be
     * read before createAnimations, and the layout must be inflated into this view before its
     * children are looked up and the initial state is set.
     */
    protected void initAttrs(AttributeSet attrs){
    	TypedArray arr = getContext().obtainStyledAttributes(attrs,
    			R.styleable.PtrClassicHeader, 0, 0);
        if (arr != null) {
        	rotateAniTime = arr.getInt(R.styleable.PtrClassicHeader_ptr_rotate_ani_time, rotateAniTime);
        	arr.recycle();
        }
        createAnimations();

        View header = LayoutInflater.from(getContext()).inflate(R.layout.cube_ptr_classic_default_header, this);

        arrowImageView = header.findViewById(R.id.head_arrowImageView);
        tipsTextView = (TextView) header.findViewById(R.id.head_tipsTextView);
        lastUpdatedTextView = (TextView) header.findViewById(R.id.head_lastUpdatedTextView);
        progressBar = header.findViewById(R.id.head_progressBar);

        updateLastUpdated();
        resetView();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        // Acts only when a move crosses the refresh offset. With offset 100, moving from 105 to 95
        // takes the first branch and from 100 to 105 the second. A move that lands exactly on 100
        // takes neither. Both branches also need touch and status equal to 2.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showPullDownTip(frame);
                if (arrowImageView != null) {
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(rotateDownAnim);
                }
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showReleaseTip(frame);
                if (arrowImageView != null) {
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(rotateUpAnim);
                }
            }
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progressBar.setVisibility(View.INVISIBLE);
        arrowImageView.setVisibility(View.VISIBLE);
        tipsTextView.setVisibility(View.VISIBLE);
        tipsTextView.setText(getResources().getString(R.string.cube_ptr_pull_down_to_refresh));
    }

    /**
     * The tip text is not changed here, so it keeps the last tip set.
     */
    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        hideArrow();
        progressBar.setVisibility(View.VISIBLE);
        tipsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        hideArrow();
        progressBar.setVisibility(INVISIBLE);
        tipsTextView.setVisibility(View.VISIBLE);
        updateLastUpdated();
    }

    /**
     * Specify the rotate animation time from arrow UP status to DOWN status or reversed;
     */
    public void setRotateAniTime(int aniTime) {
        // Zero or an unchanged value is ignored. Any other value rebuilds both animations, so the
        // next arrow flip uses it.
        if (aniTime == rotateAniTime || aniTime == 0) {
            return;
        }
        rotateAniTime = aniTime;
        createAnimations();
    }


}

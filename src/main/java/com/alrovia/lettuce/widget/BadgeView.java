/*
 * Draws a small count label on a red rounded shape. When given a target view, it moves that view
 * into a new FrameLayout, which takes the target's old place and layout params so the label can
 * lie over it. The label starts hidden. Position and margins set beforehand take effect only when
 * show builds its FrameLayout params, and a badge inflated from XML keeps its own params.
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A TextView that shows a count on a rounded background. Built with a target view, it
 * wraps the target in a FrameLayout and sits over one of its corners; position 1 top left,
 * 2 top right, 3 bottom left, 4 bottom right, 5 centre.
 */
public class BadgeView extends TextView {
    /**
     * Indexed directly by badgePosition: indexes 0 and 5 both centre, 1 to 4 are the corners, and
     * a position outside 0 to 5 throws ArrayIndexOutOfBoundsException in show.
     */
    private static final int[] GRAVITY = {Gravity.CENTER, Gravity.LEFT | Gravity.TOP, Gravity.RIGHT | Gravity.TOP,
            Gravity.LEFT | Gravity.BOTTOM, Gravity.RIGHT | Gravity.BOTTOM, Gravity.CENTER};
    private GradientDrawable badgeBackground = new GradientDrawable();
    private View target;
    private int badgePosition = 2;
    private int marginHorizontal;
    private int marginVertical;

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        init();
        // The target must already sit in a ViewGroup and have layout params; its index is kept so
        // the container takes exactly its slot.
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(context);
        parent.addView(container, index, params);
        container.addView(target, new FrameLayout.LayoutParams(params.width, params.height));
        // It is added after the target, so the FrameLayout draws the badge on top.
        container.addView(this);
        setVisibility(View.GONE);
    }

    private void init() {
        // This is 5dp in pixels, used as the side padding; twice that, 10dp, rounds the corners.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        badgeBackground.setCornerRadius(padding * 2);
        setBadgeBackgroundColor(Color.RED);
        setBackgroundDrawable(badgeBackground);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        setPadding(padding, 0, padding, 0);
    }

    public void setBadgePosition(int position) {
        badgePosition = position;
    }

    public void setBadgeBackgroundColor(int color) {
        badgeBackground.setColor(color);
        invalidate();
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        marginHorizontal = horizontal;
        marginVertical = vertical;
    }

    public void show() {
        if (target != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, GRAVITY[badgePosition]);
            params.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
            setLayoutParams(params);
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}

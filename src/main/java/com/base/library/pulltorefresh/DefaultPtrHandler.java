/*
 * Allows a pull-to-refresh frame to start refreshing only when the content view cannot scroll
 * further up, so pulling on scrolled content scrolls it instead. Subclasses supply the remaining
 * PtrHandler callbacks.
 */
package com.base.library.pulltorefresh;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AbsListView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class DefaultPtrHandler implements PtrHandler{
	
	 /**
	  * Returns true if the view can still scroll toward its top. Before API 14 a list counts as
	  * scrolled when its first visible position is past 0 or its first child sits above the top
	  * padding, and an empty list returns false.
	  */
	 public static boolean canChildScrollUp(View view) {
	        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	            if (view instanceof AbsListView) {
	                final AbsListView absListView = (AbsListView) view;
	                return absListView.getChildCount() > 0
	                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
	                        .getTop() < absListView.getPaddingTop());
	            } else {
	                return ViewCompat.canScrollVertically(view, -1) || view.getScrollY() > 0;
	            }
	        } else {
	            return ViewCompat.canScrollVertically(view, -1);
	        }
	    }

	    public static boolean canDoRefresh(PtrFrameLayout frame, View content, View header) {
	        return !canChildScrollUp(content);
	    }

	    /**
	     * Default implement for check can perform pull to refresh
	     */
	    @Override
	    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
	        return canDoRefresh(frame, content, header);
	    }

}

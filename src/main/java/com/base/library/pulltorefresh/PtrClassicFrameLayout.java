/*
 * Pull-to-refresh frame whose constructors each create a PtrClassicHeader, install it as the
 * header view and register it as a UI handler, so it receives pull position and refresh state
 * callbacks.
 */
package com.base.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * <p>
 * This the classic ptr frame layout uses the {@link PtrClassicHeader} as a header.
 * </p>
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {
    private PtrClassicHeader mHeader;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }
    
    private void initHeader(){
    	 mHeader = new PtrClassicHeader(getContext());
         setHeaderView(mHeader);
         addPtrUIHandler(mHeader);
    }

    /**
     * Gives callers the built-in header, for example to change its arrow rotation time.
     */
    public PtrClassicHeader getHeader() {
        return mHeader;
    }
}

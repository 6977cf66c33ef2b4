/*
 * A SwipeRefreshLayout that loads more content when its MyScrollView child reports reaching the
 * bottom during an upward pull. After layout it finds the scroll view and registers itself as its
 * ScrollViewListener. dispatchTouchEvent records down and move positions. onScrollBottom then
 * loads only when no load is running and the drag went up by at least the touch slop.
 * setLoading(true) is set before the listener runs and blocks repeats until the caller calls
 * setLoading(false).
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.alrovia.lettuce.R;

public class RefreshforScrollView extends SwipeRefreshLayout implements ScrollViewListener {
    private MyScrollView scrollView;
    private int touchSlop;
    private ScrollLoadMoreListener loadListener;
    private boolean loading = false;
    private int touchDownY;
    private int touchMoveY;
    private View footerView;

    public RefreshforScrollView(Context context) {
        this(context,null);
    }

    public RefreshforScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置下拉刷新进度的颜色
        setColorSchemeResources(R.color.colorPrimary);
        //获取最小触摸距离
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footerView = View.inflate(context,R.layout.listview_footer,null);
    }


    /**
     * 判断是否应该加载更多
     * @return true 可以加载，false，不加载
     */
    private boolean shouldLoadMore() {
        // The bottom check is not made here; onScrollBottom passes in the bottom state itself.
        return !loading && isPullingUp();
    }
    /**
     * 判断是否满足上拉加载的距离
     * @return true 满足，可以加载，false 不可加载
     */
    private boolean isPullingUp() {
        // Example: down at Y 900 and move at Y 870 gives 30, which counts as a pull up when the
        // slop is 30 or less.
        return (touchDownY - touchMoveY) >= touchSlop;
    }
    /**
     * 触发加载更多
     */
    private void triggerLoad(){
        if(loadListener != null){
            // Sets the flag first, so further bottom reports during onLoadMore are ignored.
            setLoading(true);
            loadListener.onLoadMore();
        }
    }
    /**
     * 获取ScrollView
     */
    private void findScrollView() {
        int childs = getChildCount();
        for (int i = 0; i < childs; i++) {
            // SwipeRefreshLayout adds its progress circle as a child too, so every child is checked.
            View childView = getChildAt(i);
            if (childView instanceof MyScrollView) {
                scrollView = (MyScrollView) childView;
                // If several MyScrollView children exist, the last one keeps this as its listener.
                scrollView.setScrollViewListener(this);
            }
        }
    }

    /**
     * 触摸事件监听，这里只为记录按下和移动时手指的y坐标
     *
     * @param ev 事件
     * @return super.dispatchTouchEvent(ev);
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMoveY = (int) ev.getRawY();
                break;
        }
        // The event is always passed on, so refresh and scrolling behave normally.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search repeats after each layout until a MyScrollView is found.
        if (scrollView == null) {
            findScrollView();
        }
    }

    /**
     * Only flips the flag. Setting it false also zeroes the recorded positions so the next pull is
     * measured fresh.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if(!this.loading) {
            touchDownY = 0;
            touchMoveY = 0;
        }
    }

    public void setOnLoadListener(ScrollLoadMoreListener listener){
        loadListener = listener;
    }

    @Override
    public void onScrollBottom(boolean isBottom) {
        // A report with isBottom false never triggers anything.
        if(isBottom && shouldLoadMore()){
            triggerLoad();
        }
    }
}

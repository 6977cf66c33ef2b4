/*
 * A SwipeRefreshLayout that also loads more rows when the user pulls up at the bottom of its
 * ListView child. The list is found among the children after layout, and this class becomes its
 * scroll listener. dispatchTouchEvent records the raw Y of each down and move. On release and on
 * every scroll callback, shouldLoadMore checks four things: the last row is visible, no load is
 * running, the drag went up by at least the touch slop, and the list has at least 10 rows. If all
 * hold, triggerLoad calls setLoading(true), which shows the footer, and then the listener. The
 * caller must call setLoading(false) when the load ends; until then no further load can start and
 * the footer stays.
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.config.ThemeColors;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    private ListView listView;
    /**
     * Minimum drag distance in pixels before an upward pull counts.
     */
    private int touchSlop;
    private LoadMoreListener loadListener;
    /**
     * True from triggerLoad until the caller calls setLoading(false); it blocks repeated triggers.
     */
    private boolean loading = false;
    /**
     * Raw screen Y of the last ACTION_DOWN; reset to 0 when loading ends.
     */
    private int touchDownY;
    /**
     * Raw screen Y of the latest ACTION_MOVE; reset to 0 when loading ends.
     */
    private int touchMoveY;
    private View footerView;

    public RefreshLayout(Context context) {
        this(context,null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置下拉刷新进度的颜色
        setColorSchemeResources(R.color.colorPrimary);
        //获取最小触摸距离
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Inflated once with no parent, so the same view can be added to and removed from the list
        // as its footer.
        footerView = View.inflate(context,R.layout.listview_footer,null);
    }


    /**
     * 判断是否应该加载更多
     * @return true 可以加载，false，不加载
     */
    private boolean shouldLoadMore() {
        Logger.infoTagged("RefreshLayout","isBottom="+isAtBottom()+" isLoading="+(!loading)+" isPullUp="+isPullingUp());
        // The list may not have been found yet if this runs before the first layout.
        if (listView == null){
            getListView();
        }
        if(listView != null){
            Logger.infoTagged("RefreshLayout"," LastVisiblePosition="+listView.getLastVisiblePosition());
            if(listView.getAdapter() != null){
                Logger.infoTagged("RefreshLayout"," adapterCount="+(listView.getAdapter().getCount()-1));
            }
        }
        // Example: 20 rows with the last visible position at 19 counts as the bottom; down at Y
        // 800 and move at Y 760 gives 40, which passes a 16px slop.
        return isAtBottom() && !loading && isPullingUp();
    }
    /**
     * 判断是否到达最后一条item
     * @return true 到达，false 未到达
     */
    private boolean isAtBottom() {
        // Returns false when there is no list or no adapter. The last visible position must equal
        // count minus one, counted on the adapter the list reports.
        return listView != null && listView.getAdapter() != null && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
    }
    /**
     * 判断是否满足上拉加载的距离
     * @return true 满足，可以加载，false 不可加载
     */
    private boolean isPullingUp() {
        // Raw Y grows downward, so a finger moving up makes down minus move positive.
        return (touchDownY - touchMoveY) >= touchSlop;
    }
    /**
     * 触发加载更多
     */
    private void triggerLoad(){
        // Without a listener nothing happens, and loading stays false.
        if(loadListener != null){
            // The flag is set and the footer added before the callback, so scroll events fired
            // during onLoadMore cannot trigger again.
            setLoading(true);
            loadListener.onLoadMore();
        }
    }
    /**
     * 获取ListView对象
     */
    private void getListView() {
        // If several ListView children exist, the last one found is kept. Each one gets this as
        // its single scroll listener, replacing any set earlier.
        int childs = getChildCount();
        if (childs > 0) {
            for (int i = 0; i < childs; i++) {
                View childView = getChildAt(i);
                if (childView instanceof ListView) {
                    listView = (ListView) childView;
                    listView.setOnScrollListener(this);
                }
            }
        }
    }

    @Override
    public boolean canChildScrollUp() {
        if (listView != null) {
            // Counts the list as scrolled when a later row is first or the first row is offset from
            // the top, so the refresh gesture starts only at the first row sitting flush.
            return listView.getFirstVisiblePosition() > 0
                    || (listView.getChildAt(0) != null && listView.getChildAt(0).getTop() != 0);
        }
        // Until the list is found, the default SwipeRefreshLayout check decides.
        return super.canChildScrollUp();
    }


    /**
     * 触摸事件监听，记录按下和移动时手指的y坐标，抬起时判断是否加载更多
     * @param ev 事件
     * @return super.dispatchTouchEvent(ev);
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before children and interception see the event, so positions are recorded even
        // while the list consumes the drag.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMoveY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Lists with fewer than 10 rows in getCount() never load more.
                if(shouldLoadMore() && listView != null && listView.getCount() >= 10){
                    triggerLoad();
                }
        }
        // The event is always passed on, so list scrolling and the refresh gesture still work.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search runs after each layout only until a list is found.
        if (listView == null) {
            getListView();
        }
    }

    /**
     * 滚动监听
     * @param absListView ListView
     * @param firstVisibleItem 第一条可见数据的索引
     * @param visibleItemCount 屏幕中可见数据的条数
     * @param totalItemCount ListView中共有多少条数据
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll fires often, even mid-drag, using the positions recorded so far; the loading
        // flag keeps this to one load per cycle.
        if(shouldLoadMore() && listView != null && listView.getCount() >= 10){
            triggerLoad();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    /**
     * Needs listView to have been found, because it is used directly. true shows the footer; false
     * removes it and clears the recorded positions so the next gesture starts fresh.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if(this.loading){
            // Applies when ThemeColors.sdkVersion is below 21: the adapter is wrapped by hand
            // before the footer is added.
            if(ThemeColors.sdkVersion < 21){
                //5.0以下系统：手动用HeaderViewListAdapter包装原Adapter
                ListAdapter listAdapter = listView.getAdapter();
                if (listAdapter != null) {  //未设置Adapter时跳过包装
                    try {
                        //4.4及以下版本会调用到此情况。
                        if (!(listAdapter instanceof HeaderViewListAdapter)) {
                            ArrayList<ListView.FixedViewInfo> mHeaderViewInfos = null;
                            ArrayList<ListView.FixedViewInfo> mFooterViewInfos = null;

                            // Reads the list's private header and footer info lists by field name.
                            Field[] headerFields = listView.getClass().getDeclaredFields();
                            int counter = 0;
                            for (Field field : headerFields) {
                                field.setAccessible(true);

                                if (field.getName().equals("mHeaderViewInfos")) {
                                    mHeaderViewInfos = (ArrayList<ListView.FixedViewInfo>) field.get(listView);
                                    counter++;
                                } else if (field.getName().equals("mFooterViewInfos")) {
                                    mFooterViewInfos = (ArrayList<ListView.FixedViewInfo>) field.get(listView);
                                    counter++;
                                }
                                // Stops scanning once both fields have been read.
                                if (counter == 2) {
                                    break;
                                }
                            }

                            //使用反射将mHeaderViewInfos和mFooterViewInfos中的信息取出，实例化HeaderViewListAdapter
                            listAdapter = new HeaderViewListAdapter(mHeaderViewInfos, mFooterViewInfos, listAdapter);
                            listView.setAdapter(listAdapter);

                            //用反射设置mAdapter，并保留mAreAllItemsSelectable的原值
                            Field[] fields = listView.getClass().getDeclaredFields();
                            int counter2 = 0;
                            for (Field f : fields) {
                                f.setAccessible(true);
                                if (f.getName().equals("mAdapter")) {
                                    f.set(listView, listAdapter);
                                    counter2++;

                                } else if (f.getName().equals("mAreAllItemsSelectable")) {
                                    boolean oldValue = (boolean) f.get(listView);
                                    f.set(listView, (oldValue & true));
                                    counter2++;
                                }
                                if (counter2 == 2) {
                                    break;
                                }
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        // Reflection errors are only printed; the footer is still added below.
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
            listView.addFooterView(footerView);
        }else{
            listView.removeFooterView(footerView);
            // Clears both positions so a stale distance cannot satisfy isPullingUp on the next
            // scroll.
            touchDownY = 0;
            touchMoveY = 0;
        }
    }

    /**
     * Passing null turns loading off, since triggerLoad checks for a listener.
     */
    public void setOnLoadListener(LoadMoreListener listener){
        loadListener = listener;
    }

}

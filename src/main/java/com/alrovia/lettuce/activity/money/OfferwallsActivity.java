/*
 * Shows an ad banner carousel above a grid of offer-wall tasks, both parsed with Gson from JSON
 * cached in Prefs. initData finds the views and calls loadAds, which uses cached "ad_list" data or
 * falls back to ApiClient.getAds. showBanner sizes the pager and builds the indicator dots plus
 * one image page per ad. onResume fills the grid from cached "offerwall" data once. With more than
 * one ad, it also starts a single-thread scheduler running BannerAutoScrollRunnable, which onPause
 * shuts down. currentPosition, pointViews, bannerPager and handler are visible to the helper
 * classes given this activity.
 */
package com.alrovia.lettuce.activity.money;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.base.library.util.DisplayUtil;
import com.base.library.util.Prefs;
import com.base.library.util.Validator;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.model.money.AdBean;
import com.alrovia.lettuce.model.money.OfferWallBean;
import com.alrovia.lettuce.money.BannerPagerAdapter;
import com.alrovia.lettuce.money.OfferWallAdapter;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class OfferwallsActivity extends BaseActivity {
    private final int pointLimit = 5;
    private final int pageLimit = 5;
    int currentPosition = 0;
    /**
     * Set in loadAds from the cache and read by showBanner, so it must be non-null before
     * showBanner runs.
     */
    public List<AdBean.AdItem> adItems;
    private GridView tasksGrid;
    private ScheduledExecutorService scheduler;
    @SuppressLint("HandlerLeak")
    Handler handler = new OfferwallsHandler(this);
    public MyViewPager bannerPager;
    LinearLayout pointContainer;
    SparseArray<ImageView> pointViews;
    ScrollView scrollView;
    private boolean firstLoad = true;

    final void showBanner() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bannerPager
                .getLayoutParams();
        lp.width = DisplayUtil.getScreenWidth();
        // Height keeps a 640:265 ratio to the screen width. For example, 1080 px wide gives
        // 1080*265/640 = 447 px after integer division.
        lp.height = DisplayUtil.getScreenWidth() * 265 / 640;
        bannerPager.setLayoutParams(lp);
        // Dots are built only when there are at least two ads and the dot count differs from the
        // ad count, so a single ad gets no dots. Dot 0 starts with the current-point image.
        if ((pointViews == null || pointViews.size() != adItems.size())
                && adItems.size() > 1) {
            pointViews = new SparseArray<>();
            for (int i = 0; i < adItems.size(); i++) {
                ImageView point = new ImageView(activity);
                if (i == 0) {
                    point.setImageResource(R.mipmap.feature_point_cur);
                } else {
                    point.setImageResource(R.mipmap.feature_point);
                }
                point.setLayoutParams(new LinearLayout.LayoutParams(50, 40));
                point.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                pointContainer.addView(point);
                pointViews.put(i, point);
            }
        }
        List<ImageView> imageViews;
        imageViews = new ArrayList<>();
        // Each ad gets its own ImageView, loaded asynchronously with default_loading shown while
        // loading and on failure. Its click listener receives the ad's index i.
        for (int i = 0; i < adItems.size(); i++) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnFail(R.mipmap.default_loading)
                    .showImageOnLoading(R.mipmap.default_loading).build();
            ImageView imageView = new ImageView(activity);
            ImageLoader.getInstance().displayImage(adItems.get(i).img_url, imageView, options);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new AdItemClickListener(this, i));
            imageViews.add(imageView);
        }
        bannerPager.setAdapter(new BannerPagerAdapter(activity,
                imageViews));
    }

    private void loadOfferWall() {
        loadOfferWallLocal("");
    }

    private void showOfferWall(OfferWallBean data) {
        // Walks backwards so that removing an item does not shift the indices still to be visited.
        // A non-numeric id makes Integer.parseInt throw.
        for (int i = data.data.base_task.size() - 1; i >= 0; i--) {
            String result = data.data.base_task.get(i).id;
            switch (Integer.parseInt(result)) {
                case 1:              // 过滤掉这些 id 的任务
                case 22:
                case 23:
                    data.data.base_task.remove(i);
                    break;
                default:
                    break;
            }
        }
        tasksGrid.setAdapter(new OfferWallAdapter(activity,
                data.data.base_task, R.layout.jfq_item));
        // ScrollToTopRunnable runs 500 ms later on a Handler bound to the current thread's looper,
        // after the grid adapter has been set.
        new Handler().postDelayed(new ScrollToTopRunnable(this), 500);
    }

    /**
     * Only the cached "offerwall" JSON is read. A null bean or null data shows a toast, using the
     * default failure text when msg is empty, and leaves the grid untouched.
     */
    private void loadOfferWallLocal(String msg) {
        OfferWallBean offerWallBean = new Gson().fromJson(Prefs.getString("offerwall", ""),
                OfferWallBean.class);
        if (offerWallBean == null || offerWallBean.data == null) {
            if (Validator.isEmpty(msg)) {
                msg = "数据加载失败~";
            }
            showToast(msg);
            return;
        }
        showOfferWall(offerWallBean);
    }

    private void loadAds() {
        AdBean adBean = new Gson().fromJson(Prefs.getString("ad_list", ""),
                AdBean.class);
        // Only a cached list with at least one ad is shown directly; anything else triggers the
        // network request through AdListCallback.
        if (adBean == null || adBean.data == null || adBean.data.size() < 1) {
            fetchAds();
        } else {
            adItems = adBean.data;
            showBanner();
        }
    }

    private void fetchAds() {
        ApiClient.getAds(activity, new AdListCallback(this, this));
    }

    /**
     * Uses the same sizing as showBanner but with a single default_loading page and no dots or
     * click listeners.
     */
    final void showPlaceholderBanner() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bannerPager
                .getLayoutParams();
        lp.width = DisplayUtil.getScreenWidth();
        lp.height = DisplayUtil.getScreenWidth() * 265 / 640;
        bannerPager.setLayoutParams(lp);
        List<ImageView> imageViews;
        imageViews = new ArrayList<>();
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.mipmap.default_loading);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageViews.add(imageView);
        bannerPager.setAdapter(new BannerPagerAdapter(activity,
                imageViews));
    }

    @Override
    protected String getTitleText() {
        return "联盟任务";
    }

    @Override
    protected void initData() {
        tasksGrid = (GridView) findViewById(R.id.tasks);
        bannerPager = (MyViewPager) findViewById(R.id.image_wall_gallery);
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        pointContainer = (LinearLayout) findViewById(R.id.gallery_point_linear);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        // Must come after bannerPager and pointContainer are found, because showBanner uses both.
        loadAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_earn);
    }

    @Override
    public void onPause() {
        // shutdown stops further fixed-rate runs; onResume creates a fresh executor when needed.
        if (scheduler != null) {
            scheduler.shutdown();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The grid is filled only on the first resume; later resumes keep it as it is.
        if (firstLoad) {
            loadOfferWall();
            firstLoad = false;
        }
        // Auto-scroll needs at least two ads. The first run comes 5 s after resume, then every 5
        // s.
        if (adItems != null && adItems.size() > 1) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(new BannerAutoScrollRunnable(this), 5, 5,
                    TimeUnit.SECONDS);
        }
    }
}

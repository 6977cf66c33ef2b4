/*
 * Builds the earning page: a banner pager of ads with page dots above an offer-wall grid in a
 * scroll view. Ads come from the "ad_list" cache first and are requested only when the cache is
 * empty. The offer wall is requested on the first resume, with the "offerwall" cache as its
 * fallback. While the page is resumed with more than one ad, a single-thread scheduler runs
 * AutoSlideTask to advance currentIndex, and SlideHandler applies the index to the pager.
 * GalleryPageListener keeps currentIndex and the dots in step with manual swipes.
 */
package com.alrovia.lettuce.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.base.library.util.DisplayUtil;
import com.base.library.util.Logger;
import com.base.library.util.Prefs;
import com.base.library.util.Validator;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.model.money.AdBean;
import com.alrovia.lettuce.model.money.AdBean.AdItem;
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

public class EarnFragment extends PageFragment {
    /**
     * The current banner ads, set from the cache or by AdListCallback. Click listeners index into
     * this list by page position, so it must match the pager's pages.
     */
    public List<AdItem> adItems;
    /**
     * Both initialDelay and period are in seconds (5 each), passed to scheduleAtFixedRate in
     * onResume.
     */
    private final int initialDelay;
    private final int period;
    /**
     * Index of the shown banner. AutoSlideTask writes it on the scheduler thread,
     * GalleryPageListener writes it on swipes, and SlideHandler reads it.
     */
    int currentIndex;
    /**
     * Created in the constructor, so it delivers messages on the thread that constructed the
     * fragment.
     */
    @SuppressLint("HandlerLeak")
    Handler handler;
    public MyViewPager galleryPager;
    LinearLayout pointLayout;
    /**
     * Page dots keyed by ad index; they are built only when there are at least two ads.
     */
    SparseArray<ImageView> pointViews;
    ScrollView scrollView;
    /**
     * Recreated on each qualifying resume and shut down on pause, so slides run only while the
     * page is resumed.
     */
    private ScheduledExecutorService autoScheduler;
    private GridView taskGrid;
    /**
     * Makes sure the offer wall is requested only on the first resume.
     */
    private boolean firstLoad;

    public EarnFragment() {
        this.initialDelay = 5;
        this.period = 5;
        this.currentIndex = 0;
        this.handler = new SlideHandler(this);
        this.firstLoad = true;
    }

    final void showOfferWall(OfferWallBean result) {
        this.taskGrid.setAdapter(new OfferWallAdapter(this.activity, result.data.base_task, R.layout.jfq_item));
        // Scrolls the page back to the top 500 ms after the new grid adapter is set.
        new Handler().postDelayed(new ScrollToTopTask(this), 500);
    }

    final void loadOfferWall(String info) {
        // Fallback path: shows the cached offer wall if there is one. With no usable cache, it
        // shows info as a toast instead, or an empty string when Validator.isEmpty reports info
        // empty.
        OfferWallBean result = new Gson().fromJson(Prefs.getString("offerwall", ""), OfferWallBean.class);
        Logger.error("OfferWallBean ： " + result);
        if (result == null || result.data == null) {
            String str = info;
            if (Validator.isEmpty(str)) {
                str = "";
            }
            showToast(str);
            return;
        }
        showOfferWall(result);
    }

    private void loadAds() {
        // Cache first: only a missing or empty "ad_list" entry leads to requestAds.
        AdBean response = new Gson().fromJson(Prefs.getString("ad_list", ""), AdBean.class);
        Logger.error("AdBean : " + response);
        if (response == null || response.data == null || response.data.size() < 1) {
            requestAds();
            return;
        }
        this.adItems = response.data;
        showAds();
    }

    private void requestAds() {
        // The fragment is passed both as owner and as the LoadingHost of the callback.
        ApiClient.getAds(this.activity, new AdListCallback(this, this));
    }

    final void showPlaceholder() {
        // The banner height keeps a 265:640 ratio to the screen width, e.g. 1080 px wide gives
        // 1080*265/640 = 447 px after integer division.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.galleryPager.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth();
        layoutParams.height = (DisplayUtil.getScreenWidth() * 265) / 640;
        this.galleryPager.setLayoutParams(layoutParams);
        // The placeholder is a single default image with no dots and no click handler.
        List<ImageView> views = new ArrayList();
        ImageView imageView = new ImageView(this.activity);
        imageView.setImageResource(R.mipmap.default_loading);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        views.add(imageView);
        this.galleryPager.setAdapter(new BannerPagerAdapter(this.activity, views));
    }

    final void showAds() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.galleryPager.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth();
        layoutParams.height = (DisplayUtil.getScreenWidth() * 265) / 640;
        this.galleryPager.setLayoutParams(layoutParams);
        List<ImageView> views = new ArrayList();
        // Dots are built only when their count differs from the ad count and there is more than
        // one ad. The first dot is marked current.
        if ((this.pointViews == null || this.pointViews.size() != this.adItems.size()) && this.adItems.size() > 1) {
            this.pointViews = new SparseArray();
            for (int i = 0; i < this.adItems.size(); i++) {
                ImageView point = new ImageView(this.activity);
                if (i == 0) {
                    point.setImageResource(R.mipmap.feature_point_cur);
                } else {
                    point.setImageResource(R.mipmap.feature_point);
                }
                // Each dot gets a fixed 50 by 40 pixel box.
                point.setLayoutParams(new LinearLayout.LayoutParams(50, 40));
                point.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                this.pointLayout.addView(point);
                this.pointViews.put(i, point);
            }
        }
        for (int i = 0; i < this.adItems.size(); i++) {
            // Each ad image loads asynchronously, showing the default image while loading and on
            // failure.
            DisplayImageOptions options = new Builder().showImageOnFail(R.mipmap.default_loading).showImageOnLoading(R.mipmap.default_loading).build();
            ImageView imageView = new ImageView(this.activity);
            ImageLoader.getInstance().displayImage(this.adItems.get(i).img_url, imageView, options);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each listener captures its index i, so tapping page i opens adItems.get(i).
            imageView.setOnClickListener(new AdItemClickListener(this, i));
            views.add(imageView);
        }
        this.galleryPager.setAdapter(new BannerPagerAdapter(this.activity, views));
    }

    private void requestOfferWall() {
        ApiClient.requestOfferWall(this.activity, new OfferWallCallback(this, this));
    }

    @Override
    protected void onContentReady(View view) {
        this.taskGrid = (GridView) view.findViewById(R.id.tasks);
        this.galleryPager = (MyViewPager) view.findViewById(R.id.image_wall_gallery);
        // The page listener is registered before loadAds, so dots follow swipes as soon as ads
        // appear.
        this.galleryPager.setOnPageChangeListener(new GalleryPageListener(this));
        this.pointLayout = (LinearLayout) view.findViewById(R.id.gallery_point_linear);
        this.scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        // loadAds either shows cached ads at once or starts a network request.
        loadAds();
    }

    @Override
    protected String getDefaultTitle() {
        return "";
    }

    @Override
    protected void onPageShow() {
    }

    @Override
    protected void onPageHide() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflateLayout(inflater, R.layout.fragment_earn);
    }

    @Override
    public void onPause() {
        if (this.autoScheduler != null) {
            // shutdown stops further periodic runs; onResume makes a new executor.
            this.autoScheduler.shutdown();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.firstLoad) {
            requestOfferWall();
            this.firstLoad = false;
        }
        // Auto sliding starts only if more than one ad is already loaded at resume time. Ads that
        // arrive later from the network start sliding after the next resume.
        if (this.adItems != null && this.adItems.size() > 1) {
            this.autoScheduler = Executors.newSingleThreadScheduledExecutor();
            this.autoScheduler.scheduleAtFixedRate(new AutoSlideTask(this), this.initialDelay, this.period, TimeUnit.SECONDS);
        }
    }
}

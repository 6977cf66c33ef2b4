/*
 * Exercises the earn tab and the screens it opens, covering the ad banner, the offer-wall grid,
 * the offer walls screen, hot tasks, task detail with download and install, task reporting,
 * new-user tasks and phone binding, all under Robolectric against an ApiServer. The helpers share
 * a common path. earnTab launches and selects tab 1. open taps a cell and follows to the screen it
 * starts. tap climbs to the nearest clickable ancestor and then idles the main looper. states
 * reads the app's sc_ad_state database into a sorted map string. Hot-task tests also start the
 * clock thread, which tearDown interrupts and joins before stopping the server.
 */
package com.alrovia.lettuce.activity.money;

import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
import static android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
import static com.alrovia.lettuce.AppTestSupport.await;
import static com.alrovia.lettuce.AppTestSupport.follow;
import static com.alrovia.lettuce.AppTestSupport.launch;
import static com.alrovia.lettuce.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alrovia.lettuce.AppTestSupport;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.home.GuessRedActivity;
import com.alrovia.lettuce.app.SCApp;
import com.alrovia.lettuce.fragment.PageFragment;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.util.OfferWallHelper;
import com.alrovia.lettuce.util.SerializableCache;
import com.base.library.util.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import stubserver.ApiServer;

/**
 * Ad banner, offer-wall grid, offer walls screen, hot tasks, task detail, task reporting, new-user
 * tasks and bind phone, from the earn tab against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EarnTest {

    /**
     * Package of the hot task whose ad id is 501; it forms the ad key READER#501 and is the
     * package installed in the task detail test.
     */
    private static final String READER = "com.example.reader";

    private ApiServer server;
    /**
     * Created lazily by openHotTasksOnTheEarnTab, so it is null in tests that never open hot
     * tasks.
     */
    private Thread clock;

    @After
    public void tearDown() throws InterruptedException {
        // The clock thread is stopped and joined first, so it cannot move the Robolectric clock
        // once the test is over.
        if (clock != null) {
            clock.interrupt();
            clock.join();
        }
        server.stop();
    }

    @Test
    public void bannerRotatesTheCachedAdsAndATapOpensTheShownAdsPage() throws Exception {
        server = AppTestSupport.startServer();
        Activity tabs = earnTab();
        ViewPager banner = (ViewPager) earnPage().findViewById(R.id.image_wall_gallery);
        // The banner shows the two ads cached at launch, and there is one indicator point per ad.
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) earnPage().findViewById(R.id.gallery_point_linear)).getChildCount());

        int shown = banner.getCurrentItem();
        // Waits for the banner's own rotation to move off the first page shown.
        await(() -> banner.getCurrentItem() != shown);
        int now = banner.getCurrentItem();
        // The tap goes to the page on screen after rotation, so the expected address depends on
        // which index it is.
        tap(banner.getChildAt(now));
        Activity page = follow(tabs);
        assertTrue(page instanceof AdDetailActivity);
        withText(window(page), "详\t情");
        // Page 0 carries the invite ad and page 1 the guide ad.
        assertTrue(loaded(page).endsWith(now == 0 ? "/page/invite" : "/page/guide"));
    }

    @Test
    public void anAdPageThatFailsToLoadOffersARetry() throws Exception {
        server = AppTestSupport.startServer();
        Activity tabs = earnTab();
        ViewPager banner = (ViewPager) earnPage().findViewById(R.id.image_wall_gallery);
        tap(banner.getChildAt(banner.getCurrentItem()));
        Activity page = follow(tabs);
        WebView web = (WebView) page.findViewById(R.id.task_detail);
        // The failing address is the loaded page's own. The proxy answers getUrl with it and every
        // other call with true, which makes boolean queries such as isForMainFrame report a
        // main-frame request.
        String url = loaded(page);
        // The request-based callback, the only one a WebView on Android 6 or newer calls.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : true);
        // Calls the client the activity installed on its WebView directly, reporting a host-lookup
        // failure.
        shadowOf(web).getWebViewClient().onReceivedError(web, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        TextView retry = withText(window(page), "加载失败，点击重试");
        // Tapping the retry text hides it again as the page reloads.
        tap(retry);
        assertFalse(retry.isShown());
    }

    @Test
    public void adsMissingFromTheCacheComeFromTheServerAndAnIntentAdFiresItsAction() throws Exception {
        // With these pairs the server's ads differ from what a default run caches: one active_time
        // changes, and the ad that carried the guide page becomes type_android 2, named GUIDE,
        // with empty content.
        server = AppTestSupport.startServer("\"active_time\":\"20170601\"", "\"active_time\":\"20150101\"",
                "\"type_android\":1,\"content\":\"{base}page/guide\"", "\"type_android\":2,\"name_android\":\"GUIDE\",\"content\":\"\"");
        earnTab();
        ViewPager banner = (ViewPager) earnPage().findViewById(R.id.image_wall_gallery);
        // The count settles at 2 only once the ads have been fetched; the stored list then carries
        // the new name.
        await(() -> banner.getAdapter().getCount() == 2);
        assertTrue(Prefs.getString("ad_list", "").contains("GUIDE"));

        banner.setCurrentItem(1);
        tap(banner.getChildAt(1));
        // A type 2 ad starts no page; it fires an intent whose action is the package prefix plus
        // name_android, for example GUIDE gives com.alrovia.lettuce.GUIDE.
        assertEquals("com.alrovia.lettuce.GUIDE", nextStarted().getAction());
    }

    @Test
    public void gridCellsOpenHotTasksNewUserTasksGuessRedOrAnOfferWall() throws Exception {
        server = AppTestSupport.startServer();
        earnTab();
        View grid = earnPage().findViewById(R.id.tasks);
        // The grid lists the built-in cells first, then the two walls sent by the server.
        assertEquals("[热门任务, 百分之百返现, 新手任务, 猜红包, 免费赢取现金奖励, 积分墙一, 积分墙二]", texts(grid));

        // Each cell is paired with the activity it should start; null means no activity start is
        // recorded for that cell.
        Object[][] cells = {{"热门任务", HotTaskActivity.class}, {"新手任务", Task4newActivity.class},
                {"猜红包", GuessRedActivity.class}, {"积分墙一", null}, {"积分墙二", null}};
        for (Object[] cell : cells) {
            tap(withText(grid, (String) cell[0]));
            Intent next = nextStarted();
            // Compares class names, with null on both sides when nothing was started.
            assertEquals(cell[1] == null ? null : ((Class<?>) cell[1]).getName(), next == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void offerWallsScreenShowsTheCachedBannerAndWallsWithoutTheBuiltInCells() throws Exception {
        server = AppTestSupport.startServer();
        Activity tabs = launch();
        // The server is stopped before the screen opens, so its banner and walls can only come
        // from what launch cached.
        server.stop();
        tap(tabs.findViewById(R.id.alliance_task));
        Activity walls = follow(tabs);
        assertTrue(walls instanceof OfferwallsActivity);
        withText(window(walls), "联盟任务");
        // Only the two server walls appear here, without the built-in cells.
        assertEquals("[积分墙一, 积分墙二]", texts(walls.findViewById(R.id.tasks)));

        ViewPager banner = (ViewPager) walls.findViewById(R.id.image_wall_gallery);
        assertEquals(2, banner.getAdapter().getCount());
        tap(banner.getChildAt(0));
        assertTrue(loaded(follow(walls)).endsWith("/page/invite"));
    }

    @Test
    public void aWallTappedOnTheEarnTabAfterTheOfferWallsScreenClosedOpensWithTheTabs() throws Exception {
        server = AppTestSupport.startServer();
        Activity tabs = launch();
        tap(tabs.findViewById(R.id.alliance_task));
        Activity walls = follow(tabs);
        // Opening a wall from the offer walls screen binds OfferWallHelper to that screen, which
        // is then finished.
        tap(withText(walls.findViewById(R.id.tasks), "积分墙一"));
        walls.finish();
        ((TabLayout) tabs.findViewById(R.id.main_tab_tabl)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        tap(withText(earnPage(), "积分墙一"));
        // Reads OfferWallHelper's private static instance and its context by reflection to see
        // which activity the later tap on the earn tab left it bound to.
        Field instance = OfferWallHelper.class.getDeclaredField("instance");
        Field context = OfferWallHelper.class.getDeclaredField("context");
        instance.setAccessible(true);
        context.setAccessible(true);
        assertEquals(tabs, context.get(instance.get(null)));
    }

    @Test
    public void hotTasksListBothTabsAndARowOpensItsTask() throws Exception {
        server = AppTestSupport.startServer();
        HotTaskActivity hot = openHotTasks();
        ListView hotList = (ListView) hot.findViewById(R.id.hot_list);
        ListView signList = (ListView) hot.findViewById(R.id.sign_list);
        // Waits for two hot rows and one sign row, as loading is asynchronous.
        await(() -> hotList.getChildCount() == 2 && signList.getChildCount() == 1);
        assertEquals("[热门任务, 签到任务]", texts(hot.findViewById(R.id.tab_hot_task)));
        // Each row reads as title, download count, task description, points and the points label.
        assertEquals("[生菜阅读, 1.2万人已下载, 下载并试玩3分钟, 150, 积分]", texts(hotList.getChildAt(0)));
        assertEquals("[天天记账, 8千人已下载, 下载注册并记一笔账, 200, 积分]", texts(hotList.getChildAt(1)));

        ((TabLayout) hot.findViewById(R.id.tab_hot_task)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting the second tab moves the pager to index 1.
        assertEquals(1, ((ViewPager) hot.findViewById(R.id.viewpager_hot_task)).getCurrentItem());
        assertEquals("[生菜阅读签到, 第2天, 打开应用1分钟, 开始]", texts(signList.getChildAt(0)));
        // A sign row opens the task detail for that task.
        tap(withText(signList, "生菜阅读签到"));
        Activity detail = follow(hot);
        assertTrue(detail instanceof TaskDetailActivity);
        withText(window(detail), "打开应用1分钟");
    }

    @Test
    public void aPullAfterAFailedLoadShowsTheTasksAndAnEmptyTabSaysSo() throws Exception {
        server = AppTestSupport.startServer();
        earnTab();
        // The server is stopped before hot tasks open, so the first load fails and the list stays
        // empty.
        server.stop();
        HotTaskActivity hot = openHotTasksOnTheEarnTab();
        ListView hotList = (ListView) hot.findViewById(R.id.hot_list);
        assertEquals(0, hotList.getCount());

        // The restarted server's pair leaves the sign list empty in its answer.
        server = AppTestSupport.startServer("\"sign\":[", "\"sign\":[],\"signed\":[");
        // Pulling the frame down triggers the refresh; it needs the running clock for the frame's
        // animation to finish.
        pull(hot.findViewById(R.id.hot_list_frame));
        await(() -> hotList.getChildCount() == 2);
        View signFrame = hot.findViewById(R.id.sign_list_frame);
        // An empty sign tab hides its list frame and shows the sibling empty view instead.
        assertEquals(View.GONE, signFrame.getVisibility());
        assertEquals(View.VISIBLE, ((View) signFrame.getParent()).findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void withoutUsageAccessHotTasksAskForItAndCloseUnlessGranted() throws Exception {
        server = AppTestSupport.startServer();
        // Gives the usage-access settings intent a match, so the app can start it.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), new ResolveInfo());
        HotTaskActivity hot = openHotTasks();
        // With no usage data the app's check fails after the return from settings: a failure
        // toast, and the screen closes.
        assertEquals("授权失败！", answerUsagePrompt(hot));
        assertTrue(hot.isFinishing());

        hot = openHotTasksOnTheEarnTab();
        long now = System.currentTimeMillis();
        // Adds a usage record for the app's own package, so the next check finds data and the
        // screen stays.
        shadowOf((UsageStatsManager) hot.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(hot.getPackageName())
                        .setFirstTimeStamp(now).setLastTimeStamp(now).setLastTimeUsed(now).build());
        assertEquals("授权成功，赶快做任务吧。", answerUsagePrompt(hot));
        assertFalse(hot.isFinishing());
    }

    @Test
    public void taskDetailDownloadsOnMobileDataAfterAConfirmThenInstallsLaunchesAndCountsTheTask() throws Exception {
        // The pair changes the task's active_time in the server's answers from 180 to 1.
        server = AppTestSupport.startServer("\"active_time\":\"180\"", "\"active_time\":\"1\"");
        HotTaskActivity hot = openHotTasks();
        Activity detail = openTask(hot, "生菜阅读");
        assertEquals("[返回, 生菜阅读, 生菜阅读, 1.2万人已下载, 下载并试玩3分钟, 150, 立即下载]", texts(window(detail)));
        assertTrue(loaded(detail).endsWith("/page/task501"));

        tap(withText(window(detail), "立即下载"));
        // Pressing download records the task as state 0 before any confirmation.
        assertEquals("{" + READER + "#501=0}", states());
        // With no Wi-Fi network set, the app asks before downloading over mobile data.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), "您当前处于2G/3G/4G网络，下载将耗费流量，是否继续下载？");
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NotificationManager notifications = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs main-looper tasks one at a time, at most 100, stopping as soon as the start
        // notification is posted, because the notification is removed again once the download
        // ends.
        for (int i = 0; i < 100 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Notification download = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("生菜阅读", download.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("开始下载", download.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("\"生菜阅读\"开始下载了！", ShadowToast.getTextOfLatestToast());

        Intent install = awaitStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file behind the install intent holds text naming page/t1.apk, as served for this
        // task.
        assertTrue(new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8").contains("page/t1.apk"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // The package gets a launcher activity and a foreground process before the install
        // broadcast, so the app can launch it and see it running; the state then moves from 0 to
        // 1.
        installInFront(READER);
        detail.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + READER)));
        assertEquals(READER, awaitStarted().getComponent().getPackageName());
        await(() -> states().equals("{" + READER + "#501=1}"));

        // Reopened after the install, the detail offers to open the app, and that launches the
        // package.
        tap(withText(window(openTask(hot, "生菜阅读")), "立即打开"));
        assertEquals(READER, awaitStarted().getComponent().getPackageName());
    }

    @Test
    public void reportServiceAtStartSendsThePendingTasksAndDropsStaleOnes() throws Exception {
        server = AppTestSupport.startServer();
        // On Wi-Fi the download starts without the confirmation dialog, leaving a state 0 row for
        // 501.
        onWifi();
        tap(withText(window(openTask(openHotTasks(), "生菜阅读")), "立即下载"));
        SQLiteDatabase db = database(SQLiteDatabase.OPEN_READWRITE);
        // Two days before now, 2 × 86,400,000 ms or 48 hours, written in the format of the table's
        // i_date column.
        String twoDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 2 * 86400000L));
        db.execSQL("INSERT INTO sc_ad_state (bundle_id, adid, cid, i_date, state, ad_info) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{"com.example.old", 9, 9, twoDaysAgo, 0, "com.example.old#9"});
        db.close();
        // The TreeMap in states orders keys, so com.example.old sorts before the reader's key.
        assertEquals("{com.example.old#9=0, " + READER + "#501=0}", states());

        // The app starts again, in a language that writes its own digits: SCApp starts the report service.
        Locale.setDefault(new Locale("ar", "EG"));
        ((SCApp) app()).onCreate();
        // After the restart the stale row is gone and task 501 has moved to state 2.
        await(() -> states().equals("{" + READER + "#501=2}"));
    }

    @Test
    public void newUserTasksShowTheBindStatesAndTheirButtonsAct() throws Exception {
        server = AppTestSupport.startServer();
        earnTab();
        Activity tasks = open("新手任务");
        // Before binding, the phone cell shows its reward and a bind button, while WeChat already
        // reads as bound.
        assertEquals("1.00元", text(tasks, R.id.phone_earn));
        assertEquals("去绑定", text(tasks, R.id.yuan1));
        assertEquals("已绑定", text(tasks, R.id.yuan2));

        tap(tasks.findViewById(R.id.bind_weixin));
        // A bound WeChat only toasts and starts nothing.
        assertEquals("微信已绑定!", ShadowToast.getTextOfLatestToast());
        tap(tasks.findViewById(R.id.bind_phone));
        assertTrue(follow(tasks) instanceof BindPhoneActivity);
    }

    @Test
    public void aNewNumberGetsAVoiceCodeAndBindsForTheUserAndTheNewUserTasks() throws Exception {
        server = AppTestSupport.startServer();
        Activity bind = openBindPhone();
        // A number the server does not know yet gets the voice-code toast.
        getCode(bind, "13800000009", "请保持手机畅通，您将收到一条语音验证码");
        TextView getCode = (TextView) bind.findViewById(R.id.get_vcode);
        // The code button counts down and cannot be pressed again until the countdown ends.
        assertTrue(getCode.getText().toString().matches("\\d+秒后重新获取"));
        assertFalse(getCode.isClickable());
        // Sixty seconds of idling end the countdown, and the button becomes clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新验证", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        ((EditText) bind.findViewById(R.id.vcode)).setText(server.lastCode("13800000009"));
        // server.lastCode gives the code the server issued for the number.
        tap(bind.findViewById(R.id.phone_submit));
        await(bind::isFinishing);
        assertEquals("手机绑定成功!", ShadowToast.getTextOfLatestToast());
        // The cached user now carries the mobile number, with mobile_flag set to 1.
        UserBean user = SerializableCache.loadObject(UserBean.class);
        assertEquals("13800000009", user.data.mobile);
        assertEquals("1", user.data.mobile_flag);

        Activity tasks = open("新手任务");
        assertEquals("已绑定", text(tasks, R.id.yuan1));
        // Once bound, the phone reward is hidden, and the bind cell answers with a toast instead
        // of opening a screen.
        assertEquals(View.GONE, tasks.findViewById(R.id.phone_earn).getVisibility());
        tap(tasks.findViewById(R.id.bind_phone));
        assertEquals("你已经绑定过手机号了~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindPhoneRefusesAShortNumberANumberOnTwoDevicesAndAWrongCode() throws Exception {
        server = AppTestSupport.startServer();
        Activity bind = openBindPhone();
        // A 7-digit number and a number already on two devices are each refused with their own
        // toast.
        getCode(bind, "1380000", "请输入11位手机号码！");
        getCode(bind, "13800000002", "该手机号已绑定过两台设备,请换个手机号再试~");
        // After refusals no countdown started, so the button keeps its idle text.
        assertEquals("获取验证码", text(bind, R.id.get_vcode));

        // A null toast means getCode returns at once; for this number the app asks through a
        // dialog instead.
        getCode(bind, "13800000001", null);
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog newDevice = (AlertDialog) ShadowDialog.getLatestDialog();
        withText(newDevice.getWindow().getDecorView(), "您正在登陆一台新设备,为了您的账户安全,将验证您的手机号。验证通过后,以前手机上的生菜账户将会退出。只能更换一次手机设备，确认登录？");
        tap(newDevice.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming the new-device dialog makes the server issue a code for the number.
        await(() -> server.lastCode("13800000001") != null);

        ((EditText) bind.findViewById(R.id.vcode)).setText("1234".equals(server.lastCode("13800000001")) ? "4321" : "1234");
        // The typed code always differs from the issued one: 4321 if the issued code is 1234,
        // otherwise 1234.
        tap(bind.findViewById(R.id.phone_submit));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
    }

    private static Activity earnTab() throws Exception {
        Activity tabs = launch();
        ((TabLayout) tabs.findViewById(R.id.main_tab_tabl)).getTabAt(1).select();
        // Idling lets the pager create and show the earn page before callers look it up.
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    private static View earnPage() {
        // Looks up the fragment for tab index 1 through PageFragment's static getPage.
        return PageFragment.getPage(1).getView();
    }

    /** The screen a cell of the earn tab opens. */
    private static Activity open(String cell) throws Exception {
        tap(withText(earnPage(), cell));
        // Follows from the activity that hosts the earn page, which is the tabs.
        return follow((Activity) earnPage().getContext());
    }

    private HotTaskActivity openHotTasks() throws Exception {
        earnTab();
        return openHotTasksOnTheEarnTab();
    }

    /**
     * Hot tasks with the clock running as a device's: the lists' pull-to-refresh frame animates by
     * posting itself until its time is up, which a paused clock never reaches.
     */
    private HotTaskActivity openHotTasksOnTheEarnTab() throws Exception {
        // One thread per test, started on first need and stopped only by tearDown.
        if (clock == null) {
            clock = new Thread(() -> {
                try {
                    while (true) {
                        // Each 2 ms of real time moves the Robolectric clock by 2 ms, so it tracks
                        // wall time closely.
                        Thread.sleep(2);
                        ShadowSystemClock.advanceBy(Duration.ofMillis(2));
                    }
                } catch (InterruptedException e) {
                    // stopped
                }
            });
            clock.start();
        }
        return (HotTaskActivity) open("热门任务");
    }

    private static Activity openTask(HotTaskActivity hot, String title) throws Exception {
        ListView hotList = (ListView) hot.findViewById(R.id.hot_list);
        // Waits for both rows before tapping, since withText searches only rows already laid out.
        await(() -> hotList.getChildCount() == 2);
        tap(withText(hotList, title));
        return follow(hot);
    }

    /** Answers the usage-access prompt and comes back from the settings; the toast then. */
    private static String answerUsagePrompt(HotTaskActivity hot) {
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        withText(prompt.getWindow().getDecorView(), "为了保证您更顺利的拿到奖励，请点击“确定”到使用量数据访问页面，勾选“生菜”！");
        // The negative button is the one that opens usage-access settings.
        tap(prompt.getButton(AlertDialog.BUTTON_NEGATIVE));
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        // Returns from settings with a canceled result; the toast then depends only on whether
        // usage data exists.
        shadowOf(hot).receiveResult(settings, Activity.RESULT_CANCELED, null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static BindPhoneActivity openBindPhone() throws Exception {
        earnTab();
        Activity tasks = open("新手任务");
        tap(tasks.findViewById(R.id.bind_phone));
        return (BindPhoneActivity) follow(tasks);
    }

    /** Asks for a code for number; toast, when given, is the toast that answers. */
    private static void getCode(Activity bind, String number, String toast) throws Exception {
        ((EditText) bind.findViewById(R.id.phone_num)).setText(number);
        tap(bind.findViewById(R.id.get_vcode));
        // With toast null the wait ends on the first check.
        await(() -> toast == null || toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void onWifi() {
        // A connected Wi-Fi network is what lets a download start without asking.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Installs a package with a launcher activity; its process is the one in front. */
    private static void installInFront(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, launcher);
        // Lists the app's own process as cached and the installed package's as foreground.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(
                process(app().getPackageName(), IMPORTANCE_CACHED), process(packageName, IMPORTANCE_FOREGROUND)));
    }

    private static ActivityManager.RunningAppProcessInfo process(String name, int importance) {
        // Process id 1 and no package list; only the name and importance are set afterwards.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(name, 1, null);
        process.importance = importance;
        return process;
    }

    /** A finger pulling the frame down from its top and letting go. */
    private static void pull(View frame) {
        // Goes down at y 50, then ten moves 75 px apart at 10 ms steps to y 800 (50 + 75 × 10),
        // then lifts at y 800 after 110 ms.
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int i = 1; i <= 10; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 50 + 75 * i, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, 800, 0));
    }

    /** A tap on view, taken by the nearest view that handles taps, as a finger's is. */
    private static void tap(View view) {
        // Climbs to the first ancestor with a click listener, as a real touch would land there.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs the work the click posted, such as starting an activity or showing a toast,
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static View window(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** The address the screen's web page loaded. */
    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.task_detail)).getLastLoadedUrl();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private static Intent awaitStarted() throws Exception {
        // The one-element array lets the lambda keep the intent it polled, so the intent is taken
        // from the queue only once.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** The shown texts under view, in layout order. */
    private static String texts(View view) {
        List<String> texts = new ArrayList<>();
        AppTestSupport.collectTexts(view, texts);
        return texts.toString();
    }

    /** The task states the app keeps, by ad key. */
    private static String states() {
        // Keyed by ad_info in a TreeMap, so the string has the same order on every run.
        Map<String, Integer> states = new TreeMap<>();
        // Opens the database read-only for each call and closes it before returning.
        SQLiteDatabase db = database(SQLiteDatabase.OPEN_READONLY);
        Cursor rows = db.rawQuery("SELECT ad_info, state FROM sc_ad_state", null);
        while (rows.moveToNext()) {
            states.put(rows.getString(0), rows.getInt(1));
        }
        rows.close();
        db.close();
        return states.toString();
    }

    private static SQLiteDatabase database(int mode) {
        // Opens the app's sc_ad_state.db by its path under the app's database directory.
        return SQLiteDatabase.openDatabase(app().getDatabasePath("sc_ad_state.db").getPath(), null, mode);
    }
}

/*
 * Robolectric tests that launch the app, open the personal tab's menu and tap its rows to reach
 * the money, exchange, privilege, news and top-list screens, checking what they show against a
 * local API server. Each test starts that server with text edits to its canned replies. restart
 * swaps in a server with other edits while the screen stays open, so the next refresh, page or
 * retry reads the new data. drag feeds a finger gesture through the main looper event by event,
 * and the tests wait with await for the loaded rows.
 */
package com.alrovia.lettuce.activity.personal;

import static com.alrovia.lettuce.AppTestSupport.await;
import static com.alrovia.lettuce.AppTestSupport.collectTexts;
import static com.alrovia.lettuce.AppTestSupport.follow;
import static com.alrovia.lettuce.AppTestSupport.launch;
import static com.alrovia.lettuce.AppTestSupport.startServer;
import static com.alrovia.lettuce.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.home.InviteFriendsActivity;
import com.alrovia.lettuce.activity.money.HotTaskActivity;
import com.alrovia.lettuce.widget.MyProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

/** My money, exchange records, privilege, news and top list, from the personal tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalListsTest {

    /**
     * Assigned by each test through startServer and replaced by restart; tearDown stops whichever
     * server is current.
     */
    private ApiServer server;

    /** The pull-to-refresh spinner calls the app back when its animation ends, as drawn frames end it on a device. */
    @Before
    public void setUp() {
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
    }

    @After
    public void tearDown() {
        // Both switches are static Robolectric settings, so they are turned back off here to keep
        // them from reaching other test classes.
        ShadowView.setUseRealViewAnimations(false);
        ShadowView.setUseRealDrawTraversals(false);
        server.stop();
    }

    /** Launches the app and shows the personal tab's menu. */
    static ListView menu() throws Exception {
        Activity tabs = launch();
        ((TabLayout) tabs.findViewById(R.id.main_tab_tabl)).getTabAt(3).select();
        // Runs the tab change queued on the main looper so the personal page's list exists before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) tabs.findViewById(R.id.lv_personal);
    }

    /** Scrolls the menu to its row, taps it and returns the screen it opens. */
    static Activity open(ListView menu, int row) throws Exception {
        // A ListView has children only for its visible rows, so the row is scrolled into view and
        // laid out first. The child index is then relative to the first visible position: row 4
        // with row 2 at the top is child 2. The row number is passed as both position and id.
        menu.setSelection(row);
        shadowOf(Looper.getMainLooper()).idle();
        menu.performItemClick(menu.getChildAt(row - menu.getFirstVisiblePosition()), row, row);
        return follow((Activity) menu.getContext());
    }

    /** A finger drag on view from y0 to y1 in ten moves a frame apart, then the frames that follow it. */
    static void drag(View view, int y0, int y1) {
        // All twelve events share t as their down time, as the events of one gesture do.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event 0 is the down at y0, events 1 to 10 move in tenths and event 11 lifts at y1.
            // The multiply comes before the integer divide, so for 10 to 360, event 3 lands at 10
            // + 1050 / 10 = 115.
            view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 100, y0 + (y1 - y0) * Math.min(i, 10) / 10, 0));
            // Twenty milliseconds of looper time between events gives the views a drag at frame
            // pace rather than one jump.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The final 600 ms lets the list settle and the spinner's animation end before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Seed edits that put n items made from format (%d = n..1) at the head of the list after key. */
    static String[] more(String key, String format, int n) {
        // Items run from n down to 1 and each takes a trailing comma, so spliced in after key they
        // sit before the list's existing first element. For n = 2 and "x%d" the pair is {key, key
        // + "x2,x1,"}. A %1$d in the format repeats the same number.
        StringBuilder items = new StringBuilder();
        for (int i = n; i > 0; i--) {
            items.append(String.format(format, i)).append(',');
        }
        return new String[]{key, key + items};
    }

    /**
     * Gathers the texts that collectTexts finds under view into a fresh list, which the tests
     * compare by position.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    /** The list on the pager's page (the fragments are added in page order). */
    private static ListView page(FragmentActivity activity, int position) {
        // Works only once the page's fragment has been created and has a view.
        return (ListView) activity.getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.lv_default);
    }

    private void restart(String... edits) throws Exception {
        // The old server is stopped before the new one starts. With no edits, the new server sends
        // its unedited replies.
        server.stop();
        server = startServer(edits);
    }

    @Test
    public void myMoneyShowsFourTabsAndPagesOnAfterARefresh() throws Exception {
        // %02d pads the number, so ids run 901 to 910. A row shows flag and type_name together, as
        // 完成任务10.
        String item = "{\"id\":\"9%02d\",\"type\":\"1\",\"create_date\":\"2017-06-01\",\"money\":\"1.00\",\"flag\":\"完成\",\"type_name\":\"任务%1$d\"}";
        server = startServer(more("\"money\":{\n \"1\":[", item, 10));
        MyMoneyActivity money = (MyMoneyActivity) open(menu(), 0);
        ListView list = page(money, 0);
        // Ten seeded rows fill the first page exactly.
        await(() -> list.getCount() == 10);
        withText(list, "完成任务10");
        // First rows of tabs 1 to 3, indexed by tab - 1.
        String[] firstRows = {"完成生菜阅读签到", "徒弟100212贡献", "成功收徒奖励"};
        for (int tab = 1; tab < 4; tab++) {
            money.tabLayout.getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
            withText(page(money, tab), firstRows[tab - 1]);
        }
        money.tabLayout.getTabAt(0).select();
        // A pull with a later row flush at the top scrolls the list back rather than refreshing it.
        list.setSelection(1);
        drag((View) list.getParent(), 10, 200);
        // Row 0 back at the top shows that the drag scrolled the list.
        assertEquals(0, list.getFirstVisiblePosition());

        // With eleven items the head row becomes 完成任务11 after a 350-pixel pull, yet the count
        // stays 10, so a refresh reloads only the first page.
        restart(more("\"money\":{\n \"1\":[", item, 11));
        drag((View) list.getParent(), 10, 360);
        await(() -> texts(list).get(0).equals("完成任务11"));
        assertEquals(10, list.getCount());

        // A long upward drag reaches the list's end and loads the next page, leaving 13 rows in
        // the adapter.
        drag((View) list.getParent(), 350, -1500);
        await(() -> list.getAdapter().getCount() == 13);
        // A second drag reaches the last rows, which come from the server's unedited data rather
        // than the seeded items.
        drag((View) list.getParent(), 350, -1500);
        withText(list, "完成天天记账下载任务");
    }

    @Test
    public void exchangeRecordsReloadOnATapOnTheEmptyViewAndOnRefresh() throws Exception {
        String item = "{\"id\":\"8%d\",\"order_no\":\"WX2017060%1$d\",\"create_time\":\"2017-06-0%1$d 10:00:00\",\"status\":\"0\",\"type\":\"审核中\",\"money\":\"1\",\"account_name\":\"生菜用户\"}";
        // The edit moves the exchange entries under an "old" key, so the first load finds an empty
        // list.
        server = startServer("\"exchange\":[", "\"exchange\":[],\"old\":[");
        MyExchangeActivity exchange = (MyExchangeActivity) open(menu(), 1);
        await(() -> exchange.emptyView.isShown());

        restart(more("\"exchange\":[", item, 1));
        // Tapping the empty view reloads. One seeded record plus the one in the server's own data
        // give two rows, each showing number, ￥ amount, status and time.
        withText(exchange.emptyView, "暂无数据，点击重试").performClick();
        await(() -> exchange.listView.getCount() == 2);
        assertEquals(Arrays.asList("WX20170601", "￥1", "审核中", "2017-06-01 10:00:00", "WX20170525093011", "￥5", "已到账",
                "2017-05-25 09:30:11"), texts(exchange.listView));

        restart(more("\"exchange\":[", item, 2));
        // The refresh brings both seeded records and the existing one, three in all.
        drag(exchange.refreshLayout, 10, 360);
        await(() -> exchange.listView.getCount() == 3);
        withText(exchange.listView, "WX20170602");
    }

    @Test
    public void privilegeShowsTheLevelPagesTheExperienceAndLinksToGradesAndTasks() throws Exception {
        // Ids run 201 to 209. Each row shows typename, date and count.
        String item = "{\"id\":\"2%02d\",\"uid\":\"100086\",\"type\":\"1\",\"typename\":\"任务%1$d\",\"count\":\"+1\",\"create_time\":\"2017-06-01\"}";
        server = startServer(more("\"list\":[", item, 9));
        MyPrivilegeActivity privilege = (MyPrivilegeActivity) open(menu(), 2);
        // Nine seeded rows plus the server's own make a full first page of ten.
        await(() -> privilege.listView.getCount() == 10);
        List<String> shown = texts(privilege.refreshLayout);
        assertEquals(Arrays.asList("ID: 100086", "昵称: 生菜用户", "经验值: 260", "LV2", "距离LV3还差240点经验值", "收徒分成:10%",
                "徒孙分成:5%", "获赠现金奖励:2元", "会员等级", "获取经验", "任务9", "2017-06-01", "+1"), shown.subList(0, 13));
        // 260 points plus the 240 still missing put LV3 at 500, and 260 of 500 is 52 percent.
        assertEquals(52, ((MyProgressBar) privilege.findViewById(R.id.progressbar)).getProgress());

        // Paging on adds the remaining two rows, twelve in all, including 每日签到.
        drag(privilege.refreshLayout, 350, -3000);
        await(() -> privilege.listView.getCount() == 12);
        withText(privilege.listView, "每日签到");

        restart(more("\"list\":[", item, 10));
        // As in the money test, the first pull only scrolls the list back to its top, and the
        // second one refreshes it.
        drag(privilege.refreshLayout, 10, 3000);
        drag(privilege.refreshLayout, 10, 360);
        await(() -> privilege.listView.getCount() == 10 && texts(privilege.listView).get(0).equals("任务10"));

        withText(privilege.refreshLayout, "会员等级").performClick();
        Activity grades = follow(privilege);
        ListView table = (ListView) grades.findViewById(R.id.lv_default);
        // The table has eleven grade rows. The first row lists LV0's rewards and the 99 points it
        // needs for the next level.
        assertEquals(11, table.getCount());
        assertEquals(Arrays.asList("LV0", "获赠徒弟分成奖励为:10%", "获赠徒孙分成奖励为:3%", "获赠奖励:0元", "距下一等级所需经验99"),
                texts(table.getChildAt(0)));

        withText(privilege.refreshLayout, "获取经验").performClick();
        Activity guide = follow(privilege);
        withText(guide.getWindow().getDecorView(), "做任务").performClick();
        // getNextStartedActivity takes the intent off the queue, so the next assertion sees only
        // the second tap's start.
        assertEquals(HotTaskActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        withText(guide.getWindow().getDecorView(), "邀请好友").performClick();
        assertEquals(InviteFriendsActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPullAfterAFailedFirstLoadShowsThePrivileges() throws Exception {
        // Without its list the stand-in answers the first load with a server error.
        server = startServer("\"list\":[", "\"lists\":[");
        MyPrivilegeActivity privilege = (MyPrivilegeActivity) open(menu(), 2);
        // The failed first load leaves the list empty.
        assertEquals(0, privilege.listView.getCount());

        // With no edits the list is back in the replies, and a pull brings its three rows.
        restart();
        drag(privilege.refreshLayout, 10, 360);
        await(() -> privilege.listView.getCount() == 3);
        withText(privilege.refreshLayout, "LV2");
    }

    @Test
    public void newsShowsBadgedTabsPagesRefreshesAndOpeningClearsTheCounters() throws Exception {
        // Ids run 501 to 510 in the first notice tab's list.
        String item = "{\"id\":\"5%02d\",\"title\":\"公告%1$d\",\"create_time\":\"2017-06-01\",\"type\":\"1\",\"content\":\"内容\",\"is_del\":\"0\"}";
        server = startServer(more("\"news\":{\n \"1\":[", item, 10));
        ListView menu = menu();
        // The menu row's badge of 2 is the 1 on 意见反馈 plus the 1 on 系统消息.
        withText(menu.getChildAt(3), "2");
        NewsActivity news = (NewsActivity) open(menu, 3);
        // Each badge count appears as a text after its tab title.
        assertEquals(Arrays.asList("系统公告", "意见反馈", "1", "系统消息", "1"), texts(news.tabLayout));
        ListView notices = page(news, 0);
        await(() -> notices.getCount() == 10);
        drag((View) notices.getParent(), 350, -1500);
        await(() -> notices.getCount() == 12);
        drag((View) notices.getParent(), 350, -1500);
        withText(notices, "微信兑换到账时间调整通知");

        news.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting 意见反馈 drops its badge, while 系统消息 keeps its 1.
        assertEquals(Arrays.asList("系统公告", "意见反馈", "系统消息", "1"), texts(news.tabLayout));
        withText(page(news, 1), "问题描述：兑换后多久到账？");

        news.tabLayout.getTabAt(2).select();
        // The new message is spliced in at the head of the list keyed "3".
        restart("\"3\":[", "\"3\":[{\"id\":\"12\",\"uid\":\"100086\",\"title\":\"升级成功\",\"content\":\"您已升到LV3\",\"create_time\":\"2017-06-01 10:00:00\",\"type\":\"3\",\"is_del\":\"0\"},");
        drag((View) page(news, 2).getParent(), 10, 360);
        // The refresh shows the new message above the one already there.
        await(() -> page(news, 2).getCount() == 2);
        assertEquals("升级成功", texts(page(news, 2)).get(0));

        NewsActivity again = (NewsActivity) open(menu, 3);
        // Reopened from the same menu, no tab carries a badge, so opening the screen cleared the
        // counters.
        assertEquals(Arrays.asList("系统公告", "意见反馈", "系统消息"), texts(again.tabLayout));
    }

    @Test
    public void topListShowsFourBoardsAndATapOnAnEmptyBoardReloads() throws Exception {
        // Moving the "day" entries under "old" leaves one board empty, which the checks below find
        // on the fourth tab.
        server = startServer("\"day\":[", "\"day\":[],\"old\":[");
        MyTopListActivity top = (MyTopListActivity) open(menu(), 4);
        await(() -> top.topBean != null);
        // A row shows rank, name, wealth, apprentice count and level.
        assertEquals(Arrays.asList("1", "小白菜", "财富:   ￥986.50", "徒弟:   120", "LV5"), texts(page(top, 0).getChildAt(0)));
        assertEquals(3, page(top, 0).getCount());
        String[] firstRows = {"胡萝卜", "土豆"};
        for (int tab = 1; tab < 3; tab++) {
            top.tabLayout.getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, page(top, tab).getCount());
            // Index 1 is the first row's name, which follows its rank.
            assertEquals(firstRows[tab - 1], texts(page(top, tab)).get(1));
        }
        top.tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty view is found under the list's parent, beside the list.
        View empty = ((View) page(top, 3).getParent()).findViewById(R.id.empty);
        assertTrue(empty.isShown());

        restart();
        // Tapping the empty view reloads the board from the unedited data, which has two rows led
        // by 小白菜.
        withText(empty, "暂无数据，点击重试").performClick();
        await(() -> page(top, 3).getCount() == 2);
        assertEquals("小白菜", texts(page(top, 3)).get(1));
    }
}

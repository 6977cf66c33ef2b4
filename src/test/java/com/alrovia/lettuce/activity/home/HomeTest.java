/*
 * Drives the app through its launcher against a fresh stub ApiServer in each test. AppTestSupport
 * starts the server with edits to its seed data, launches the app, follows the activities it
 * starts and waits on the main looper. Each test reaches a screen through the buttons a user taps.
 * Clicks go through click, which runs the main looper once, and the tests check texts, dialogs,
 * toasts, started intents and list rows. Private helpers read list rows by building them through
 * the adapter, and pull sends a drag gesture to a refresh layout to refresh or to load more.
 */
package com.alrovia.lettuce.activity.home;

import static com.alrovia.lettuce.AppTestSupport.await;
import static com.alrovia.lettuce.AppTestSupport.follow;
import static com.alrovia.lettuce.AppTestSupport.launch;
import static com.alrovia.lettuce.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrovia.lettuce.AppTestSupport;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.money.HotTaskActivity;
import com.alrovia.lettuce.activity.money.OfferwallsActivity;
import com.alrovia.lettuce.activity.personal.NewsActivity;
import com.alrovia.lettuce.activity.personal.PersonalInfomationActivity;
import com.alrovia.lettuce.widget.BadgeView;
import com.alrovia.lettuce.widget.RefreshLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

/** The home tab and the screens it opens, from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Replaces the seed's version entry so the server reports a version above the installed app's,
     * which makes launch show the update dialog.
     */
    private static final String NEWER = "\"version\":\"1.1\"";

    /**
     * Set by each test's first step and replaced after server.stop when a test restarts with other
     * seed edits, so tearDown stops the last one.
     */
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Accepting the update closes the dialog, toasts that the download has started, and later
     * starts an activity for the downloaded package.
     */
    @Test
    public void aNewerVersionOffersTheDownload() throws Exception {
        server = AppTestSupport.startServer("\"version\":\"1.0\"", NEWER);
        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "发现新版本，是否更新?");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        assertEquals("\"\"开始下载了！", ShadowToast.getTextOfLatestToast());
        // peek leaves the intent queued, so nextStarted below still reads it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
    }

    /**
     * Refusing a normal update only closes the dialog; refusing a forced one ends the app, which
     * is checked by turning its exit into an exception.
     */
    @Test
    public void refusingANewerVersionExitsOnlyWhenItIsForced() throws Exception {
        server = AppTestSupport.startServer("\"version\":\"1.0\"", NEWER);
        launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // Stopped before the second server starts, because tearDown sees only the newest server.
        server.stop();

        // The second pair of edits sets force_update to 1 on top of the newer version.
        server = AppTestSupport.startServer("\"version\":\"1.0\"", NEWER, "\"force_update\":\"0\"", "\"force_update\":\"1\"");
        launch();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The app ends the process with System.exit, which here would end the test run.
        System.setSecurityManager(new SecurityManager() {
            // Allows every other check, so only exit is refused.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The message carries the status, so the catch below can check that the app exits
                // with 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            // Reached only if the click returns without the app calling exit.
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed whatever happens, so later tests and the runner can exit normally.
            System.setSecurityManager(null);
        }
        // Since exit threw and nothing after it ran, the kill must have come before the exit call.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * The installed name 1.10 must count as newer than 1.9a, because 10 is above 9, while 2.0 is
     * still newer than 1.10.
     */
    @Test
    public void versionsAreComparedPartByPartThoughAPartHasTwoDigitsOrALetter() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Changed before launch, so the app reads 1.10 as its own version name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.10";
        server = AppTestSupport.startServer("\"version\":\"1.0\"", "\"version\":\"1.9a\"");
        launch();
        // No dialog at all is shown; this also lets the next check find the second launch's dialog
        // as the latest one.
        assertNull(ShadowDialog.getLatestDialog());
        server.stop();

        server = AppTestSupport.startServer("\"version\":\"1.0\"", "\"version\":\"2.0\"");
        launch();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本，是否更新?");
    }

    /**
     * The seed data's user, balance and guess figures show on home, the unread count sits in a
     * BadgeView, and each button starts its own screen.
     */
    @Test
    public void homeShowsTheUserAndTheGuessesAndItsButtonsOpenTheirScreens() throws Exception {
        server = AppTestSupport.startServer();
        Activity tabs = launch();
        View home = tabs.getWindow().getDecorView();
        assertNull(ShadowDialog.getLatestDialog());
        for (String text : new String[]{"生菜用户", "余额：12.50元", "累计收入：18.50元", "1.20", "今日已参与128次", "剩余3次机会",
                "猜红包活动上线啦，每天都有机会"}) {
            withText(home, text);
        }
        assertTrue(withText(home, "2") instanceof BadgeView);
        // The head picture loads on another thread, so the check waits for it.
        await(() -> showsServerPicture(tabs.findViewById(R.id.user_head)));

        Object[][] buttons = {{R.id.quick_money, HotTaskActivity.class}, {R.id.alliance_task, OfferwallsActivity.class},
                {R.id.main_yqhy_txt, InviteFriendsActivity.class}, {R.id.news_center, NewsActivity.class},
                {R.id.main_kxchb_img, GuessRedActivity.class}, {R.id.user_info, PersonalInfomationActivity.class}};
        // nextStarted takes the intent off the queue, so each check sees only its own click; the
        // screens are not started, so home stays in front.
        for (Object[] button : buttons) {
            click(tabs.findViewById((Integer) button[0]));
            assertEquals(((Class<?>) button[1]).getName(), nextStarted().getComponent().getClassName());
        }
    }

    /**
     * A confirm with nothing picked does nothing, and picking then resetting clears the mark. A
     * submitted pick lowers the chances, raises that number's count and the day's count, and
     * appears in the list of the user's own guesses.
     */
    @Test
    public void guessRedPicksResetsAndSubmitsAGuess() throws Exception {
        // Gives the top row six known numbers in place of the seed's.
        server = AppTestSupport.startServer("\"4,5,6,8,6,9\"", "\"1,3,5,7,9,11\"");
        GuessRedActivity guess = openGuessRed();
        View root = guess.getWindow().getDecorView();
        assertEquals("[1, 3, 5, 7, 9, 11]", texts(guess.findViewById(R.id.guess_red_topred_ll)).toString());
        for (String text : new String[]{"每日20:00", "128", "1000.00", "今日剩余机会：3次"}) {
            withText(root, text);
        }
        GridView grid = (GridView) guess.findViewById(R.id.guess_red_gv);
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals("[1, 12人猜]", texts(grid.getChildAt(0)).toString());
        assertEquals("[2, 8人猜]", texts(grid.getChildAt(1)).toString());

        click(withText(root, "确定"));
        // follow returning the same activity means no screen was opened.
        assertSame(guess, follow(guess));
        withText(root, "今日剩余机会：3次");

        click(grid.getChildAt(1));
        assertEquals("[2, 8人猜, 已选]", texts(grid.getChildAt(1)).toString());
        click(withText(root, "重选"));
        assertEquals("[2, 8人猜]", texts(grid.getChildAt(1)).toString());

        click(grid.getChildAt(2));
        click(withText(root, "确定"));
        // The submit reply comes from OkHttp's threads, so the test waits for the chances text to
        // change from 3 to 2.
        await(() -> "今日剩余机会：2次".equals(((TextView) guess.findViewById(R.id.guess_red_syjh_txt)).getText().toString()));
        assertEquals("[3, 16人猜]", texts(grid.getChildAt(2)).toString());
        withText(root, "129");

        click(withText(root, "我的选择"));
        Activity mine = follow(guess);
        assertTrue(mine instanceof MySelectedActivity);
        ListView list = (ListView) mine.findViewById(R.id.my_selected_lv);
        assertEquals(3, list.getCount());
        List<String> row = row(list, 0);
        // Index 1 of the row is skipped; the first, third and fourth texts are checked: the row's
        // number, the picked 3 and a pending status.
        assertEquals("[20170601, 3, 待开奖]", List.of(row.get(0), row.get(2), row.get(3)).toString());
    }

    /**
     * With no chances left, confirm only toasts, and picking a number offers a quick task instead,
     * whose button opens HotTaskActivity.
     */
    @Test
    public void withNoChancesLeftAPickLeadsToHotTasks() throws Exception {
        server = AppTestSupport.startServer("\"today_lottery_count\":\"3\"", "\"today_lottery_count\":\"0\"");
        GuessRedActivity guess = openGuessRed();
        click(withText(guess.getWindow().getDecorView(), "确定"));
        assertEquals("您的猜红包机会已用完,谢谢！", ShadowToast.getTextOfLatestToast());

        click(((GridView) guess.findViewById(R.id.guess_red_gv)).getChildAt(0));
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        withText(tip.getWindow().getDecorView(), "您需要做一个快速任务，即可获得一次猜红包机会");
        click(withText(tip.getWindow().getDecorView(), "开始做任务"));
        assertFalse(tip.isShowing());
        assertEquals(HotTaskActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * A confirm is refused both while the board's reply is still pending and after a reply whose
     * chance count is blank.
     */
    @Test
    public void aGuessBeforeTheBoardHasLoadedOrWithABlankCountIsRefused() throws Exception {
        server = AppTestSupport.startServer("\"today_lottery_count\":\"3\"", "\"today_lottery_count\":\"\"");
        Activity tabs = launch();
        GuessRedActivity guess;
        // The stand-in answers one request at a time, so while it is held the board stays unanswered.
        synchronized (server) {
            guess = (GuessRedActivity) AppTestSupport.start(new Intent(tabs, GuessRedActivity.class));
            // dailyLottery stays null until the board's reply arrives.
            assertNull(guess.dailyLottery);
            click(withText(guess.getWindow().getDecorView(), "确定"));
        }
        assertEquals("您的猜红包机会已用完,谢谢！", ShadowToast.getTextOfLatestToast());

        await(() -> guess.dailyLottery != null);
        // Cleared so the next check cannot pass on the earlier toast.
        ShadowToast.reset();
        click(withText(guess.getWindow().getDecorView(), "确定"));
        assertEquals("您的猜红包机会已用完,谢谢！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The past draws list shows 10 rows, loads 2 more when pulled up at its end, and falls back to
     * 10 on refresh. The ranking tab lists three winners and keeps them after a refresh.
     */
    @Test
    public void pastDrawsPageAndRefreshAndTheRankingListsTheWinners() throws Exception {
        // Appends nine more draw rows after the seed's row with those numbers, with # becoming 10
        // to 18.
        server = AppTestSupport.startServer("\"one\":\"11,2,9,4,6,10\"}", "\"one\":\"11,2,9,4,6,10\"}"
                + rows(",{\"lottery_number\":\"201705#\",\"one\":\"1,2,3\"}", 9));
        GuessRedActivity guess = openGuessRed();
        click(withText(guess.getWindow().getDecorView(), "往期开奖"));
        Activity award = follow(guess);
        assertTrue(award instanceof EverydayOpenAwardActivity);
        ListView past = (ListView) award.findViewById(R.id.open_award_wqkj_lv);
        assertEquals(10, past.getCount());
        assertEquals("[20170531, 2017-05-31 20:00, 开奖号码：, 4, 5, 6, 8, 6, 9]", row(past, 0).toString());

        // false pulls up at the bottom, which loads the next page.
        pull(award.findViewById(R.id.refreshlayout_wqkj), past, false);
        await(() -> past.getCount() == 12);
        // Row 11 is the last appended row, with its three numbers.
        assertEquals("[20170518, 开奖号码：, 1, 2, 3]", row(past, 11).toString());
        // true pulls down at the top, which reloads the first page.
        pull(award.findViewById(R.id.refreshlayout_wqkj), past, true);
        await(() -> past.getCount() == 10);

        click(withText(award.getWindow().getDecorView(), "中奖排行"));
        ListView ranking = (ListView) award.findViewById(R.id.open_award_zjph_lv);
        await(() -> ranking.getCount() == 3);
        assertEquals("[1, 小白菜, LV5, 累计中奖：58.00元]", row(ranking, 0).toString());
        assertEquals("[3, 土豆, LV2, 累计中奖：12.00元]", row(ranking, 2).toString());
        RefreshLayout refresh = (RefreshLayout) award.findViewById(R.id.refreshlayout_zjph);
        pull(refresh, ranking, true);
        // The ranking's refresh keeps the count at 3, so the test waits on the spinner instead of
        // on the count.
        await(() -> !refresh.isRefreshing());
        assertEquals(3, ranking.getCount());
    }

    /**
     * The user's own guesses page and refresh like the past draws; an emptied list shows the
     * no-data text and hides the refresh layout.
     */
    @Test
    public void myGuessesPageAndRefreshAndAnEmptyListShowsTheEmptyView() throws Exception {
        server = AppTestSupport.startServer("\"redbag_status\":\"2\"}", "\"redbag_status\":\"2\"}"
                + rows(",{\"lottery_number\":\"201705#\",\"num\":\"1\"}", 9));
        Activity mine = openMySelected();
        ListView list = (ListView) mine.findViewById(R.id.my_selected_lv);
        assertEquals(10, list.getCount());
        // Row 0 ends with an amount, and row 1 ends with a not-won status.
        assertEquals("[20170531, 2017-05-31 09:12:40, 6, 0.80]", row(list, 0).toString());
        assertEquals("[20170530, 2017-05-30 18:02:11, 3, 未中奖]", row(list, 1).toString());
        pull(mine.findViewById(R.id.refreshlayout_selected), list, false);
        // The second page holds one row only, and the test also waits for the list's footer view
        // to be removed.
        await(() -> list.getCount() == 11 && list.getFooterViewsCount() == 0);
        assertEquals("[20170518, 1]", row(list, 10).toString());
        pull(mine.findViewById(R.id.refreshlayout_selected), list, true);
        await(() -> list.getCount() == 10);
        server.stop();

        // Empties the guesses array while keeping the JSON valid: the old items move under another
        // key.
        server = AppTestSupport.startServer("\"guesses\":[{", "\"guesses\":[],\"x\":[{");
        mine = openMySelected();
        withText(mine.getWindow().getDecorView(), "暂时没有数据哟");
        assertFalse(mine.findViewById(R.id.refreshlayout_selected).isShown());
    }

    /**
     * The explanation text holds a clickable link whose first span opens that address.
     */
    @Test
    public void explanationShowsTheTextWithItsLink() throws Exception {
        server = AppTestSupport.startServer();
        GuessRedActivity guess = openGuessRed();
        click(withText(guess.getWindow().getDecorView(), "算法说明"));
        Activity explain = follow(guess);
        assertTrue(explain instanceof AlgorithmExplainActivity);
        TextView text = withText(explain.getWindow().getDecorView(), "开奖号码以广西快三官方开奖结果为准（http://baidu.lecai.com/lottery/gxk3）。");
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        // The span's click starts a VIEW intent, taken here from the started queue.
        Intent browse = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://baidu.lecai.com/lottery/gxk3", browse.getDataString());
    }

    /**
     * The invite card shows the user's figures and pictures and a share address ending in the
     * user's id. A QR code decodes back to that address, and a long press copies it.
     */
    @Test
    public void inviteFriendsShowsTheCardAndTheLinkAsAQrCodeThatALongPressCopies() throws Exception {
        server = AppTestSupport.startServer();
        Activity invite = openInviteFriends();
        View root = invite.getWindow().getDecorView();
        for (String text : new String[]{"ID：100086", "昵称：生菜用户", "Lv2", "已获奖励4.00元，累计经验120，本月经验560，已邀请好友12人，徒孙3人"}) {
            withText(root, text);
        }
        await(() -> showsServerPicture(invite.findViewById(R.id.invite_friends_head_img))
                && showsServerPicture(invite.findViewById(R.id.my_mingpian)));
        TextView address = (TextView) invite.findViewById(R.id.invite_friends_adress_txt);
        assertTrue(address.getText().toString().endsWith("/page/share?uid=100086"));
        // The QR pixels are read back and decoded with ZXing, so the code must hold the exact
        // address text.
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.invite_friends_qr_img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(address.getText().toString(), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        address.performLongClick();
        assertEquals("已经复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * A blank share_url still shows the card, but no QR drawable is set.
     */
    @Test
    public void inviteFriendsWithABlankLinkShowsTheCardWithoutAQrCode() throws Exception {
        server = AppTestSupport.startServer("\"share_url\":\"{base}page/share?uid=100086\"", "\"share_url\":\"\"");
        Activity invite = openInviteFriends();
        withText(invite.getWindow().getDecorView(), "已获奖励4.00元，累计经验120，本月经验560，已邀请好友12人，徒孙3人");
        assertNull(((ImageView) invite.findViewById(R.id.invite_friends_qr_img)).getDrawable());
    }

    /**
     * Without the apps, each share only toasts and the popup stays open. With them installed, QQ
     * and Qzone close it with QqShare's cancel toast, and WeChat closes it and restores the
     * window's alpha.
     */
    @Test
    public void inviteFriendsSharesToWeChatQqOrQzoneWhenInstalled() throws Exception {
        server = AppTestSupport.startServer();
        Activity invite = openInviteFriends();
        PopupWindow share = openShare(invite);
        // The open popup dims the activity window to 0.7.
        assertEquals(0.7f, invite.getWindow().getAttributes().alpha, 0);
        click(withText(share.getContentView(), "微信"));
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(withText(share.getContentView(), "QQ空间"));
        assertEquals("未检测到QQ，请确认手机已安装了QQ客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isShowing());

        for (String app : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            info.signatures = new Signature[]{new Signature("00")};
            // Registers both client packages with a signature, so the app finds them installed.
            shadowOf(invite.getPackageManager()).installPackage(info);
        }
        for (String target : new String[]{"QQ", "QQ空间"}) {
            // Cleared each round so the cancel toast checked is this click's own.
            ShadowToast.reset();
            share = openShare(invite);
            click(withText(share.getContentView(), target));
            assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
            assertFalse(share.isShowing());
        }
        share = openShare(invite);
        click(withText(share.getContentView(), "微信"));
        assertFalse(share.isShowing());
        assertEquals(1f, invite.getWindow().getAttributes().alpha, 0);
    }

    /**
     * The record list shows 10 rows, gains 2 on a pull up at its end, and returns to 10 on
     * refresh.
     */
    @Test
    public void apprenticeRecordPagesAndRefreshes() throws Exception {
        server = AppTestSupport.startServer();
        Activity invite = openInviteFriends();
        click(withText(invite.getWindow().getDecorView(), "我的收徒记录"));
        Activity record = follow(invite);
        assertTrue(record instanceof ApprenticeRecordActivity);
        withText(record.getWindow().getDecorView(), "已成功收徒10人，获得奖励4.00元，获得经验560");
        ListView list = (ListView) record.findViewById(R.id.apprentice_record_lv);
        assertEquals(10, list.getCount());
        assertEquals("[1, 徒弟ID：100212, 收徒时间：2017-05-31, LV1]", row(list, 0).toString());

        pull(record.findViewById(R.id.refreshlayout), list, false);
        await(() -> list.getCount() == 12);
        // Rows 11 and 12 come from the second page and carry on the numbering.
        assertEquals("[11, 徒弟ID：100202, 收徒时间：2017-05-12, LV1]", row(list, 10).toString());
        assertEquals("[12, 徒弟ID：100201, 收徒时间：2017-05-10, LV1]", row(list, 11).toString());
        pull(record.findViewById(R.id.refreshlayout), list, true);
        await(() -> list.getCount() == 10);
        assertEquals("[10, 徒弟ID：100203, 收徒时间：2017-05-15, LV2]", row(list, 9).toString());
    }

    @Test
    public void anEmptyApprenticeRecordShowsTheNoDataView() throws Exception {
        // Uses the same emptying edit as for the guesses; the summary line still shows above the
        // no-data text.
        server = AppTestSupport.startServer("\"apprentices\":[", "\"apprentices\":[],\"x\":[");
        Activity invite = openInviteFriends();
        click(withText(invite.getWindow().getDecorView(), "我的收徒记录"));
        Activity record = follow(invite);
        withText(record.getWindow().getDecorView(), "已成功收徒10人，获得奖励4.00元，获得经验560");
        withText(record.getWindow().getDecorView(), "暂时没有数据哟");
    }

    /**
     * Runs whatever the click posted to the main looper before returning.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removes and returns the next intent the app started that has not been taken yet.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Launches the app and taps main_kxchb_img on home, returning the activity it opens.
     */
    private GuessRedActivity openGuessRed() throws Exception {
        Activity tabs = launch();
        click(tabs.findViewById(R.id.main_kxchb_img));
        return (GuessRedActivity) follow(tabs);
    }

    private Activity openMySelected() throws Exception {
        GuessRedActivity guess = openGuessRed();
        click(withText(guess.getWindow().getDecorView(), "我的选择"));
        return follow(guess);
    }

    private Activity openInviteFriends() throws Exception {
        Activity tabs = launch();
        click(withText(tabs.getWindow().getDecorView(), "邀请好友"));
        return follow(tabs);
    }

    /**
     * Taps the share button and returns the latest popup window the app opened.
     */
    private static PopupWindow openShare(Activity invite) {
        click(withText(invite.getWindow().getDecorView(), "立即分享"));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Whether the image view shows the picture the stand-in serves for every image address. */
    private static boolean showsServerPicture(View image) {
        // Checks the drawable's type before casting, so a view with no image or a non-bitmap
        // drawable yields false.
        return ((ImageView) image).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getPixel(0, 0) == 0xff4caf50;
    }

    /** n rows, each row with # numbered from 10. */
    private static String rows(String row, int n) {
        StringBuilder rows = new StringBuilder();
        // e.g. rows("a#", 2) gives a10a11.
        for (int i = 10; i < 10 + n; i++) {
            rows.append(row.replace("#", "" + i));
        }
        return rows.toString();
    }

    /** The texts of row i of list as the list shows them. */
    private static List<String> row(ListView list, int i) {
        // Builds a fresh view from the adapter with no recycled view, so rows outside the screen
        // can be read too.
        return texts(list.getAdapter().getView(i, null, list));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Uses getVisibility, not isShown, because a row from the adapter is not attached and
        // isShown is false for detached views.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * A finger pulling the list at its top down (refresh) or at its bottom up (load more). A
     * device's draw pass then ends the refresh spinner's animation with View.onAnimationEnd, which
     * starts the refresh; Robolectric runs view animations without drawing, so it is called here.
     */
    private static void pull(View refreshLayout, ListView list, boolean down) throws Exception {
        // Scrolls so the list is at the end the gesture needs; the idle lets it lay out.
        list.setSelection(down ? 0 : list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A pull down drags from y 50 to 800 and a pull up from 400 to 100, in pixels of the
        // refresh layout.
        int y0 = down ? 50 : 400, y1 = down ? 800 : 100;
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten even steps 10 ms apart; e.g. step 5 of a pull down is at 50 + 750 * 5 / 10 =
            // 425.
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, y1, 0));
        // Lets the release's posted work and animations run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Only a pull down needs this; each ImageView child of the layout gets the call.
        for (int i = 0; down && i < ((ViewGroup) refreshLayout).getChildCount(); i++) {
            if (((ViewGroup) refreshLayout).getChildAt(i) instanceof ImageView) {
                end.invoke(((ViewGroup) refreshLayout).getChildAt(i));
            }
        }
    }
}

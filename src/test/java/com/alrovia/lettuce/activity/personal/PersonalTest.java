/*
 * Drives the personal tab and the screens it opens under Robolectric, with each test starting a
 * local ApiServer whose replies can be altered. startServer takes reply fragments in pairs, and
 * the tests rely on each first fragment being replaced by the second. AppTestSupport and
 * PersonalListsTest helpers launch the app, find views by their text, follow started activities
 * and wait for background replies. The private helpers info and enter open the
 * personal-information screen and fill in its edit dialogs. Each test assigns server before
 * anything else, because tearDown calls stop on it with no null check.
 */
package com.alrovia.lettuce.activity.personal;

import static com.alrovia.lettuce.AppTestSupport.await;
import static com.alrovia.lettuce.AppTestSupport.follow;
import static com.alrovia.lettuce.AppTestSupport.launch;
import static com.alrovia.lettuce.AppTestSupport.start;
import static com.alrovia.lettuce.AppTestSupport.startServer;
import static com.alrovia.lettuce.AppTestSupport.withText;
import static com.alrovia.lettuce.activity.personal.PersonalListsTest.menu;
import static com.alrovia.lettuce.activity.personal.PersonalListsTest.open;
import static com.alrovia.lettuce.activity.personal.PersonalListsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.home.AboutusActivity;
import com.alrovia.lettuce.activity.home.FeedbackActivity;
import com.alrovia.lettuce.activity.home.ShareActivity;
import com.alrovia.lettuce.activity.home.UsualquestionActivity;
import com.alrovia.lettuce.activity.money.BindPhoneActivity;
import com.alrovia.lettuce.app.SCApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import stubserver.ApiServer;

/** Personal page (with its update row and the about page), personal information, FAQ, feedback, share page. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /**
     * Assigned at the start of every test, since tearDown stops it unconditionally.
     */
    private ApiServer server;

    @After
    public void tearDown() {
        // Only the last server is stopped here. The update-row test stops its first server itself
        // before starting a second one.
        server.stop();
    }

    /**
     * Searching from the decor view takes in the title bar as well as the content, so withText and
     * texts see everything in the activity's window.
     */
    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Launches the app and opens personal information from the personal tab's header. */
    private static PersonalInfomationActivity info() throws Exception {
        // The list's parent also holds the header, which shows the nickname and ID; the clickable
        // header row is looked up there.
        ListView menu = menu();
        ((View) menu.getParent()).findViewById(R.id.rl_header_click).performClick();
        // follow returns the activity that the tab host started. The cast makes the test fail if
        // the header opened any other screen.
        return (PersonalInfomationActivity) follow((Activity) menu.getContext());
    }

    /** Taps the label, types text into the dialog it opens and confirms. */
    private static void enter(Activity activity, String label, String text) {
        // The label is the value currently shown in the row, such as the nickname. Clicking that
        // text is what opens the edit dialog.
        withText(screen(activity), label).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Characters are appended one at a time, as typed input would arrive. With an empty text
        // the loop does nothing, and the dialog is confirmed blank.
        EditText edit = (EditText) dialog.findViewById(R.id.edit_change_nick);
        for (char c : text.toCharArray()) {
            edit.getText().append(c);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the confirm posted, such as the refusal toast, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void personalTabShowsTheUserAndEachOfItsNineRowsOpensItsScreen() throws Exception {
        // The default replies give user 100086, the nickname 生菜用户 and a balance of 12.50, which
        // later tests also expect.
        server = startServer();
        ListView menu = menu();
        // The first four texts under the list's parent are the header's two lines, then the first
        // row's title and subtitle, in view-tree order.
        assertEquals(Arrays.asList("昵称：生菜用户", "ID：100086", "我的收益", "记录每一笔收益"), texts((View) menu.getParent()).subList(0, 4));
        // Used only as a check that row 3 shows the badge text "2".
        withText(menu.getChildAt(3), "2");
        String[] titles = {"我的收益", "兑换记录", "我的特权", "最新消息", "收入排行", "常见问题", "意见反馈", "检查更新 v1.0", "关于生菜"};
        // null marks the update row. Instead of starting a screen, it asks the server for the
        // version and reports the result.
        Class<?>[] screens = {MyMoneyActivity.class, MyExchangeActivity.class, MyPrivilegeActivity.class, NewsActivity.class,
                MyTopListActivity.class, UsualquestionActivity.class, FeedbackActivity.class, null, AboutusActivity.class};
        Activity tabs = (Activity) menu.getContext();
        assertEquals(9, menu.getCount());
        for (int row = 0; row < 9; row++) {
            // setSelection scrolls the row into view and the idle lays it out. The child index is
            // then the row minus the first visible position; for example, row 8 with first visible
            // 2 is child 6.
            menu.setSelection(row);
            shadowOf(Looper.getMainLooper()).idle();
            withText(menu, titles[row]);
            menu.performItemClick(menu.getChildAt(row - menu.getFirstVisiblePosition()), row, row);
            if (screens[row] != null) {
                // getNextStartedActivity consumes the intent, so each check sees only the activity
                // started by this row's click.
                assertEquals(screens[row].getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
            }
        }
        // The version check answers asynchronously, so its toast is awaited after the loop rather
        // than at row 7.
        await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // open clicks row 8 and returns the about screen it starts, which shows the installed
        // version name.
        withText(screen(open(menu, 8)), "版本号：1.0");
        ((View) menu.getParent()).findViewById(R.id.rl_header_click).performClick();
        assertEquals(PersonalInfomationActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateRowComparesVersionsPartByPartThoughAPartHasTwoDigitsOrALetter() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The installed version is set to 1.10 before launch. That value is what the update row
        // compares with the server's version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.10";
        // The server reports 1.9a. Compared part by part, 1 equals 1 and then 10 is above 9, so
        // the app counts as current. Comparing the whole strings would put "1.9a" above "1.10".
        server = startServer("\"version\":\"1.0\"", "\"version\":\"1.9a\"");
        ListView menu = menu();
        open(menu, 7);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        // The menu activity stays open, and its next check reaches the restarted server.
        server.stop();

        // The server now reports 2.0, which is above 1.10, so a dialog offers the update instead
        // of a toast.
        server = startServer("\"version\":\"1.0\"", "\"version\":\"2.0\"");
        open(menu, 7);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本，是否更新?");
    }

    @Test
    public void nicknameIsRefusedEmptyCutToTenAndSavedOnTheServer() throws Exception {
        server = startServer();
        PersonalInfomationActivity info = info();
        // Items 2 to 8 are the ID, nickname, balance, phone row, master row, status and binding
        // state.
        assertEquals(Arrays.asList("100086", "生菜用户", "12.50", "绑定手机号", "去拜师", "正常", "已绑定"), texts(screen(info)).subList(2, 9));

        // An empty nickname is refused with an immediate toast, with no reply to wait for.
        enter(info, "生菜用户", "");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Seven characters are entered, and the screen keeps the first five.
        enter(info, "生菜用户", "新名字太长了吧");
        await(() -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));
        withText(screen(info), "新名字太长");

        // A fresh menu() launches the app again. Its header showing the new nickname shows that
        // the change was saved on the server.
        withText((View) menu().getParent(), "昵称：新名字太长");
    }

    @Test
    public void masterIdIsRefusedEmptyAndOnceSavedIsShownFromTheServer() throws Exception {
        server = startServer();
        PersonalInfomationActivity info = info();
        enter(info, "去拜师", "");
        assertEquals("请输入邀请ID", ShadowToast.getTextOfLatestToast());
        // A valid inviter ID is saved, and the reward toast arrives once the reply does.
        enter(info, "去拜师", "100001");
        await(() -> "拜师成功，恭喜您，获得2元奖励".equals(ShadowToast.getTextOfLatestToast()));
        // Once set, the master row shows the ID and can no longer be clicked, so it cannot be
        // changed.
        assertFalse(withText(screen(info), "100001").isClickable());

        // A second visit reloads the screen, and the ID still shows because it is read back from
        // the server.
        withText(screen(info()), "100001");
    }

    @Test
    public void bindPhoneOpensItsScreenAndBindWeChatSendsTheLoginToWeChat() throws Exception {
        // Blanking open_id makes the screen offer WeChat binding instead of showing it as already
        // bound.
        server = startServer("\"open_id\":\"oWx8f2a9c1d7\"", "\"open_id\":\"\"");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The fake package is signed with the value the SDK's own class holds, read by reflection.
        // This lets the SDK's check of the installed app find a match.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        PersonalInfomationActivity info = info();

        withText(screen(info), "绑定手机号").performClick();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        withText(screen(info), "立即绑定").performClick();
        // The login intent is read from the application, not the activity, because that is where
        // the SDK's start shows up.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", login.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", login.getStringExtra("_wxapi_sendauth_req_scope"));
    }

    @Test
    public void faqShowsTheServersPageOnEachOfItsFourTabs() throws Exception {
        server = startServer();
        UsualquestionActivity faq = (UsualquestionActivity) open(menu(), 5);
        assertEquals(Arrays.asList("新手指南", "任务问题", "兑换问题", "其他问题"), texts(faq.findViewById(R.id.tab_usual_question)));
        String[] titles = {"如何赚钱？", "如何收徒？", "如何兑换？", "常见问题"};
        for (int tab = 0; tab < 4; tab++) {
            // Fragments are taken by index, so their order must match the tab titles. Each tab's
            // web view receives the server's HTML through loadDataWithBaseURL.
            WebView web = (WebView) faq.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.web_question);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>" + titles[tab] + "</h3>"));
        }
    }

    @Test
    public void feedbackIsRefusedEmptyAndOnceSentShowsInTheNews() throws Exception {
        server = startServer();
        ListView menu = menu();
        FeedbackActivity feedback = (FeedbackActivity) open(menu, 6);
        withText(screen(feedback), "提交").performClick();
        follow(feedback);
        String refused = ShadowToast.getTextOfLatestToast();
        // An empty form must be refused on an earlier field: the toast may be neither the success
        // message nor the one for a missing description.
        assertFalse(refused == null || refused.equals("提交成功") || refused.equals("请填写问题描述"));

        ((Spinner) feedback.findViewById(R.id.spinner_question1)).setSelection(2, false);
        feedback.findViewById(R.id.txt_question2).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May and the reply shows 2017-05-20.
        picker.updateDate(2017, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText text = (EditText) feedback.findViewById(R.id.edit_desc);
        text.setText("任务奖励没有到账");
        withText(screen(feedback), "提交").performClick();
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send clears the description field.
        assertEquals("", text.getText().toString());

        NewsActivity news = (NewsActivity) open(menu, 3);
        // The replies are on the news screen's second tab. Selecting the tab and idling lets its
        // fragment load the list.
        news.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ListView replies = (ListView) news.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_default);
        // Two replies are listed, and the checks below find the feedback just sent among them.
        assertEquals(2, replies.getCount());
        withText(replies, "问题描述：任务奖励没有到账");
        withText(replies, "问题类型：账号问题");
        withText(replies, "2017-05-20");
    }

    @Test
    public void sharePageShowsTheUrlItIsGivenAndHandsDownloadsOn() throws Exception {
        server = startServer();
        launch();
        // launch fills SCApp.userBean from the server, and its share_url is passed to the page as
        // the url extra.
        String url = SCApp.userBean.data.share_url;
        Activity share = start(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("url", url));
        withText(screen(share), "分享");
        WebView web = (WebView) share.findViewById(R.id.share_wv);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        String apk = url.replace("share?uid=100086", "lettuce.apk");
        // The test calls the web view's download listener as the WebView would for an APK link.
        // The page must hand the URL to another app with ACTION_VIEW.
        shadowOf(web).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 0);
        Intent view = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(apk, view.getDataString());
    }
}

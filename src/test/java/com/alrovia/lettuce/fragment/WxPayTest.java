/*
 * Exercises the WeChat withdrawal tab of TabLayoutActivity against a local ApiServer. The tests
 * cover the amount grid and balance, the exchange button, and the dialogs for success, a missing
 * phone, a low balance and SMS verification. They also cover the share popup offered after a
 * withdrawal. openWithdrawTab launches the app and selects the third tab. awaitDialog polls until
 * a new dialog is showing, since replies arrive off the main thread. Each test assigns server
 * first because tearDown stops it.
 */
package com.alrovia.lettuce.fragment;

import static com.alrovia.lettuce.AppTestSupport.await;
import static com.alrovia.lettuce.AppTestSupport.follow;
import static com.alrovia.lettuce.AppTestSupport.launch;
import static com.alrovia.lettuce.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alrovia.lettuce.AppTestSupport;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.home.TabLayoutActivity;
import com.alrovia.lettuce.activity.money.BindPhoneActivity;
import com.alrovia.lettuce.activity.money.HotTaskActivity;
import com.alrovia.lettuce.activity.personal.MyExchangeActivity;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.util.SerializableCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ApiServer;

/** WeChat withdrawal from the withdraw tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WxPayTest {

    /**
     * This reply fragment pair gives the user a phone number. Without it the mobile field is empty
     * and exchanging asks for a phone to be bound first.
     */
    private static final String[] PHONE = {"\"mobile\":\"\"", "\"mobile\":\"13800000009\""};

    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withdrawsTheChosenAmountOffersTheShareAndRefusesASecondTheSameDay() throws Exception {
        server = AppTestSupport.startServer(PHONE);
        TabLayoutActivity tabs = openWithdrawTab();
        View page = tabs.getWindow().getDecorView();
        GridView amounts = (GridView) tabs.findViewById(R.id.gridView_wxpay_money);
        // These four amounts come from the config's deposit list.
        assertEquals(Arrays.asList("1元", "5元", "10元", "30元"), texts(amounts));
        withText(page, "12.50");
        withText(page, "微信兑换1个工作日内到账，每人每天限兑换一次");

        // Position 1 chooses 5元.
        amounts.performItemClick(amounts.getChildAt(1), 1, 0);
        withText(page, "兑换").performClick();
        Dialog done = awaitDialog(null);
        withText(done.getWindow().getDecorView(), "您已成功兑换5元，快去分享吧！");
        // The balance is refreshed by a later reply, so it is awaited: 12.50 minus 5 gives 7.50.
        await(() -> "7.50".equals(((TextView) tabs.findViewById(R.id.txt_restmoney)).getText().toString()));

        // The QQ package is installed before the popup opens, so QQ is an installed app when its
        // share is chosen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq());
        ((AlertDialog) done).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's click open the share popup before the test looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        assertEquals(Arrays.asList("微信", "朋友圈", "QQ", "QQ空间"), texts(share.getContentView()));
        withText(share.getContentView(), "QQ").performClick();
        // Choosing QQ here ends in the cancel toast, and the popup is closed.
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
        // The window's alpha is back to full opacity once the popup is gone.
        assertEquals(1f, tabs.getWindow().getAttributes().alpha, 0f);

        withText(page, "兑换").performClick();
        // The toast is read without waiting, so the second exchange on the same day is refused at
        // once.
        assertEquals("每个用户每天只能兑换一次", ShadowToast.getTextOfLatestToast());
        MyExchangeActivity records = (MyExchangeActivity) AppTestSupport.start(new Intent(tabs, MyExchangeActivity.class));
        // The records list is awaited until it holds two entries, and one of them is still under
        // review.
        await(() -> ((ListView) records.findViewById(R.id.lv_default)).getCount() == 2);
        withText(records.getWindow().getDecorView(), "审核中");
    }

    @Test
    public void withoutAPhoneItAsksToBindOne() throws Exception {
        server = AppTestSupport.startServer();
        TabLayoutActivity tabs = openWithdrawTab();
        withText(tabs.getWindow().getDecorView(), "兑换").performClick();
        // Without the phone pair, mobile is empty and the first dialog asks for a phone to be
        // bound.
        AlertDialog ask = (AlertDialog) awaitDialog(null);
        withText(ask.getWindow().getDecorView(), "请先绑定手机号");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(follow(tabs) instanceof BindPhoneActivity);
    }

    @Test
    public void aBalanceBelowTheAmountSendsTheUserToTasks() throws Exception {
        server = AppTestSupport.startServer(PHONE);
        TabLayoutActivity tabs = openWithdrawTab();
        GridView amounts = (GridView) tabs.findViewById(R.id.gridView_wxpay_money);
        // Position 3 is 30元, which is more than the 12.50 balance.
        amounts.performItemClick(amounts.getChildAt(3), 3, 0);
        withText(tabs.getWindow().getDecorView(), "兑换").performClick();
        AlertDialog low = (AlertDialog) awaitDialog(null);
        withText(low.getWindow().getDecorView(), "账户余额不足，先去赚钱吧");
        low.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The task screen is started from the application context, so the intent is read there.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HotTaskActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheRightOneWithdraws() throws Exception {
        // Two pairs apply here: a phone number, and wechat_flag changed from 1 to 2, which puts an
        // SMS verification before the exchange.
        server = AppTestSupport.startServer(PHONE[0], PHONE[1], "\"wechat_flag\":\"1\"", "\"wechat_flag\":\"2\"");
        TabLayoutActivity tabs = openWithdrawTab();
        withText(tabs.getWindow().getDecorView(), "兑换").performClick();
        Dialog verify = awaitDialog(null);
        View form = verify.getWindow().getDecorView();
        // The number is masked to its first three and last three digits, so 13800000009 shows as
        // 138*****009.
        withText(form, "为了您的账户安全，请重新验证您的手机号，短信验证码已发至138*****009");

        withText(form, "获取验证码").performClick();
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the code it sent. The wrong code is whichever of 0000 and 1111 differs
        // from it.
        String code = server.lastCode("13800000009");
        EditText edit = (EditText) form.findViewById(R.id.edit_vcode);
        edit.setText(code.equals("0000") ? "1111" : "0000");
        withText(form, "确定").performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the dialog open for another try.
        assertTrue(verify.isShowing());

        edit.setText(code);
        withText(form, "确定").performClick();
        // Passing verify makes the wait skip the verify dialog. The success dialog names 1元, the
        // first amount, which is chosen without any click.
        Dialog done = awaitDialog(verify);
        assertFalse(verify.isShowing());
        withText(done.getWindow().getDecorView(), "您已成功兑换1元，快去分享吧！");
    }

    @Test
    public void withoutDepositAmountsAWithdrawAsksForOneAndWithoutACachedUserThePageResumes() throws Exception {
        // The deposit list is removed together with its trailing comma, which keeps the JSON valid
        // and leaves the grid empty.
        server = AppTestSupport.startServer(PHONE[0], PHONE[1], "\"wechat_deposit\":\"1,5,10,30\",", "");
        TabLayoutActivity tabs = openWithdrawTab();
        assertEquals(0, ((GridView) tabs.findViewById(R.id.gridView_wxpay_money)).getCount());
        withText(tabs.getWindow().getDecorView(), "兑换").performClick();
        // With nothing selectable, exchanging stops at once with the choose-an-amount toast.
        assertEquals("请选择兑换金额", ShadowToast.getTextOfLatestToast());

        // Once the cached UserBean is gone, a pause and resume must not break the tab. The button
        // still showing afterwards confirms the page came back.
        SerializableCache.removeByClass(UserBean.class);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(tabs);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(tabs);
        shadowOf(Looper.getMainLooper()).idle();
        withText(tabs.getWindow().getDecorView(), "兑换");
    }

    private static TabLayoutActivity openWithdrawTab() throws Exception {
        TabLayoutActivity tabs = (TabLayoutActivity) launch();
        ((TabLayout) tabs.findViewById(R.id.main_tab_tabl)).getTabAt(2).select();
        // Idling lets the selected tab's page lay out before the caller looks up its views.
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    /** Waits for a shown dialog other than before. */
    private static Dialog awaitDialog(Dialog before) throws Exception {
        // Comparing with before skips a dialog left over from an earlier step, and isShowing skips
        // one already dismissed.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Gathers every text under the view, in view-tree order, for comparing as a list.
        AppTestSupport.collectTexts(view, texts);
        return texts;
    }

    private static PackageInfo qq() {
        PackageInfo info = new PackageInfo();
        // The package name is set on both the PackageInfo and its ApplicationInfo.
        info.packageName = "com.tencent.mobileqq";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        return info;
    }
}

/*
 * Drives the app from launch under Robolectric against an ApiServer that each test starts, and
 * checks four things: where a returning or new user lands, the guide screens' red-bag and
 * invite-code steps, tab switching with the double-back exit, and the push alias resend. Every
 * test assigns server first, because tearDown stops it. Tests that pass string pairs to
 * startServer get different server answers; for example, the redbag_flag pair makes launch stop on
 * GuideOneActivity instead of the tabs.
 */
package com.alrovia.lettuce.activity.home;

import static com.alrovia.lettuce.AppTestSupport.follow;
import static com.alrovia.lettuce.AppTestSupport.launch;
import static com.alrovia.lettuce.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import com.alrovia.lettuce.AppTestSupport;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.app.SCApp;
import com.alrovia.lettuce.model.ConfigBean;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.util.SerializableCache;
import com.base.library.util.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import stubserver.ApiServer;

/** Start, new-user guide and main tabs, from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Assigned at the start of every test and stopped in tearDown, so a test that never assigns it
     * would fail in tearDown.
     */
    private ApiServer server;

    @After
    public void tearDown() {
        // Runs even after a failed assertion, so the next test starts its own server from a
        // stopped one.
        server.stop();
    }

    @Test
    public void returningUserStartsOnTheTabsWithTheUserAndConfigCached() throws Exception {
        // With no pairs, the server answers as for a returning user whose id is 100086.
        server = AppTestSupport.startServer();
        // launch returns the activity on top once the start flow has settled, so for this user the
        // splash has already handed over to the tabs.
        Activity top = launch();

        assertTrue(top instanceof TabLayoutActivity);
        // The user is held in two places, the static SCApp.userBean and the SerializableCache
        // copy, and both must carry the server's id.
        assertEquals("100086", SCApp.userBean.data.id);
        assertEquals("100086", SerializableCache.<UserBean>loadObject(UserBean.class).data.id);
        // The config's deposit amounts arrive as one comma-separated string and are cached
        // unchanged.
        assertEquals("1,5,10,30", SerializableCache.<ConfigBean>loadObject(ConfigBean.class).data.wechat_deposit);
        // The ad list is kept in Prefs as JSON text under the key ad_list.
        assertTrue(Prefs.getString("ad_list", "").contains("\"type_android\""));
        // The app sets the push alias to the user's id during start.
        assertEquals("100086", JPushInterface.alias);
        withText(top.getWindow().getDecorView(), "生菜用户");
    }

    @Test
    public void newUserClaimsTheRedBagAndSavesAnInviteCode() throws Exception {
        // The redbag_flag pair turns the default returning user into a new one.
        server = AppTestSupport.startServer("\"redbag_flag\":\"1\"", "\"redbag_flag\":\"2\"");
        Activity guideOne = launch();
        assertTrue(guideOne instanceof GuideOneActivity);

        withText(guideOne.getWindow().getDecorView(), "领取新人红包").performClick();
        // follow returns the activity started from guideOne.
        Activity guideTwo = follow(guideOne);
        assertTrue(guideTwo instanceof GuideTwoActivity);

        ((EditText) guideTwo.findViewById(R.id.guide_two_edt)).setText("100001");
        // The invite code typed into guide_two_edt is sent when the confirm button is pressed.
        withText(guideTwo.getWindow().getDecorView(), "确定").performClick();
        Activity tabs = follow(guideTwo);
        // The reward toast is shown before the tabs take over.
        assertEquals("恭喜您，获得2元奖励", ShadowToast.getTextOfLatestToast());
        assertTrue(tabs instanceof TabLayoutActivity);
        // The guide finishes as it hands over, so Back from the tabs cannot return to it.
        assertTrue(guideTwo.isFinishing());
    }

    @Test
    public void newUserWithAnEmptyCodeStaysUntilSkipping() throws Exception {
        server = AppTestSupport.startServer("\"redbag_flag\":\"1\"", "\"redbag_flag\":\"2\"");
        Activity guideOne = launch();
        withText(guideOne.getWindow().getDecorView(), "领取新人红包").performClick();
        Activity guideTwo = follow(guideOne);

        // With the code field left empty, confirm leaves GuideTwoActivity on top and does not
        // finish it.
        withText(guideTwo.getWindow().getDecorView(), "确定").performClick();
        assertTrue(follow(guideTwo) instanceof GuideTwoActivity);
        assertFalse(guideTwo.isFinishing());

        // Skip reaches the tabs without any code.
        withText(guideTwo.getWindow().getDecorView(), "跳过").performClick();
        assertTrue(follow(guideTwo) instanceof TabLayoutActivity);
    }

    @Test
    public void tabsSwitchAndASecondBackWithinTwoSecondsExits() throws Exception {
        server = AppTestSupport.startServer();
        TabLayoutActivity tabs = (TabLayoutActivity) launch();
        TabLayout tabLayout = (TabLayout) tabs.findViewById(R.id.main_tab_tabl);
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.main_tab_vpage);

        // Selects tabs 1, 2 and 3 in order, idling the main looper after each so the pager and the
        // tab listeners settle before the next selection; the pager ends on index 3.
        for (int tab = 1; tab <= 3; tab++) {
            tabLayout.getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, pager.getCurrentItem());
        withText(tabs.getWindow().getDecorView(), "个人中心");
        // Back on tab 0, only the first tab's icon should come from the selected resource;
        // getCreatedFromResId reports the resource each drawable was loaded from.
        tabLayout.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        int[] icons = {R.mipmap.tab_home_selected, R.mipmap.tab_earn, R.mipmap.tab_withdraw, R.mipmap.tab_personal};
        for (int tab = 0; tab < 4; tab++) {
            ImageView icon = (ImageView) tabLayout.getTabAt(tab).getCustomView().findViewById(R.id.imageView);
            assertEquals(icons[tab], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        // No idleFor runs between the two presses, so the second press falls inside the app's
        // window and finishes the tabs, where the first press only showed the toast.
        tabs.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());
        tabs.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void aliasIsSentAgainAMinuteAfterPushAnswers6002() throws Exception {
        server = AppTestSupport.startServer();
        // Resets the app and clears the alias, so the next value seen is the one this splash sets.
        AppTestSupport.resetApp();
        JPushInterface.alias = null;
        // Builds SplashActivity directly rather than through launch, so its aliasCallback field
        // can be reached.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.await(() -> JPushInterface.alias != null);
        // Cleared again after the first send, so only a resend can set the alias.
        JPushInterface.alias = null;

        // Feeds code 6002 straight into the callback. The resend is due a minute later: the alias
        // is still null at 59 seconds and set at 60.
        splash.aliasCallback.gotResult(6002, "100086", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(JPushInterface.alias);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("100086", JPushInterface.alias);
    }
}

/*
 * Calls ApiClient against a local ApiServer with a plain Application and checks how each callback
 * type delivers. ResultCallback parses the reply into a bean on the main thread. LoadingCallback
 * moves a LoadingHost through loading, content or error, and finish. StringCallback hands on the
 * raw text, and StateCallback reports failure and then the end. The host records each state into
 * shown so the order can be compared as a string, while replies collects what the callbacks
 * receive. setUp starts the server and tearDown stops it; the failure tests stop it early so
 * requests cannot connect.
 */
package com.alrovia.lettuce.remote;

import static com.alrovia.lettuce.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.alrovia.lettuce.AppTestSupport;
import com.alrovia.lettuce.model.ConfigBean;
import com.alrovia.lettuce.model.DataBean;
import com.base.library.http.CallbackDispatcher;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.http.ResultCallback;
import com.base.library.http.StringCallback;
import com.base.library.net.StateCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import stubserver.ApiServer;

/** Requests through ApiClient against the server stand-in, delivered on the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    private ApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /** What the host (a screen) is shown, in order. */
    private final List<String> shown = new ArrayList<>();
    private final LoadingHost host = new LoadingHost() {
        public void onLoadStart() { shown.add("loading"); }
        public void onLoadSuccess() { shown.add("content"); }
        public void onLoadFinish() { shown.add("finish"); }
        // The error entry keeps the request key, so a test can tell which request failed.
        public void onLoadError(String key, ResultCallback callback) { shown.add("error " + key); }
    };
    private final List<Object> replies = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void replyIsParsedIntoItsBeanOnTheMainThread() throws Exception {
        ApiClient.getConfig(app, new ResultCallback<ConfigBean>() {
            public void onError(Request request, Exception e) { replies.add(e); }
            public void onResponse(ConfigBean bean) {
                // Checks that parsing and delivery happen on the main looper's thread, not on the
                // network thread.
                assertEquals(Looper.getMainLooper().getThread(), Thread.currentThread());
                replies.add(bean);
            }
        });
        await(() -> !replies.isEmpty());
        ConfigBean config = (ConfigBean) replies.get(0);
        assertTrue(config.isSuccess());
        assertEquals("1,5,10,30", config.data.wechat_deposit);
    }

    @Test
    public void refusalReachesTheCallerWithTheServersMessage() throws Exception {
        // The server refuses an empty inviter ID. The refusal arrives through onSuccess as a
        // DataBean with a nonzero code and a message, not through onFailure.
        ApiClient.inviteSave(app, "", new LoadingCallback(host) {
            public void onSuccess(Object response) { replies.add(response); }
            public void onFailure(Request request, Exception e) { replies.add(e); }
        });
        await(() -> !replies.isEmpty());
        DataBean<?> bean = (DataBean<?>) replies.get(0);
        assertNotEquals(0, bean.code);
        assertTrue(bean.info.length() > 0);
        // For the host, a refusal still counts as loaded content.
        assertEquals("[loading, content, finish]", shown.toString());
    }

    @Test
    public void stringRepliesAreHandedOnAsText() throws Exception {
        // The body is passed already URL-encoded, as form fields ending in "&".
        ApiClient.updateUserInfo(app, "nickname=%E5%B0%8F%E7%BA%A2&", new StringCallback(host) {
            public void onResponse(Object response) { replies.add(response); }
            public void onResponseError(Request request, Exception e) { replies.add(e); }
        });
        await(() -> !replies.isEmpty());
        assertTrue(replies.get(0) instanceof String);
        assertTrue(((String) replies.get(0)).contains("\"code\":0"));
    }

    @Test
    public void networkFailureShowsTheErrorViewAndRetryRepeatsTheRequest() throws Exception {
        // With the server stopped, the request cannot connect.
        server.stop();
        LoadingCallback callback = new LoadingCallback(host) {
            public void onSuccess(Object response) { replies.add(response); }
            public void onFailure(Request request, Exception e) { replies.add(e); }
        };
        ApiClient.getUserInfo(app, callback);
        await(() -> replies.size() == 1);
        // Index 1 is the error entry that follows loading, and it names the user/info request.
        String error = shown.get(1);
        assertTrue(error, error.startsWith("error ") && error.contains("user/info"));

        // The error view's retry (RetryClickListener) sends the same key with the same callback.
        CallbackDispatcher.request(callback.key, callback);
        await(() -> replies.size() == 2);
        // Each attempt gives loading, error and finish, so two attempts give six entries in that
        // order.
        assertEquals("[loading, " + error + ", finish, loading, " + error + ", finish]", shown.toString());
    }

    @Test
    public void stateCallbackReportsAFailedRequestAndItsEnd() throws Exception {
        server.stop();
        ApiClient.getApprenticeRecords(app, "", new StateCallback(host) {
            public void onRequestFailed(Request request) { replies.add("failed"); }
            public void onFinish() { replies.add("finish"); }
            public void onError(Request request, Exception e) { replies.add("error"); }
            public void onResponse(Object response) { replies.add(response); }
        });
        await(() -> replies.size() == 2);
        // A failed connection reaches onRequestFailed and then onFinish, with no call to onError.
        assertEquals("[failed, finish]", replies.toString());
    }
}

/*
 * Builds a request URL for each server endpoint and passes it to CallbackDispatcher together with
 * the caller's callback. Before that, it sets the callback's type to the bean class the reply is
 * parsed into. Every URL is serverUrl plus the endpoint, then the current ThemeColors.userId, then
 * the caller's form text as the query string. Two methods instead fetch on the calling thread
 * through the dispatcher's shared client, and one of them checks Prefs first.
 */
package com.alrovia.lettuce.remote;

import android.content.Context;

import com.base.library.http.CallbackDispatcher;
import com.base.library.http.Param;
import com.base.library.http.ResultCallback;
import com.base.library.util.Prefs;
import com.alrovia.lettuce.config.AppConfig;
import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.model.ConfigBean;
import com.alrovia.lettuce.model.DataBean;
import com.alrovia.lettuce.model.home.ApprenticeRecordBean;
import com.alrovia.lettuce.model.home.AwardRankingBean;
import com.alrovia.lettuce.model.home.DailyLotteryBean;
import com.alrovia.lettuce.model.home.HomeBean;
import com.alrovia.lettuce.model.home.InviteFriendsBean;
import com.alrovia.lettuce.model.home.MySelectedBean;
import com.alrovia.lettuce.model.home.PastLotteryBean;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.model.money.AdBean;
import com.alrovia.lettuce.model.money.BindedNumBean;
import com.alrovia.lettuce.model.money.HotTaskBean;
import com.alrovia.lettuce.model.money.NewTaskBean;
import com.alrovia.lettuce.model.money.OfferWallBean;
import com.alrovia.lettuce.model.personal.MyExchangeBean;
import com.alrovia.lettuce.model.personal.MyPrivilegeBean;
import com.alrovia.lettuce.model.personal.MymoneyDefaultBean;
import com.alrovia.lettuce.model.personal.NewsDefaultBean;
import com.alrovia.lettuce.model.personal.TopDefaultBean;

import java.io.IOException;

import okhttp3.Request;

/**
 * The server's API: every call is a form POST to AppConfig.serverUrl + endpoint with the user's
 * uid, its reply parsed into the bean given (null: the body as String).
 */
public class ApiClient {

    /**
     * Callback for the reports nobody waits for.
     */
    private static final ResultCallback<Object> NONE = new ResultCallback<Object>() {
        // Errors are dropped, so a failed report is neither retried nor shown.
        @Override
        public void onError(Request request, Exception e) {
        }

        @Override
        public void onResponse(Object response) {
        }
    };

    /**
     * userId is read at call time. For example, endpoint "ads" with empty form text and userId
     * "42" gives serverUrl + "ads?uid=42&".
     */
    private static String url(String endpoint, String form) {
        return AppConfig.serverUrl + endpoint + "?uid=" + ThemeColors.userId + "&" + form;
    }

    /**
     * The bean class travels in the callback's type field. Because the callback object itself is
     * changed, one object passed to two calls carries the type set last.
     */
    private static void post(String endpoint, String form, Class<?> bean, ResultCallback callback) {
        callback.type = bean;
        CallbackDispatcher.request(url(endpoint, form), callback);
    }

    public static void getUserInfo(Context context, ResultCallback callback) {
        post("user/info", "", UserBean.class, callback);
    }

    public static void getConfig(Context context, ResultCallback callback) {
        post("config", "", ConfigBean.class, callback);
    }

    public static void getAds(Context context, ResultCallback callback) {
        post("ads", "", AdBean.class, callback);
    }

    public static void getRedBag(Context context, ResultCallback callback) {
        post("redbag", "", DataBean.class, callback);
    }

    public static void inviteSave(Context context, String code, ResultCallback callback) {
        post("invite/save", "code=" + code, DataBean.class, callback);
    }

    public static void submitFeedback(Context context, String type, String content, String date, ResultCallback callback) {
        // With a null bean the reply stays a String.
        post("feedback", "type=" + type + "&content=" + content + "&date=" + date, null, callback);
    }

    public static void getApprenticeRecords(Context context, String lastId, ResultCallback callback) {
        post("apprentice", "lastId=" + lastId, ApprenticeRecordBean.class, callback);
    }

    public static void getMySelected(Context context, int page, ResultCallback callback) {
        post("guess/mine", "page=" + page, MySelectedBean.class, callback);
    }

    public static void getPastLottery(Context context, int page, ResultCallback callback) {
        post("lottery/past", "page=" + page, PastLotteryBean.class, callback);
    }

    public static void getAwardRanking(Context context, ResultCallback callback) {
        post("lottery/ranking", "", AwardRankingBean.class, callback);
    }

    public static void getInviteFriends(Context context, ResultCallback callback) {
        post("invite/friends", "", InviteFriendsBean.class, callback);
    }

    public static void getDailyLottery(Context context, ResultCallback callback) {
        post("lottery/daily", "", DailyLotteryBean.class, callback);
    }

    public static void submitGuess(Context context, String id, ResultCallback callback) {
        post("lottery/guess", "id=" + id, DailyLotteryBean.class, callback);
    }

    public static void getHotTasks(Context context, ResultCallback callback) {
        post("tasks/hot", "", HotTaskBean.class, callback);
    }

    public static void getNewTaskStatus(Context context, ResultCallback callback) {
        post("tasks/new", "", NewTaskBean.class, callback);
    }

    public static void checkPhoneBound(Context context, String phone, ResultCallback callback) {
        post("phone/bound", "phone=" + phone, BindedNumBean.class, callback);
    }

    public static void bindPhone(Context context, int type, String phone, String vcode, ResultCallback callback) {
        post("phone/bind", "type=" + type + "&phone=" + phone + "&vcode=" + vcode, DataBean.class, callback);
    }

    /**
     * Voice code for phone.
     */
    public static void sendVerifyCode(Context context, String phone, ResultCallback callback) {
        // Parsed into DataBean, unlike the SMS overload below, whose reply stays a String.
        post("code/voice", "phone=" + phone, DataBean.class, callback);
    }

    /**
     * SMS code for the user's bound mobile.
     */
    public static void sendVerifyCode(Context context, ResultCallback callback) {
        post("code/sms", "", null, callback);
    }

    public static void checkVerifyCode(Context context, String type, String code, ResultCallback callback) {
        post("code/check", "type=" + type + "&code=" + code, DataBean.class, callback);
    }

    public static void withdraw(Context context, String amount, ResultCallback callback) {
        post("withdraw", "amount=" + amount, null, callback);
    }

    /**
     * Fire-and-forget. The Param pairs are joined by key and value; for example, keys cid and adid
     * with values 7 and 3 give "cid=7&adid=3". NONE swallows the reply.
     */
    public static void reportTask(Context context, Param cid, Param adid) {
        post("task/report", cid.key + "=" + cid.value + "&" + adid.key + "=" + adid.value, null, NONE);
    }

    /**
     * query: "nickname=...&".
     */
    public static void updateUserInfo(Context context, String query, ResultCallback callback) {
        // The query is used as the whole form text; for example, "nickname=Ann&" gives
        // "user/update?uid=U&nickname=Ann&".
        post("user/update", query, null, callback);
    }

    /**
     * query: "pid=...&".
     */
    public static void requestPrivilege(Context context, String query, ResultCallback callback) {
        post("privilege", query, MyPrivilegeBean.class, callback);
    }

    public static void requestTopList(Context context, ResultCallback callback) {
        post("toplist", "", TopDefaultBean.class, callback);
    }

    public static void requestExchangeList(Context context, ResultCallback callback) {
        post("exchange", "", MyExchangeBean.class, callback);
    }

    public static void checkUpdate(Context context, ResultCallback callback) {
        post("version", "", null, callback);
    }

    public static void requestHomeGuess(Context context, ResultCallback callback) {
        post("home/guess", "", HomeBean.class, callback);
    }

    public static void requestOfferWall(Context context, ResultCallback callback) {
        post("offerwall", "", OfferWallBean.class, callback);
    }

    /**
     * The FAQ page of type "0".."3" as HTML.
     */
    public static void requestQuestion(Context context, String type, ResultCallback callback) {
        // With a null bean the reply stays a String, which the question callbacks cast before
        // loading it as HTML. For example, type "2" gives "question?uid=U&type=2".
        post("question", "type=" + type, null, callback);
    }

    /**
     * type: "type=N", pid: "&pid=...&".
     */
    public static void requestNews(Context context, String type, String pid, ResultCallback callback) {
        // The two parts are joined with an extra '&'; for example, "type=1" and "&pid=5&" give
        // "type=1&&pid=5&".
        post("news", type + "&" + pid, NewsDefaultBean.class, callback);
    }

    /**
     * type: "type=N", page: "&page=N&".
     */
    public static void requestMyMoney(Context context, String type, String page, ResultCallback callback) {
        // Joined the same way as requestNews; for example, "type=0" and "&page=2&" give
        // "money?uid=U&type=0&&page=2&".
        post("money", type + "&" + page, MymoneyDefaultBean.class, callback);
    }

    /**
     * The seed of HmacHexCodec's keys: the SDK level.
     */
    public static String getKeySeed() {
        // The seed changes only with the value in ThemeColors.sdkVersion; for example, it is "28"
        // on API 28.
        return String.valueOf(ThemeColors.sdkVersion);
    }

    /**
     * The body of endpoint key, fetched on the calling thread; null when the request fails.
     */
    public static String request(Context context, String key) {
        try {
            // This blocks until the body is read, so it belongs off the main thread, as in
            // ReportServiceRunnable. The form text is empty, so the URL ends in "uid=U&". Only an
            // IOException is turned into null.
            return CallbackDispatcher.client.newCall(CallbackDispatcher.build(url(key, ""))).execute().body().string();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The body kept in Prefs under key, else a fresh one.
     */
    public static String requestCached(Context context, String key) {
        // This method only reads Prefs and never stores the fetched body back.
        String text = Prefs.getString(key, "");
        // An empty stored string counts as absent, so a cached "" leads to a network request.
        return text.length() > 0 ? text : request(context, key);
    }
}

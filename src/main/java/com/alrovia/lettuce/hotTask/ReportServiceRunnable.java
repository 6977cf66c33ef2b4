package com.alrovia.lettuce.hotTask;

import android.content.Context;
import android.net.Uri;

import com.alrovia.lettuce.device.AdStateDao;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.util.AppUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Map;

/**
 * One pass of the report service: drops the stale records, sends the pending "bundleId#adid" keys
 * joined with '$' in the path of task/sync, and stores the states the server answers in its data
 * ({"sync_name":[{bundleid, adid, cid, i_date, state}]}).
 */
class ReportServiceRunnable implements Runnable {
    final Context context;

    ReportServiceRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            AdStateDao dao = AdStateDao.getInstance(context);
            dao.deleteStaleRecords();
            ArrayList<String> pending = dao.getPendingAdInfos();
            if (pending.isEmpty()) {
                return;
            }
            Object answer = AppUtil.parseJson(ApiClient.request(context, "task/sync/" + Uri.encode(AppUtil.joinWithDollar(pending))));
            if (answer instanceof Map) {
                dao.syncAdStates(((Map) answer).get("data"));
            }
        } catch (Exception ex) {
            CrashReport.postCatchedException(ex);
        }
    }
}

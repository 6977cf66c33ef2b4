/*
 * Handles a tap on a hot-task row. It first sends a report carrying the task's cid and adid
 * through the adapter's context, then starts TaskDetailActivity with the whole bean attached.
 */
package com.alrovia.lettuce.money;

import android.content.Intent;
import android.view.View;

import com.base.library.http.Param;
import com.alrovia.lettuce.activity.money.TaskDetailActivity;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.model.money.HotTaskBean;

class HotTaskClickListener implements View.OnClickListener {

    final HotTaskAdapter adapter;
    final HotTaskBean.TaskBean bean;

    HotTaskClickListener(HotTaskAdapter hotTaskAdapter, HotTaskBean.TaskBean bean) {
        this.adapter = hotTaskAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ApiClient.reportTask(adapter.context, new Param("cid", bean.cid), new Param("adid", bean.adid));
        Intent intent = new Intent(adapter.context, TaskDetailActivity.class);
        // The bean travels as an extra under "adInfo", so TaskBean must be a type that Intent
        // extras accept.
        intent.putExtra("adInfo", bean);
        adapter.context.startActivity(intent);
    }
}

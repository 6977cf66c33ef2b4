/*
 * Applies the new-user task status reply to Task4newActivity. mobile_flag marks the phone row
 * bound or shows its money amount, and bing_flag marks the weixin row bound or unbound. An empty
 * flag leaves its row as it was.
 */
package com.alrovia.lettuce.activity.money;

import android.graphics.Color;
import android.view.View;

import okhttp3.Request;
import com.base.library.http.ResponseCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.base.library.util.Validator;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.model.money.NewTaskBean;

class NewTaskCallback extends ResponseCallback
{
  final Task4newActivity activity;
  NewTaskCallback(Task4newActivity activity, LoadingHost callback)
  {
    super(callback);
    this.activity = activity;
  }
  public void handleNewTask(NewTaskBean response)
  {
    Logger.error(response);
    if(response.isSuccess() && response.data != null)
    {
      if(!Validator.isEmpty(response.data.mobile_flag)){
        // Flags are parsed as integers, so a non-numeric value throws NumberFormatException out of
        // this callback.
        if(1 == Integer.parseInt(response.data.mobile_flag)){
           activity.phoneBound = true;
           activity.phoneEarnView.setVisibility(View.GONE);
           activity.phoneStateView.setText("已绑定");
        }else{
          // Any mobile_flag other than 1 shows mobile_money through the yuan string resource.
          activity.phoneEarnView.setText(activity.getString(R.string.yuan,""+response.data.mobile_money));
        }
      }
      if(!Validator.isEmpty(response.data.bing_flag)){
        // The test is on 0 here: bing_flag 0 means unbound, and any other number means bound.
        if(0 == Integer.parseInt(response.data.bing_flag)){
          activity.weixinStateView.setText("去绑定");
          activity.weixinStateView.setTextColor(activity.getResources().getColor(R.color.red_text));
        }else{
          activity.weixinBound = true;
          activity.weixinStateView.setText("已绑定");
          activity.weixinStateView.setTextColor(Color.WHITE);
        }
      }
    }else{
      // A failed reply, or a success with null data, shows info as a toast.
      activity.showToast(response.info);
    }
  }

  @Override
  public void onError(Request call, Exception e)
  {
    // Network errors are only logged.
    Logger.error(e);
  }

  @Override
  public void onResponse(Object response)
  {
    handleNewTask((NewTaskBean)response);
  }
}

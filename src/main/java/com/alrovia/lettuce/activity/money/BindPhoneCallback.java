/*
 * Handles the server reply to a phone binding request. On success it shows a toast, writes the
 * phone and a mobile_flag of "1" into the cached UserBean, saves it and finishes the activity. On
 * failure it shows the server's info message.
 */
package com.alrovia.lettuce.activity.money;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.ResponseCallback;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.DataBean;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.util.SerializableCache;

class BindPhoneCallback extends ResponseCallback
{
  final BindPhoneActivity activity;
  final String phone;
  BindPhoneCallback(BindPhoneActivity activity, LoadingHost callback, String phone)
  {
    super(callback);
    this.activity = activity;
    this.phone = phone;
  }
  
  public void handleBindSuccess(DataBean response)
  {
    Logger.error(response);
    if(response.isSuccess()){
      activity.showToast("手机绑定成功!");
      // The cached UserBean is loaded, changed and saved back, so later reads of the cache see the
      // bound number.
      UserBean userBean = SerializableCache.loadObject(UserBean.class);
      userBean.data.mobile = phone;
      userBean.data.mobile_flag = "1";
      SerializableCache.saveObject(userBean);
      activity.finish();
    }else{
      activity.showToast(response.info);
    }
  }

  @Override
  public void onError(Request call, Exception e)
  {
    // Network errors are only logged, and the screen stays open.
    Logger.error(e);
  }

  @Override
  public void onResponse(Object response)
  {
    handleBindSuccess((DataBean)response);
  }
}

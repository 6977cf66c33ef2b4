/*
 * Reports the outcome of a voice verification code request. Success shows a toast telling the user
 * to keep the phone free for the call, failure shows the server's info, and network errors are
 * only logged.
 */
package com.alrovia.lettuce.activity.money;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.ResponseCallback;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.DataBean;

class VoiceCodeCallback extends ResponseCallback
{
  final BindPhoneActivity activity;
  VoiceCodeCallback(BindPhoneActivity activity, LoadingHost callback)
  {
    super(callback);
    this.activity = activity;
  }
  
  public void handleVoiceCodeResult(DataBean response)
  {
    Logger.error(response);
    if(response.isSuccess()){
      activity.showToast("请保持手机畅通，您将收到一条语音验证码");
    }else{
      activity.showToast(response.info);
    }
  }

  @Override
  public void onError(Request call, Exception e)
  {
    Logger.error(e);
  }

  @Override
  public void onResponse(Object response)
  {
    handleVoiceCodeResult((DataBean)response);
  }
}

/*
 * Handles the reply to a check of how many devices a phone is bound to. It stores that count as
 * bindType on the activity and chooses the next step of binding.
 */
package com.alrovia.lettuce.activity.money;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.ResponseCallback;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.money.BindedNumBean;

class BindedNumCallback extends ResponseCallback
{
  final BindPhoneActivity activity;
  final String phone;
  BindedNumCallback(BindPhoneActivity activity, LoadingHost callback, String phone)
  {
    super(callback);
    this.activity = activity;
    this.phone = phone;
  }
  
  public void handleBindedNum(BindedNumBean response)
  {
    Logger.error(response);
    if(response.isSuccess()){
      activity.bindType = response.data.num;
      // A count of 2 refuses with a toast and a count of 1 asks through the new-device dialog. Any
      // other value, such as 0, requests the voice code at once.
      if(2 == response.data.num){
        activity.showToast("该手机号已绑定过两台设备,请换个手机号再试~");
      }else if(1 ==response.data.num){
        activity.showNewDeviceDialog(phone);
      }else{
        activity.requestVoiceCode(phone);
      }
    }else{
      // A failed reply shows the server's info and leaves bindType unchanged.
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
    handleBindedNum((BindedNumBean)response);
  }
}

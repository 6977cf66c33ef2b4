/*
 * Handles the ad list response for the offerwall screen. A list with at least one item is cached
 * as JSON in Prefs under ad_list, stored on the activity and shown as the banner. A null response,
 * null data or an empty list shows a placeholder banner instead.
 */
package com.alrovia.lettuce.activity.money;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.ResponseCallback;
import com.base.library.util.Logger;
import com.base.library.util.Prefs;
import com.google.gson.Gson;
import com.alrovia.lettuce.model.money.AdBean;

class AdListCallback extends ResponseCallback
{
  final OfferwallsActivity activity;
  
  AdListCallback(OfferwallsActivity activity, LoadingHost callback)
  {
    super(callback);
    this.activity = activity;
  }
  
  public void handleAdList(AdBean response)
  {
    Logger.error("response:" + response);
    if(response!=null && response.data !=null && response.data.size()>=1)
    {
      // The whole AdBean is serialized, not just data, so a reader must parse the cached string
      // back as AdBean.
      Prefs.putString("ad_list", new Gson().toJson(response));
      activity.adItems = response.data;
      activity.showBanner();
    }else{
      activity.showPlaceholderBanner();
    }
  }
  
  @Override
  public void onError(Request call, Exception e)
  {
    // Network errors are only logged, and neither banner is shown.
    Logger.error(e);
  }
  
  @Override
  public void onResponse(Object response)
  {
    handleAdList((AdBean) response);
  }
  
}

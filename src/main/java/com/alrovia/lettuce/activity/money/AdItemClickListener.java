/*
 * Click handler for one offerwall ad item, picked by the position captured at construction. It
 * builds an Intent from the item's type_android and content, starts it from the activity, and
 * prints any launch exception instead of letting it through.
 */
package com.alrovia.lettuce.activity.money;

import android.content.Intent;
import android.view.View;

import com.base.library.util.Validator;

class AdItemClickListener implements View.OnClickListener
{
  final OfferwallsActivity activity;
  final int position;
  AdItemClickListener(OfferwallsActivity activity, int position)
  {
    this.activity = activity;
    this.position = position;
  }
  
  @Override
  public void onClick(View v)
  {
    Intent intent = null;
    // Any type other than 1 or 2 leaves intent null, so the click does nothing.
    switch (activity.adItems.get(position).type_android){
      // web page ad
      case 1:
        String url = activity.adItems.get(position).content;
        if(!Validator.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://")))
        {
          intent = new Intent(activity.activity,AdDetailActivity.class);
          intent.putExtra("adInfo",activity.adItems.get(position).content);
        }
        break;
      // in-app screen, content is the action suffix after the package name
      case 2:
        String clzName = activity.adItems.get(position).content;
        if(!Validator.isEmpty(clzName))
        {
          // The action is the package name, a dot and content; content "Foo" gives package +
          // ".Foo".
          intent = new Intent(activity.activity.getPackageName()+"."+clzName);
        }
        break;
    }
    if(intent!=null)
    {
      try
      {
        // Starting an action that no activity handles throws, and the catch below prints it.
        activity.startActivity(intent);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
}

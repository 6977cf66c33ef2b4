/*
 * Dialog button handler that just closes the dialog; it never uses the activity it holds.
 */
package com.alrovia.lettuce.activity.money;

import android.content.DialogInterface;

class BindPhoneDismissListener implements DialogInterface.OnClickListener
{
  final BindPhoneActivity activity;
  BindPhoneDismissListener(BindPhoneActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}

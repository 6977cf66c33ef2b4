/*
 * Dialog confirm handler: it closes the dialog, then asks the activity to request a voice code for
 * the phone captured at construction.
 */
package com.alrovia.lettuce.activity.money;

import android.content.DialogInterface;

class BindPhoneSendCodeListener implements DialogInterface.OnClickListener
{
  final BindPhoneActivity activity;
  final String phone;
  BindPhoneSendCodeListener(BindPhoneActivity activity, String phone)
  {
    this.activity = activity;
    this.phone = phone;
  }
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    activity.requestVoiceCode(phone);
  }
}

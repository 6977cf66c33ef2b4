/*
 * Positive-button handler for the update dialog: it starts downloading the APK at the given URL
 * through the ApkDownloader singleton, then closes the dialog.
 */
package com.alrovia.lettuce.fragment.personal;

import android.content.DialogInterface;

import com.alrovia.lettuce.device.ApkDownloader;

class DownloadDialogListener implements android.content.DialogInterface.OnClickListener {
    final PersonalFragment fragment;
    final String url;

    DownloadDialogListener(PersonalFragment personalFragment, String apkUrl) {
        fragment = personalFragment;
        url = apkUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The first argument is a fixed display title; the URL is the one UpdateCheckCallback read
        // from the server's data.url field.
        ApkDownloader.getInstance(fragment.getActivity()).startDownload("示例应用", url);
        dialog.dismiss();
    }
}

/*
 * Positive button of the update dialog. It starts downloading from the given url through the
 * shared ApkDownloader, passing an empty first argument, then closes the dialog.
 */
package com.alrovia.lettuce.fragment;

import android.content.DialogInterface;

import com.alrovia.lettuce.device.ApkDownloader;

class UpdateDownloadListener implements DialogInterface.OnClickListener {
    final MainFragment owner;
    final String url;

    UpdateDownloadListener(MainFragment fragment, String url) {
        this.owner = fragment;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApkDownloader.getInstance(this.owner.getActivity()).startDownload("", this.url);
        dialog.dismiss();
    }
}

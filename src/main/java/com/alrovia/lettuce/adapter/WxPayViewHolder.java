/*
 * Per-row holder that caches the amount label of a WxPayAdapter row.
 */
package com.alrovia.lettuce.adapter;

import android.widget.TextView;

class WxPayViewHolder {
    final WxPayAdapter owner;

    WxPayViewHolder(WxPayAdapter adapter) {
        owner = adapter;
    }

    TextView label;
}

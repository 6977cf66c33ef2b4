/*
 * A clickable text span that opens its URL through an ACTION_VIEW intent started from the stored
 * context. Its text and background colours depend on a pressed flag, which SpanLinkMovementMethod
 * sets during a touch. It draws without an underline.
 */
package com.alrovia.lettuce.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class UrlClickableSpan extends ClickableSpan {
    private int normalColor;
    private int pressedColor;
    private int pressedBgColor;
    private boolean pressed;
    private String url;
    private Context context;

    public UrlClickableSpan(Context context, int normalColor, int pressedColor, int pressedBgColor, String url) {
        this.context = context;
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        this.pressedBgColor = pressedBgColor;
        this.url = url;
    }

    /**
     * Only stores the flag; the new colours appear the next time the text draws its spans.
     */
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(url);
        // startActivity throws ActivityNotFoundException when no app can handle the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        //设置文字颜色
        paint.setColor(pressed ? pressedColor : normalColor);
        paint.bgColor = pressed ? pressedBgColor : 0xeeeeee;
        // Removes the underline that ClickableSpan's default draw state adds.
        paint.setUnderlineText(false);
    }
}

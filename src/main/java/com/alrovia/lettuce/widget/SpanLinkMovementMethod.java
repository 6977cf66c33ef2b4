/*
 * Handles touches on UrlClickableSpan links in a TextView so they show a pressed state. On down,
 * it finds the span under the finger, marks it pressed and selects its text. On move, it clears
 * that state once the finger leaves the span. On up or any other action, it hands the event to
 * LinkMovementMethod only if a span is still pressed; LinkMovementMethod then runs the span's
 * click. The pressed span is kept between calls, so one instance tracks one gesture at a time.
 */
package com.alrovia.lettuce.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanLinkMovementMethod extends LinkMovementMethod {

    /**
     * Span pressed by the current gesture, or null once the finger leaves it or the gesture ends.
     */
    private UrlClickableSpan pressedSpan;

    /**
     * Turns touch coordinates into a text offset and returns the first UrlClickableSpan covering
     * it, or null. Example: x 50 with 10px left padding and no scroll gives 40 inside the layout.
     */
    UrlClickableSpan findUrlSpan(TextView widget,Spannable text,MotionEvent event){
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        // Needs the TextView to have a layout, which exists only after it has been measured.
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        UrlClickableSpan[] link = text.getSpans(off,off,UrlClickableSpan.class);
        if(link.length > 0){
            return link[0];
        }else{
            return null;
        }
    }
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findUrlSpan(widget, buffer, event);
            if (pressedSpan != null) {
                pressedSpan.setPressed(true);
                Selection.setSelection(buffer, buffer.getSpanStart(
                        pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            UrlClickableSpan urlSpan = findUrlSpan(widget, buffer, event);
            // Moving onto other text or another span drops the press, so lifting there does not
            // click.
            if (pressedSpan != null && urlSpan != pressedSpan) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (pressedSpan != null) {
                pressedSpan.setPressed(false);
                // Forwards the event only while a span is still pressed, so a drag that left the
                // link never clicks it.
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // Always consumes the event, so the TextView keeps getting the rest of the gesture.
        return true;
    }

}

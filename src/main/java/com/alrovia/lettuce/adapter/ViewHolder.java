/*
 * Holds one inflated row view and caches lookups of its child views by id, so rebinding a recycled
 * row skips findViewById. get creates a holder when no recycled view is passed; otherwise it takes
 * the holder stored in the recycled view's tag and updates its position. Each setter returns the
 * holder so calls can be chained.
 */
package com.alrovia.lettuce.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.util.Validator;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alrovia.lettuce.util.ImageLoadUtil;

public class ViewHolder {
    private SparseArray<View> views;

    private View root;

    private int position;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        views = new SparseArray<>();
        this.position = position;
        // The parent is passed for layout params but attachToRoot is false, because the list view
        // attaches the row itself.
        root = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Storing the holder in the tag is what lets get recover it from a convertView later.
        root.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            // The convertView must have been created by this class; otherwise its tag is not a
            // ViewHolder.
            ViewHolder h = (ViewHolder) convertView.getTag();
            h.position = position;
            return h;
        }
    }

    public View getView() {
        return root;
    }

    /**
     * 查找ItemView的子控件
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = root.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the type the caller assigns to must match the view with that id, or a
        // ClassCastException is thrown at the call site.
        return (T) view;
    }


    public ViewHolder setImageResource(int viewId, int res) {
        ImageView iv = findView(viewId);
        iv.setImageResource(res);
        return this;
    }

    public ViewHolder setText(int viewId, String text) {
        // Text that Validator.isEmpty accepts leaves the view as it is, so a recycled row keeps
        // its old text unless the caller clears it.
        if (!Validator.isEmpty(text)) {
            View view = findView(viewId);
            if (view instanceof TextView)
                ((TextView) view).setText(text);
            if (view instanceof Button)
                ((Button) view).setText(text);
            if (view instanceof EditText)
                ((EditText) view).setText(text);
        }
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url, ImageLoadingListener imageLoadingListener) {
        // Loading is handed to ImageLoadUtil along with the listener, so the view with this id
        // must be an ImageView.
        ImageLoadUtil.displayImageWithListener((ImageView) findView(viewId), url, imageLoadingListener);
        return this;
    }

    public ViewHolder loadImage(final int viewId, String url) {
        ImageLoadUtil.displayImage((ImageView) findView(viewId), url);
        return this;
    }


}

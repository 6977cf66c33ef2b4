/*
 * Opens the banner ad at one list position when its image is tapped. The ad's type_android picks
 * the target: type 1 opens an in-app detail screen for a web address, and type 2 fires an action
 * built from the app's package name. Any other type, or content that fails its check, does
 * nothing.
 */
package com.alrovia.lettuce.fragment;

import android.content.Intent;
import android.view.View;

import com.base.library.util.Validator;
import com.alrovia.lettuce.activity.money.AdDetailActivity;

class AdItemClickListener implements View.OnClickListener {
    /**
     * The ad is looked up through owner.adItems on each tap, so this position must still be valid
     * in the fragment's current list.
     */
    final EarnFragment owner;
    final int position;

    AdItemClickListener(EarnFragment fragment, int position) {
        this.owner = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch ((this.owner.adItems.get(this.position)).type_android) {
            case 1: {
                String content = (this.owner.adItems.get(this.position)).content;
                if (!Validator.isEmpty(content) && (content.startsWith("http://") || content.startsWith("https://"))) {
                    intent = new Intent(this.owner.activity, AdDetailActivity.class);
                    intent.putExtra("adInfo", (this.owner.adItems.get(this.position)).content);
                    break;
                }
                break;
            }
            case 2: {
                String name = (this.owner.adItems.get(this.position)).name_android;
                if (!Validator.isEmpty(name)) {
                    // The action string joins package and name, e.g. package "x.y" and name "Foo"
                    // give action "x.y.Foo".
                    intent = new Intent(this.owner.activity.getPackageName() + "." + name);
                    break;
                }
                break;
            }
        }
        if (intent != null) {
            // Any exception from the launch, such as no activity matching the action, is only
            // printed, so the tap does not crash the page.
            try {
                this.owner.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

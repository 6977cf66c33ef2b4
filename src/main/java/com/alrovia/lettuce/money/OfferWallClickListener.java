/*
 * Routes a tap on an offer-wall row by the wall id the adapter parsed. Ids 1, 22 and 23 start an
 * app screen, and ids 2, 3, 4, 6, 8, 9 and 10 ask the OfferWallHelper instance for the adapter's
 * context to show a wall. Any other id does nothing. The adapter is kept only to reach its
 * context.
 */
package com.alrovia.lettuce.money;

import android.content.Intent;
import android.view.View;

import com.alrovia.lettuce.activity.home.GuessRedActivity;
import com.alrovia.lettuce.activity.money.HotTaskActivity;
import com.alrovia.lettuce.activity.money.Task4newActivity;
import com.alrovia.lettuce.util.OfferWallHelper;

class OfferWallClickListener implements View.OnClickListener {

    final OfferWallAdapter adapter;
    final int wallId;

    OfferWallClickListener(OfferWallAdapter adapter, int wallId) {
        this.adapter = adapter;
        this.wallId = wallId;
    }

    @Override
    public void onClick(View v) {
        // No default branch: ids such as 5, 7 or 11 still get an icon from the adapter but do
        // nothing when tapped.
        switch (wallId) {
            case 1:
                adapter.context.startActivity(new Intent(adapter.context, HotTaskActivity.class));
                break;
            case 2:
                // The helper is fetched from the adapter's context on each tap rather than kept in
                // a field.
                OfferWallHelper.getInstance(adapter.context).showDrWall();
                break;
            case 3:
                OfferWallHelper.getInstance(adapter.context).showOffersWall();
                break;
            case 4:
                OfferWallHelper.getInstance(adapter.context).showDaowWall();
                break;
            case 6:
                OfferWallHelper.getInstance(adapter.context).showMopanWall();
                break;
            case 8:
                OfferWallHelper.getInstance(adapter.context).showDevInitWall();
                break;
            case 9:
                OfferWallHelper.getInstance(adapter.context).showAdsOffers();
                break;
            case 10:
                OfferWallHelper.getInstance(adapter.context).showBbWall();
                break;
            case 22:
                adapter.context.startActivity(new Intent(adapter.context, Task4newActivity.class));
                break;
            case 23:
                adapter.context.startActivity(new Intent(adapter.context, GuessRedActivity.class));
                break;
        }
    }
}

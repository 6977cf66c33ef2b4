/*
 * Maps a tap on the personal-center menu to an action chosen by row position. Rows 0 to 6 and row
 * 8 each open an activity, while row 7 starts an update check through the fragment. The positions
 * must match the row order produced by the PersonalMenuAdapter that PersonalFragment attaches.
 */
package com.alrovia.lettuce.fragment.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alrovia.lettuce.activity.home.AboutusActivity;
import com.alrovia.lettuce.activity.home.FeedbackActivity;
import com.alrovia.lettuce.activity.home.UsualquestionActivity;
import com.alrovia.lettuce.activity.personal.MyExchangeActivity;
import com.alrovia.lettuce.activity.personal.MyMoneyActivity;
import com.alrovia.lettuce.activity.personal.MyPrivilegeActivity;
import com.alrovia.lettuce.activity.personal.MyTopListActivity;
import com.alrovia.lettuce.activity.personal.NewsActivity;

class MenuItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final PersonalFragment fragment;

    MenuItemClickListener(PersonalFragment personalFragment) {
        fragment = personalFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position outside 0 to 8 matches no case and the tap does nothing.
        switch (position) {
            case 0:
                // Each Intent is built from the fragment's host activity, so the fragment must be
                // attached to an activity when a row is tapped.
                fragment.startActivity(new Intent(fragment.getActivity(), MyMoneyActivity.class));
                break;

            case 1:
                fragment.startActivity(new Intent(fragment.getActivity(), MyExchangeActivity.class));
                break;

            case 2:
                fragment.startActivity(new Intent(fragment.getActivity(), MyPrivilegeActivity.class));
                break;

            case 3:
                fragment.startActivity(new Intent(fragment.getActivity(), NewsActivity.class));
                break;

            case 4:
                fragment.startActivity(new Intent(fragment.getActivity(), MyTopListActivity.class));
                break;

            case 5:
                fragment.startActivity(new Intent(fragment.getActivity(), UsualquestionActivity.class));
                break;

            case 6:
                fragment.startActivity(new Intent(fragment.getActivity(), FeedbackActivity.class));
                break;

            case 7:
                // Row 7 opens no screen; checkUpdate sends the request, and the dialog or toast
                // appears only after UpdateCheckCallback has the server's reply.
                fragment.checkUpdate();
                break;

            case 8:
                // Row 8 skips over the update row, so adding or removing a menu row shifts every
                // position after it.
                fragment.startActivity(new Intent(fragment.getActivity(), AboutusActivity.class));
                break;
        }
    }
}

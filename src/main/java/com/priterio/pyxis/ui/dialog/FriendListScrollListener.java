/*
 * Runs when the find-friend dialog's scroll view stops at its bottom. It shows the list's
 * loading-more spinner, then hides the spinner and the footer once the shared static friend
 * adapter reports nothing more to load.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;

import com.priterio.pyxis.ui.PAScrollViewEx;
import com.priterio.pyxis.ui.R;

class FriendListScrollListener implements PAScrollViewEx.OnScrollStoppedListener {
    final FindFriendDialog owner;

    FriendListScrollListener(FindFriendDialog dialog) {
        super();
        owner = dialog;
    }

    @Override
    public void onScrollStopped() {
        int scrollViewHeight = owner.scrollView.getHeight();
        int ListViewHeight = owner.scrollView.getChildAt(0).getHeight();
        // The bottom test: child height minus viewport height is the largest scroll offset; e.g.
        // child 1500, viewport 1000, scrollY 500 gives 500 <= 500, so it fires.
        if (ListViewHeight - scrollViewHeight <= owner.scrollView.getScrollY()) {
            View progressBarPALoadingMore = owner.friendList.findViewById(R.id.progressBarPALoadingMore);
            if (progressBarPALoadingMore != null)
                progressBarPALoadingMore.setVisibility(View.VISIBLE);
            if (!FindFriendDialog.friendAdapter.hasMore()) {
                // The footer is hidden only when the spinner view was found inside the list.
                if (progressBarPALoadingMore != null) {
                    progressBarPALoadingMore.setVisibility(View.INVISIBLE);
                    owner.footerView.setVisibility(View.GONE);
                }
            }
        }
    }
}

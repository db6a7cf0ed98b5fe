/*
 * Watches the profile dialog's scroll view; when scrolling stops at the bottom, it asks the dialog
 * to refresh its load-more footer.
 */
package com.priterio.pyxis.ui.dialog;

import com.priterio.pyxis.ui.PAScrollViewEx;

class PlayerProfileScrollListener implements PAScrollViewEx.OnScrollStoppedListener {
    final PlayerProfileDialog profileDialog;

    PlayerProfileScrollListener(PlayerProfileDialog dialog) {
        super();
        profileDialog = dialog;
    }

    @Override
    public void onScrollStopped() {
        int scrollViewHeight = profileDialog.scrollView.getHeight();
        int ListViewHeight = profileDialog.scrollView.getChildAt(0).getHeight();
        // True once scrollY reaches child height minus viewport height, the largest possible
        // offset.
        if (ListViewHeight - scrollViewHeight <= profileDialog.scrollView.getScrollY()) {
            profileDialog.updateLoadMoreState();
        }
    }
}

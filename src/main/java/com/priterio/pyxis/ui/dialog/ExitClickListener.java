/*
 * Closes the exit confirmation, marks the app active again, and reports result code 113 to the UI
 * controller with the challenge data of its current compete dialog.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;

import com.priterio.pyxis.core.AppState;
import com.priterio.pyxis.ui.UiController;

class ExitClickListener implements View.OnClickListener {
    final ExitDialog dialog;

    ExitClickListener(ExitDialog exitDialog) {
        super();
        dialog = exitDialog;
    }

    public void onClick(View view) {
        dialog.cancel();
        AppState.setActive(true);
        UiController.getInstance().onResult(113, UiController.getInstance().getCompeteDialog().challengeData);
    }
}

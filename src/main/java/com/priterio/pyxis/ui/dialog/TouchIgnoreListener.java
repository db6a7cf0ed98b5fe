/*
 * Watches touches on a view without consuming them: the action is read and discarded, and false
 * lets normal handling go on.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

class TouchIgnoreListener implements View.OnTouchListener {

    TouchIgnoreListener(final EventDialog parent) {
        super();
        this.owner = parent;
    }
    
    final EventDialog owner;
    
    @Override
    public boolean onTouch(final View arg0, final MotionEvent event) {
        try {
            event.getAction();
        } catch (final Exception e) {
            // ignored
        }
        // Returning false lets the view's own touch and click handling still run.
        return false;
    }
}

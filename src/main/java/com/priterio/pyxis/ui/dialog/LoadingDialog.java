/*
 * Builds and shows a small modal loading indicator. A spinner using the app's progress drawable is
 * centred in a fixed-size square with a mask background, inside a dialog styled by the loading
 * theme. The caller gets the dialog back so it can dismiss it later.
 */
package com.priterio.pyxis.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.priterio.pyxis.ui.Alerts;
import com.priterio.pyxis.ui.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
    }

    public static LoadingDialog showLoading (Context parent, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener){
        LoadingDialog dialog = new LoadingDialog(parent);

        dialog.setTitle(title);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);

        ProgressBar  bar = new ProgressBar(parent);
        bar.setIndeterminateDrawable(parent.getResources().getDrawable(R.drawable.progress_bar_drawable));

        // Sizes are given in dp and converted to pixels, so the 60dp box and the 49dp spinner keep
        // their physical size across screen densities.
        int wrapSize = (int)Alerts.convertDpToPixel(60.0F, parent);
        int barSize = (int)Alerts.convertDpToPixel(49.0F, parent);

        LinearLayout layout = new LinearLayout(parent);

        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.drawable.loading_mask_new);
        layout.addView(bar, new ViewGroup.LayoutParams(barSize, barSize));

        dialog.addContentView(layout, new ViewGroup.LayoutParams(wrapSize, wrapSize));

        if (parent != null) {
            // Any exception from show() is ignored, and the dialog is returned whether or not it
            // appeared.
            try{
                dialog.show();
            }catch (Exception ex){

            }
        }
        return dialog;
    }
}

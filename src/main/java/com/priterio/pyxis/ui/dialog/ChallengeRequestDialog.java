/*
 * Shows an incoming challenge between the user and an opponent, built from one JSON object that
 * supplies names, photos, scores, the opponent's number and optional "ctadata". The constructor
 * sizes the window, inflates the layout, wires click targets, fills views through bindData and
 * then cancels the matching notification. Closing by the exit controls or Back goes through
 * handleExit, while "again" sends the opponent's number to UiController. AppState flags for
 * dismissal, CTA display and finish-on-exit are shared with the rest of the app and updated here.
 */
package com.priterio.pyxis.ui.dialog;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priterio.pyxis.ScoreFormatter;
import com.priterio.pyxis.core.AppState;
import com.priterio.pyxis.core.NotificationIds;
import com.priterio.pyxis.platformlib.config.ConfigStore;
import com.priterio.pyxis.ui.PAMainActivity;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChallengeRequestDialog extends Dialog implements OnCancelListener, OnDismissListener, OnClickListener{

    private RelativeLayout exitButtonCover;     //cover rlout of btn-exit
    private ImageView exitButton;               //btn-exit
    private LinearLayout againLayout;           //lout-again
    private LinearLayout holderLayout;          //lout-holder
    private ImageView userPhoto;                //my-photo
    private TextView userName;                  //my-name
    private TextView userPaScoreText;           //my-pa-score
    private TextView userAdScoreText;           //my-ad-score
    private ImageView opponentPhoto;            //opponent-photo
    private TextView opponentName;              //opponent-name

    private ImageView adImage;                  //img-advertise
    private CtaSection ctaSection;              //CTA

    /**
     * Set in bindData from "oppoappuserno" and sent as the only payload entry when "again" is
     * tapped; it is empty if the key is absent.
     */
    private String                                                                          opponentAppUserNo;
    
    public ChallengeRequestDialog(Context context, JSONObject obj) {
        super(context);
        // Cleared here and set back to true in onDismiss, so it reads false only while this dialog
        // is up.
        AppState.setChallengeDismissed(false);
        setOnDismissListener(this);
        setCanceledOnTouchOutside(false);
        // The no-title feature must be requested before setContentView below, or the window
        // throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        
        // The window is resized only for orientation 2 with a non-empty "ctadata" array: width is
        // the visible frame width times the scale factor, height 90 percent of the frame height.
        // For example, a 1920x1080 frame with a factor of 0.8 gives 1536x972.
        if (UiController.getOrientation() == 2) {      //if landscape
            if (obj.has("ctadata")) {
                JSONArray ctaArray = obj.optJSONArray("ctadata");
                if (ctaArray != null && ctaArray.length() > 0) {
                    Rect r = new Rect();
                    Window w = getWindow();
                    w.getDecorView().getWindowVisibleDisplayFrame(r);
                    getWindow().setLayout(
                            (int) (r.width() * UiController.getScaleFactor()),
                            (int) (r.height() * 0.9f));
                }
            }
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.pa_dialog_challenge_requested_with_cta, null);
        setContentView(contentView);

        // For orientation 1 the root gets 15dp side margins and 30dp top and bottom margins.
        if (UiController.getOrientation() == 1) {
            int pd = UiController.dpToPx(15);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(pd, pd * 2, pd, pd * 2);
            contentView.setLayoutParams(params);
            contentView.requestLayout();
        }

        //----------------------------------------=------------------ init
        exitButtonCover = (RelativeLayout) findViewById(R.id.cover_challenge_request_btn_exit);
        exitButtonCover.setOnClickListener(this);
        exitButton = (ImageView) findViewById(R.id.dlg_challenge_request_btn_exit);
        exitButton.setOnClickListener(this);
        
        againLayout = (LinearLayout) findViewById(R.id.dlg_challenge_request_lout_again);
        againLayout.setOnClickListener(this);
        holderLayout = (LinearLayout) findViewById(R.id.dlg_challenge_request_lout_holder);
        userPhoto = (ImageView) findViewById(R.id.dlg_challenge_request_img_user_photo);
        userName = (TextView) findViewById(R.id.dlg_challenge_request_txt_username);
        userPaScoreText = (TextView) findViewById(R.id.dlg_challenge_request_txt_user_pascore);
        userAdScoreText = (TextView) findViewById(R.id.dlg_challenge_request_txt_user_adscore);
        opponentPhoto = (ImageView) findViewById(R.id.dlg_challenge_request_img_oppo_photo);
        opponentName = (TextView) findViewById(R.id.dlg_challenge_request_txt_oppo_name);
        adImage = (ImageView) findViewById(R.id.dlg_challenge_request_img_bmg);
        // Marquee scrolling only runs on a selected single-line view, so both names get all three
        // settings.
        opponentName.setSelected(true);
        opponentName.setEllipsize(TruncateAt.MARQUEE);
        opponentName.setSingleLine();
        userName.setSelected(true);
        userName.setEllipsize(TruncateAt.MARQUEE);
        userName.setSingleLine();

        // bindData has to run after every findViewById above, because it writes into those views
        // and into holderLayout.
        bindData(obj);

        // cancel the challenge request notification
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NotificationIds.idFor("requestchallenged"));
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        AppState.setChallengeDismissed(true);
    }

    @Override
    public void onClick(View v) {
        // The exit image and the cover around it both close the dialog the same way.
        if (v.getId() == exitButton.getId() || v.getId() == exitButtonCover.getId()) {
            cancel();
            handleExit();
        } else if (v.getId() == againLayout.getId()) {
            cancel();
            // The "again" path skips handleExit, so the CTA is not refreshed and action 100 is not
            // sent.
            AppState.ctaShowing = false;

            ArrayList<String> payload = new ArrayList<String>();
            payload.add(opponentAppUserNo);
            UiController.getInstance().onAction(801, payload);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppState.setChallengeDismissed(true);
    };
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes like the exit button. Every key is reported as handled, so no key reaches
        // the default dialog handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
            handleExit();
        }
        return true;
    }

    /**
     * When finishOnExit is set it is cleared first, so it fires once, and the main activity is
     * finalized in place of action 100.
     */
    private void handleExit() {
        AppState.ctaShowing = false;
        if (ctaSection != null) {
            ctaSection.refresh();
        }
        if (AppState.finishOnExit) {
            AppState.finishOnExit = false;
            if (PAMainActivity.instance != null) {
                PAMainActivity.instance.finalized(true);
            }
            return;
        }

        UiController.getInstance().onAction(100, null);
    }
    
    //bind view
    private void bindData(JSONObject obj){
        ImageLoader.getInstance().displayImage(obj.optString("userimg"), userPhoto);
        userName.setText(obj.optString("usernick"));
        // The first score label shows the sum of "pascore" and "adscore" once formatted. For
        // example, "120" and "30" give "150". Both formatted values must parse as int, or a
        // NumberFormatException is thrown.
        userPaScoreText.setText(String.valueOf(Integer.parseInt(ScoreFormatter.formatScore(obj.optString("pascore"))) + Integer.parseInt(ScoreFormatter.formatScore(obj.optString("adscore")))));
        userAdScoreText.setText(ScoreFormatter.formatScore((obj.optString("adscore"))));

        opponentName.setText(obj.optString("opponentnick"));
        ImageLoader.getInstance().displayImage(obj.optString("opponentuserimg"), opponentPhoto);
        opponentAppUserNo = obj.optString("oppoappuserno");

        // Ad-only views are hidden when the ad visibility setting is empty or "0"; any other value
        // leaves them visible.
        if (TextUtils.isEmpty(
                ConfigStore.getInstance().getAdVisibility()) ||
                (!TextUtils.isEmpty(
                ConfigStore.getInstance().getAdVisibility()) &&
                ConfigStore.getInstance().getAdVisibility().equalsIgnoreCase("0"))){
            // INVISIBLE, unlike GONE, keeps the views' space, so the layout does not shift.
            userAdScoreText.setVisibility(View.INVISIBLE);
            adImage.setVisibility(View.INVISIBLE);
        }

        // The CTA section is created and added only for a non-empty "ctadata" array, so ctaSection
        // can stay null; handleExit checks for that.
        if (obj.has("ctadata")) {
            JSONArray ctaArray = obj.optJSONArray("ctadata");
            if (ctaArray != null && ctaArray.length() > 0) {
                ctaSection = new CtaSection(getContext(), obj);
                holderLayout.addView(ctaSection);
            }
        };
    }
}

/*
 * Offers the user a randomly matched opponent to challenge. The constructor marks the app
 * inactive, registers this dialog as the click listener for each button and parses the compete
 * list. Candidates act as a stack whose last entry is the opponent shown. "Other" pops to the next
 * candidate and asks the controller for more once none remain; "play" sends the shown candidate.
 * Exit, the cover and Back cancel the dialog, then either show the exit confirmation or close out,
 * depending on AppState.finishPending. Dismissal marks the app active again.
 */
package com.priterio.pyxis.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priterio.pyxis.core.AppState;
import com.priterio.pyxis.platformlib.user.UserProfile;
import com.priterio.pyxis.ui.PAMainActivity;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;
import com.priterio.pyxis.ui.model.FriendInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RandomChallengeDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, View.OnClickListener {

    private String score;
    private RelativeLayout coverExitLayout;
    private ImageView exitButton;
    private LinearLayout playButton, otherButton, selectFriendButton;
    private TextView opponentNameText, userNameText;
    private ImageView opponentPhoto, userPhoto;

    /**
     * Null before the first load and after onCancel or dismissAndNotify; loadCompeteList recreates
     * it when needed.
     */
    private ArrayList<FriendInfo> candidates = null;
    /**
     * Holds the JSON object this dialog was built from and parsed in the constructor.
     */
    public JSONObject challengeData;

    public RandomChallengeDialog(Context context, JSONObject object) {
        super(context);
        challengeData = object;
        setCanceledOnTouchOutside(false);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.pa_dialog_challenge_with_random_user);
        // Paired with onDismiss, which sets the app active again.
        AppState.setActive(false);

        setOnDismissListener(this);
        otherButton = (LinearLayout) findViewById(R.id.pa_dialog_random_challenge_btn_other);
        otherButton.setOnClickListener(this);
        selectFriendButton = (LinearLayout) findViewById(R.id.pa_dialog_random_challenge_btn_play_select_friend);
        selectFriendButton.setOnClickListener(this);
        coverExitLayout = (RelativeLayout) findViewById(R.id.button_cover_exit);
        coverExitLayout.setOnClickListener(this);
        exitButton = (ImageView) findViewById(R.id.pa_dialog_random_challenge_btn_exit);
        exitButton.setOnClickListener(this);
        playButton = (LinearLayout) findViewById(R.id.pa_dialog_random_challenge_btn_play);
        playButton.setOnClickListener(this);
        userNameText = (TextView) findViewById(R.id.pa_dialog_random_challenge_txt_user_name);
        userPhoto = (ImageView) findViewById(R.id.pa_dialog_random_challenge_img_user_photo);
        opponentNameText = (TextView) findViewById(R.id.pa_dialog_random_challenge_txt_opponent_name);
        opponentPhoto = (ImageView) findViewById(R.id.pa_dialog_random_challenge_img_opponent_photo);
        opponentNameText.setSelected(true);
        opponentNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        opponentNameText.setSingleLine(true);

        userNameText.setSelected(true);
        userNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        userNameText.setSingleLine(true);

        loadCompeteList(challengeData);
    }

    private void bindOpponent() {
        // The opponent is always the last candidate, so the "other" branch can remove it and show
        // the next one; e.g. with three candidates, index 2 shows first, then index 1.
        FriendInfo candidate = candidates.get(candidates.size() - 1);
        if (candidate != null) {
            userNameText.setText(UserProfile.getInstance().getUserName());
            ImageLoader.getInstance().displayImage(UserProfile.getInstance().getUserImage(), userPhoto);

            opponentNameText.setText(candidate.getUserName());
            ImageLoader.getInstance().displayImage(candidate.getUserImage(), opponentPhoto);
        }
    }

    public void loadCompeteList(JSONObject object) {
        if (candidates == null)
            candidates = new ArrayList<FriendInfo>();
        candidates.clear();

        try {
            // Kept for later actions: it is sent both with the refill request and with the play
            // request.
            score = object.optString("pascore");
            // optInt gives 0 for a missing friendcount, which disables the select-friend button.
            if (object.optInt("friendcount") > 0) {
                selectFriendButton.setEnabled(true);
            } else {
                selectFriendButton.setEnabled(false);
            }

            JSONObject compete_list;
            JSONArray ary;

            if (object.has("compete_list")) {
                compete_list = object.getJSONObject("compete_list");
                if (compete_list != null) {
                    if (compete_list.has("compete")) {
                        ary = compete_list.getJSONArray("compete");
                        if (ary != null) {
                            int count = ary.length();
                            for (int i = 0; i < count; i++) {
                                JSONObject friend = ary.getJSONObject(i);

                                FriendInfo friendInfo = new FriendInfo();

                                friendInfo.setAppUserNo(friend.optString("appuserno"));
                                friendInfo.setUserNo(friend.optString("userno"));
                                friendInfo.setUserName(friend.optString("username"));
                                friendInfo.setUserImage(friend.optString("userimg"));

                                candidates.add(friendInfo);
                            }
                        }
                    }
                }
            }

            // With no candidates, the dialog cancels itself and runs the close-out path at once.
            if (candidates.size() > 0) {
                bindOpponent();
            } else {
                cancel();
                dismissAndNotify();
            }
        } catch (Exception e) {
            // A JSON error is only printed; candidates parsed before it stay in the list, but no
            // opponent is bound.
            e.printStackTrace();
        }

    }

    /**
     * Marks the app active, then clears and drops the candidate list.
     */
    public void onCancel(DialogInterface dialog) {
        AppState.setActive(true);
        candidates.clear();
        candidates = null;
    }

    public void onClick(View view) {
        if (view.getId() == otherButton.getId()) {

            // Pops the opponent shown. When the stack empties, action 809 is sent with the score
            // instead of binding, and the dialog stays open.
            if (candidates.size() > 0)
                candidates.remove(candidates.size()-1);

            if (candidates.size() == 0) {
                ArrayList<String> arrayList = new ArrayList<String>();
                arrayList.add(score);
                UiController.getInstance().onAction(809, arrayList);
            } else {
                bindOpponent();
            }

        } else if (view.getId() == exitButton.getId() || view.getId() == coverExitLayout.getId()) {
            cancel();
            leave();
        } else if (view.getId() == playButton.getId()) {
            // A tap after the stack has emptied does nothing.
            if (candidates.size() == 0)
                return;
            FriendInfo candidate = candidates.get(candidates.size() - 1);
            ArrayList<String> arrayList = new ArrayList<String>();
            arrayList.add("3");
            // Spaces in the app user number become '+', e.g. "ab c" becomes "ab+c"; the list sent
            // is "3", that number and the score.
            arrayList.add(candidate.getAppUserNo().replace(' ', '+'));
            arrayList.add(score);
            UiController.getInstance().onAction(802, arrayList);
            cancel();
        } else if (view.getId() == selectFriendButton.getId()) {
            cancel();
            UiController.getInstance().onAction(810, (ArrayList) null);
        }
    }

    /**
     * Closes out the compete flow. If a finish was pending, the flag is cleared and the main
     * activity, when present, is finalized; otherwise action 100 goes to the controller.
     */
    private void dismissAndNotify() {
        candidates.clear();
        candidates = null;
        AppState.competeShowing = false;
        if (AppState.finishPending) {
            AppState.finishPending = false;
            if (PAMainActivity.instance != null) {
                PAMainActivity.instance.finalized(true);
            }
        } else {
            UiController.getInstance().onAction(100, (ArrayList) null);
        }
    }

    /**
     * Leaving the match of the game's round asks first (ExitDialog): stay, or decline the round
     * back to the game.
     */
    private void leave() {
        if (AppState.finishPending) {
            new ExitDialog(getContext()).show();
        } else {
            dismissAndNotify();
        }
    }

    public void onDismiss(DialogInterface dialog) {
        AppState.setActive(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed by returning true; only Back acts, running the same path as the
        // exit button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
            leave();
        }
        return true;
    }

}

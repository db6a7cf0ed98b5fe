/*
 * Shows another player's profile from a JSON object: picture, name, weekly and total win and play
 * counts, last play time, the games they play and their friends. The constructor sizes the window
 * for the current orientation, binds every view, and attaches adapters over empty lists and a
 * scroll listener. It then calls populate, which can be called again later to refill the same
 * views. Two action buttons are chosen from the profile's isfriend and isplay codes;
 * applyMessageStatus can later switch them to a pending state.
 */
package com.priterio.pyxis.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.priterio.pyxis.ui.PAScrollViewEx;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;
import com.priterio.pyxis.ui.adapter.FriendListAdapter;
import com.priterio.pyxis.ui.adapter.GameListAdapter;
import com.priterio.pyxis.ui.model.FriendInfo;
import com.priterio.pyxis.ui.model.GameInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerProfileDialog extends Dialog {
    /**
     * Static, so every instance shares it; each populate that reaches a profile overwrites it with
     * that profile's appuserno.
     */
    public static String appUserNo = "";

    /**
     * Stays -1 until populate reads startcomponent; optInt yields 0 when that key is missing.
     */
    public int startComponent;

    private ImageView playerImage;
    private TextView playerNameText;
    private TextView winText;
    private TextView totalPlayText;
    private TextView winText2;
    private TextView totalPlayText2;
    private TextView lastPlayDayText;
    private LinearLayout leftLayout;
    private TextView leftText;
    private ImageView leftImage;
    private View middleLayout;
    private LinearLayout rightLayout;
    private TextView rightText;
    private ImageView rightImage;
    private TextView friendCountText;
    private ListView gamesList;
    private ListView friendList;
    private View footerView;

    /**
     * Both backing lists are created once in the constructor and handed to the adapters, so
     * populate refills them in place instead of replacing them.
     */
    ArrayList<GameInfo> games;
    ArrayList<FriendInfo> friends = null;

    private FriendListAdapter friendAdapter = null;

    public PlayerProfileDialog(Context context, JSONObject object) {
        super(context);
        startComponent = -1;

        // requestFeature has to run before any content is set, which is why it precedes
        // setContentView below; Android throws otherwise.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // In landscape the window is sized from the visible display frame; e.g. a 1920x1080 frame
        // with scale factor 0.8 gives a 1536x972 pixel window, and the height is always 90%.
        if (UiController.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            getWindow().setLayout((int) (displayRectangle.width() * UiController.getScaleFactor()), (int) (displayRectangle.height() * 0.9f));
        }

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.pa_fr_player_profile, null);
        setContentView(view);
        scrollView = (PAScrollViewEx) findViewById(R.id.pa_playerprofile_scrollview);
        scrollView.setOnScrollStoppedListener(new PlayerProfileScrollListener(this));

        // In portrait there is no fixed window size; instead the root view gets 15dp side margins
        // and 30dp top and bottom margins.
        if (UiController.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            int padding = UiController.dpToPx(15);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(padding, 2 * padding, padding, 2 * padding);
            view.setLayoutParams(params);
            view.requestLayout();
        }

        findViewById(R.id.pa_fr_player_profile_btn_exit).setOnClickListener(new CancelClickListener(this));
        playerImage = (ImageView) findViewById(R.id.pa_fr_player_profile_imv_player);
        playerNameText = (TextView) findViewById(R.id.pa_fr_player_profile_txt_player_name);
        winText = (TextView) findViewById(R.id.pa_fr_player_profile_txt_player_win);
        totalPlayText = (TextView) findViewById(R.id.pa_fr_player_profile_txt_player_totalplay);
        winText2 = (TextView) findViewById(R.id.pa_fr_player_profile_txt_player_win2);
        totalPlayText2 = (TextView) findViewById(R.id.pa_fr_player_profile_txt_player_totalplay2);
        lastPlayDayText = (TextView) findViewById(R.id.pa_fr_player_profile_txt_player_lastplay_day);

        leftLayout = (LinearLayout) findViewById(R.id.pa_fr_player_profile_lout_left);
        leftText = (TextView) findViewById(R.id.pa_fr_player_profile_txt_left);
        leftImage = (ImageView) findViewById(R.id.pa_fr_player_profile_img_left);

        middleLayout = findViewById(R.id.pa_fr_player_profile_lout_middle);

        rightLayout = (LinearLayout) findViewById(R.id.pa_fr_player_profile_lout_right);
        rightText = (TextView) findViewById(R.id.pa_fr_player_profile_txt_right);
        rightImage = (ImageView) findViewById(R.id.pa_fr_player_profile_img_right);

        //--------------game lists-----------------------
        gamesList = (ListView) findViewById(R.id.pa_fr_player_profile_games_played_list);
        games = new ArrayList<GameInfo>();
        // The adapter wraps the games list created just above, so later adds to games show up
        // after notifyDataSetChanged.
        gamesList.setAdapter(new GameListAdapter(getContext(), -1, games));
        //-----------------------------------------------

        friendCountText = (TextView) findViewById(R.id.pa_fr_player_profile_txt_friendCount);
        friendList = (ListView) findViewById(R.id.pa_fr_player_profile_lsv_friends);

        friends = new ArrayList<FriendInfo>();
        friendAdapter = new FriendListAdapter(context, -1, friends);
        friendList.setAdapter(friendAdapter);

        // Selected state plus marquee on a single line lets a long left-button label scroll
        // instead of being cut off.
        leftText.setSelected(true);
        leftText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        leftText.setSingleLine(true);

        // The footer holds the load-more spinner that updateLoadMoreState toggles; it is added as
        // non-selectable, so it does not act as a list item.
        footerView = layoutInflater.inflate(R.layout.pa_home_leaderboard_footer, null, false);
        footerView.setClickable(false);
        friendList.addFooterView(footerView, null, false);

        populate(object);
    }

    /**
     * Package-visible so PlayerProfileScrollListener can read its height, child and scroll offset.
     */
    PAScrollViewEx scrollView;

    /**
     * Shows the spinner first, then hides both the spinner and the footer if the adapter has
     * nothing more to load. The footer stays visible when the spinner view cannot be found.
     */
    public void updateLoadMoreState() {
        View progressBarPALoadingMore = friendList.findViewById(R.id.progressBarPALoadingMore);
        if (progressBarPALoadingMore != null)
            progressBarPALoadingMore.setVisibility(View.VISIBLE);
        if (!friendAdapter.hasMore()) {
            if (progressBarPALoadingMore != null) {
                progressBarPALoadingMore.setVisibility(View.INVISIBLE);
                footerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts a button into the pending state after a request: "requesting" disables the left friend
     * button and "inviting" the right play button, matched case-insensitively. Other messages or a
     * missing key change nothing.
     */
    public void applyMessageStatus(JSONObject object) {
        if (object.has("message")) {
            String msg = object.optString("message");
            if (msg.equalsIgnoreCase("requesting")) {
                leftImage.setImageResource(R.drawable.common_bt_addfriend_pending);
                leftText.setText(getContext().getString(R.string.pa_text_pending));
                leftLayout.setEnabled(false);
            }
            if (msg.equalsIgnoreCase("inviting")) {
                rightText.setText(getContext().getString(R.string.pa_text_pending));
                rightImage.setImageResource(R.drawable.common_bt_addfriend_pending);
                rightLayout.setEnabled(false);
            }
        }
    }

    public void populate(JSONObject object) {
        // Both lists are emptied and their adapters notified first, so rows from an earlier
        // profile are gone even if parsing fails below.
        games.clear();
        friends.clear();
        friendAdapter.notifyDataSetChanged();
        ((GameListAdapter) gamesList.getAdapter()).notifyDataSetChanged();
        // Any JSON error ends population where it happened. Views and rows filled before it keep
        // their new values, and the exception is discarded.
        try {
            if (object.has("profile")) {
                JSONObject jsnProfile = object.getJSONObject("profile");
                if (jsnProfile != null) {
                    ImageLoader.getInstance().displayImage(jsnProfile.optString("userimg"), playerImage);
                    playerNameText.setText(jsnProfile.optString("nickname"));
                    // optString returns an empty string for a missing key, so an absent count
                    // shows as a single space; a trailing space is appended to every value.
                    winText.setText(jsnProfile.optString("weekwin") + " ");
                    totalPlayText.setText(jsnProfile.optString("totalweekplay") + " ");
                    winText2.setText(jsnProfile.optString("totalwin") + " ");
                    totalPlayText2.setText(jsnProfile.optString("totalplay") + " ");

                    String strLastPlayTime = jsnProfile.optString("lastplaytime").trim() + " ";
                    lastPlayDayText.setText(strLastPlayTime);

                    // Captured as finals for the click listeners built below; appuserno is read
                    // twice, once here and once into the static field.
                    final String userNo = jsnProfile.optString("userno");
                    final String appUserNoValue = jsnProfile.optString("appuserno");
                    PlayerProfileDialog.appUserNo = jsnProfile.optString("appuserno");

                    startComponent = jsnProfile.optInt("startcomponent");

                    String isFriend = jsnProfile.optString("isfriend");

                    // Both buttons and the divider are reset to visible and enabled here, so a
                    // refill undoes a pending or hidden state left by an earlier call.
                    middleLayout.setVisibility(View.VISIBLE);

                    leftLayout.setVisibility(View.VISIBLE);
                    leftLayout.setEnabled(true);
                    // isfriend 0 wires a friend request, 1 a delete-friend action, 2 a disabled
                    // pending state, and 3 an add-friend action using both user numbers. Any other
                    // value, including a missing key, hides the left button and the divider.
                    if (isFriend.equalsIgnoreCase("0")) {
                        leftText.setText(getContext().getString(R.string.pa_text_btn_request_friend));
                        leftImage.setImageResource(R.drawable.common_bt_myfriend_request);
                        leftLayout.setOnClickListener(new SendEvent303ClickListener(this, userNo));
                    } else if (isFriend.equalsIgnoreCase("1")) {
                        leftImage.setImageResource(R.drawable.common_bt_addfriend_del);
                        leftText.setText(getContext().getString(R.string.pa_text_delete_friend));
                        leftLayout.setOnClickListener(new DismissSendEvent308ClickListener(this, userNo));
                    } else if (isFriend.equalsIgnoreCase("2")) {
                        leftImage.setImageResource(R.drawable.common_bt_addfriend_pending);
                        leftText.setText(getContext().getString(R.string.pa_text_pending));
                        leftLayout.setEnabled(false);
                    } else if (isFriend.equalsIgnoreCase("3")) {
                        leftImage.setImageResource(R.drawable.bt_icon_addfriend);
                        leftText.setText(getContext().getString(R.string.pa_text_btn_add_friend));
                        leftLayout.setOnClickListener(new SendEvent304ClickListener(this, appUserNoValue, userNo));
                    } else {
                        leftLayout.setVisibility(View.GONE);
                        middleLayout.setVisibility(View.GONE);
                    }

                    // isplay 0 wires an app invite, 1 a challenge keyed by appuserno, and 2 a
                    // disabled pending state. Any other value hides the right button and the
                    // divider.
                    String isPlay = jsnProfile.optString("isplay");
                    rightLayout.setVisibility(View.VISIBLE);
                    rightLayout.setEnabled(true);
                    if (isPlay.equalsIgnoreCase("0")) {
                        rightText.setText(getContext().getString(R.string.pa_text_btn_invite_app));
                        rightImage.setImageResource(R.drawable.common_bt_addfriend_invite);
                        rightLayout.setOnClickListener(new SendEvent306ClickListener(this, userNo));
                    } else if (isPlay.equalsIgnoreCase("1")) {
                        rightText.setText(getContext().getString(R.string.pa_text_btn_challenge));
                        rightImage.setImageResource(R.drawable.bt_icon_challenge);
                        rightLayout.setOnClickListener(new DismissSendEvent801ClickListener(this, appUserNoValue));
                    } else if (isPlay.equalsIgnoreCase("2")) {
                        rightText.setText(getContext().getString(R.string.pa_text_pending));
                        rightImage.setImageResource(R.drawable.common_bt_addfriend_pending);
                        rightLayout.setEnabled(false);
                    } else {
                        middleLayout.setVisibility(View.GONE);
                        rightLayout.setVisibility(View.GONE);
                    }
                }
            }

            JSONArray ary;
            // If the key is absent, the played-games section keeps whatever visibility it had
            // before.
            if (object.has("app")) {
                ary = object.getJSONArray("app");
                if (ary != null) {
                    int count = ary.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject appObj = ary.getJSONObject(i);
                        GameInfo info = new GameInfo();

                        info.setAppTitle(appObj.optString("apptitle"));
                        info.setAppThumbnail(appObj.optString("appthumbnail"));
                        info.setAppUrl(appObj.optString("appurl"));
                        info.setIsPlay(appObj.optString("isplay"));

                        games.add(info);
                    }
                    // The section is shown only when at least one game was parsed; an empty array
                    // hides it.
                    if (games.size() > 0) {
                        ((GameListAdapter) gamesList.getAdapter()).notifyDataSetChanged();
                        findViewById(R.id.layout_played).setVisibility(View.VISIBLE);
                    } else
                        findViewById(R.id.layout_played).setVisibility(View.GONE);
                }
            }

            if (object.has("friend")) {
                ary = object.getJSONArray("friend");
                if (ary != null) {
                    int count = ary.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject friend = ary.getJSONObject(i);

                        FriendInfo friendInfo = new FriendInfo();

                        friendInfo.setUserNo(friend.optString("userno"));
                        friendInfo.setAppUserNo(friend.optString("appuserno"));
                        friendInfo.setUserName(friend.optString("username"));
                        friendInfo.setUserImage(friend.optString("userimg"));
                        friendInfo.setIsPlay(friend.optString("isplay"));
                        friendInfo.setIsFriend(friend.optString("isfriend"));
                        friendInfo.setIsNew(friend.optString("isnew"));

                        friends.add(friendInfo);
                    }

                    // The count shown is the number of friend entries parsed from this response.
                    friendCountText.setText(String.valueOf(friends.size()));
                    View progressBarPALoadingMore = friendList.findViewById(R.id.progressBarPALoadingMore);
                    if (progressBarPALoadingMore != null)
                        progressBarPALoadingMore.setVisibility(View.VISIBLE);

                    // setItems receives the same list the adapter was constructed with, and then
                    // the adapter is told to redraw.
                    friendAdapter.setItems(friends);
                    friendAdapter.notifyDataSetChanged();

                    // An empty friend array hides the friends section; if the key is absent, the
                    // section keeps its earlier visibility.
                    if (friends.size() == 0)
                        findViewById(R.id.layout_played_friend).setVisibility(View.GONE);
                    else
                        findViewById(R.id.layout_played_friend).setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
        }
    }
}

/*
 * Shows HTML event content in a borderless dialog with a WebView, an optional underlined link, a
 * close button and a "don't show again" checkbox. Callers construct it, then call loadContent and,
 * if needed, setLinkText and showControls. The content area and close button stay hidden until the
 * page finishes loading, and a load error dismisses the dialog. The constructor sets the AppState
 * dialog flag to false and clears the event notification. Dismissal sets the flag back to true
 * and, if the checkbox is ticked, stores showagain = 1.
 */
package com.priterio.pyxis.ui.dialog;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priterio.pyxis.core.AppState;
import com.priterio.pyxis.core.NotificationIds;
import com.priterio.pyxis.platformlib.storage.Preferences;
import com.priterio.pyxis.ui.PAMainActivity;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;

public class EventDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
	
	private WebView webView;
	private LinearLayout actionBar;
	private ImageView closeButton;
	private RelativeLayout contentLayout;
	private TextView linkView;
	private CheckBox dontShowCheckBox;
	/**
	 * Target URL of the link text, read by LinkClickListener. When it is null or blank, the link
	 * only closes the dialog.
	 */
	String linkUrl;

	
	/**
	 * A non-null listener runs after this dialog's own onDismiss. With null, only onDismiss runs.
	 */
	public EventDialog(Context context, OnDismissListener listener) {
		super(context);

		// Has to come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		
		
		// In landscape the window takes the visible frame width times the controller's scale
		// factor and 90% of its height. For example, a 2000x1000 frame with factor 0.5 gives a
		// 1000x900 window.
		if (UiController.getOrientation()==Configuration.ORIENTATION_LANDSCAPE )	        
		{ 
		   Rect displayRectangle = new Rect();
		   Window window = getWindow();
	       window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);   
	       getWindow().setLayout((int)(displayRectangle.width() * UiController.getScaleFactor()), (int)(displayRectangle.height()*0.9f));


			
		}
		
		
		setContentView(R.layout.pa_dialog_event);		
		
		AppState.setDialogOpen(false);
		setOnDismissListener(this);
		contentLayout 		 = (RelativeLayout) findViewById(R.id.pa_dlg_event_layout_parent);
		contentLayout.setVisibility(View.GONE);
		
		linkView    		= (TextView)  findViewById(R.id.pa_dlg_event_txt_hyperlink);		
		linkView.setVisibility(View.GONE);
		linkView.setPaintFlags(linkView.getPaintFlags() |Paint.UNDERLINE_TEXT_FLAG);		
		
		dontShowCheckBox 			= (CheckBox)  findViewById(R.id.pa_dlg_event_checkbox);		
		
		// This replaces the listener set above, so the wrapper calls onDismiss itself to keep the
		// flag and preference updates.
		if(listener!=null)
		{
		 setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				EventDialog.this.onDismiss(dialog);
				listener.onDismiss(dialog);
			}
		 });
		}
		
		// Link text size steps by screen density: 17 at xhigh and above, 15 at high, 12 below
		// that.
		if(context.getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_XHIGH)
	      {
			linkView.setTextSize(17);
	      }
	      else if(context.getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_HIGH)
	      {
	    	  linkView.setTextSize(15);
	      }
	      else
	      {
	    	  linkView.setTextSize(12);
	      }		
		
		
		linkView.setOnClickListener(new LinkClickListener(this));
		
		actionBar =  (LinearLayout) findViewById(R.id.pa_dlg_event_bar_action);
		
		// The checkbox and action bar start hidden, and showControls reveals them.
		hideControls();

		closeButton = (ImageView) findViewById(R.id.pa_dlg_event_btn_close);
		// The close button becomes visible only in EventViewClient.onPageFinished, once the page
		// has loaded.
		closeButton.setVisibility(View.GONE);
		closeButton.setOnClickListener(new EventCloseClickListener(this));
		
		
		webView = (WebView) findViewById(R.id.pa_dlg_event_webImg);
		
		
		webView.getSettings().setDatabaseEnabled(true);
		 webView.getSettings().setBuiltInZoomControls(false); 
		 webView.getSettings().setSupportZoom(false); 
		 webView.getSettings().setLoadWithOverviewMode(true); 
		 webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

         webView.getSettings().setJavaScriptEnabled(true);
         webView.getSettings().setPluginState(WebSettings.PluginState.ON);         
         webView.getSettings().setAllowFileAccess(false);
         
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {

		            webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		 }
		 try{
         webView.setWebViewClient(new EventViewClient());
		 }catch(Exception exp){}
		 try{         
		 webView.setWebChromeClient(new EventChromeClient());
		 }catch(Exception exp){}

		webView.setOnTouchListener(new TouchIgnoreListener(this));	
		
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes any shown notification that uses the id NotificationIds maps to "event".
		notificationManager.cancel( NotificationIds.idFor("event") );
	}
	
	/**
	 * Writes only when the box is ticked; an unticked box leaves any earlier stored value
	 * unchanged.
	 */
	private void saveDontShowAgain()
	{
		if(dontShowCheckBox.isChecked())
			Preferences.putInt("showagain",1);
	}

	
	public void hideControls() {
		dontShowCheckBox.setVisibility(View.GONE);
		actionBar.setVisibility(View.GONE);
	}

	/**
	 * Wraps the HTML in a zero-margin body and loads it with no base URL. It then sizes the window
	 * from the diagonal of the main activity's display, computed from pixel counts and dpi. For
	 * example, 1280x800 px at 160 dpi gives 8x5 inches, a diagonal of about 9.43, which is below
	 * 9.8, so the window fills the width.
	 */
	public void loadContent(String html) {
		webView.loadDataWithBaseURL(null, "<body style=\"margin: 0; padding: 0\">" + html + "</body>", "text/html", "utf-8", null );
	     
		DisplayMetrics dm = new DisplayMetrics();
	    
		// Requires PAMainActivity.instance to be set. The metrics come from that activity, not
		// from this dialog's context.
		PAMainActivity.instance.getWindowManager().getDefaultDisplay().getMetrics(dm);

     float x, y;

     x = dm.widthPixels / dm.xdpi;

     y = dm.heightPixels / dm.ydpi;

     double screenInches = Math.sqrt(x*x + y*y); // Screen size in inches
     
     // A display with a diagonal of at least 9.8 inches and a width of at least 1280 px gets a
     // fixed 800 px wide window. For example, 2560x1600 at 300 dpi gives about 10.06 inches.
     if(screenInches >= 9.8f  && dm.widthPixels >= 1280)
     {
    	 getWindow().setLayout(800, LayoutParams.WRAP_CONTENT);
     }
     else
     {
    	 getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
     }
	}	
	
	/**
	 * The link is hidden when the text is null or blank, but the url is stored either way.
	 */
	public void setLinkText(String text, String url) {
		
		linkView.setText(text);		
		linkUrl = url;
		
		if(text == null || text.trim().length()==0)
		  linkView.setVisibility(View.GONE);
		else
		  linkView.setVisibility(View.VISIBLE);
	}

	public void showControls() {
		
		dontShowCheckBox.setVisibility(View.VISIBLE);
		actionBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets the dialog flag and saves the checkbox choice, the same steps as onDismiss.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		AppState.setDialogOpen(true);
		saveDontShowAgain();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		AppState.setDialogOpen(true);
		saveDontShowAgain();
	}
	
	private class EventChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener
	{

		@Override
		public void onCompletion(MediaPlayer mp) {
			
		}

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			return false;
		}

		/**
		 * Passes custom views straight to the default handling.
		 */
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			super.onShowCustomView(view, callback);
		}
		
	}
 
	/**
	 * Reveals the content only after a load finishes and closes the dialog on a load error, so a
	 * failed page never shows an empty frame.
	 */
	private class EventViewClient extends WebViewClient
	{

		@Override
		public void onPageFinished(WebView view, String url) {
			contentLayout.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		
		
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			
			dismiss();
		}

		/**
		 * Loads every followed link inside this web view instead of handing it to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			view.loadUrl(url);
			return true;
		}
		
	}

}

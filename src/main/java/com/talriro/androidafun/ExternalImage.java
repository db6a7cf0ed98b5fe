/*
 * Draws a loading animation until an image fetched over HTTP arrives, then draws that image
 * instead. The constructor sends the request with this object as the listener; responseReceived
 * decodes a 200 body into an image and sets the flag that draw checks on each call.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Image;

public class ExternalImage extends SpriteObject implements IHTTPResponseListener
	{
		private TorneDorImage image;
		
		private String url;
		private boolean isLoadingComplete;
		
		public ExternalImage(int loadingAnimationRID, String url)
		{
			super(loadingAnimationRID);
			
			this.url = url;
			isLoadingComplete = false;
			
			IHTTPConnection connection = Toolkit.getHTTPConnection();
			connection.setResponseListener(this);
			HTTPRequest request = new HTTPRequest(url);
			connection.sendRequest(request);
			
		}
		
		public void responseReceived(HTTPResponse response) 
		{
			// Any other status, or a null body, leaves the flag false, so the animation keeps
			// drawing.
			if(response.getResponseCode() == 200)
			{
				TorneDorByteArray data = response.getData();
				if(data != null)
				{
					byte[] bytes = data.getBytes();
					image = new TorneDorImage(Image.createImage(bytes, 0, bytes.length));
					if(image != null)
					{isLoadingComplete = true;}
				}
			}
		}
		
		// Draws the downloaded image once loaded, otherwise the loading animation
		public void draw(int xCoordinateIn, int yCoordinateIn) 
		{
			if(isLoadingComplete)
			{Toolkit.getRenderingPlatform().drawImage(image, xCoordinateIn, yCoordinateIn, 0, 20);}
			else
			{super.draw(xCoordinateIn, yCoordinateIn);}
		}
		
	}

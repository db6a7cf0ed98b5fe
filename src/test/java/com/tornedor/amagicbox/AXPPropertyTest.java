/*
 * Feeds AXPProperty.initValues hand-built server answers: answer() makes one with every field set,
 * and each test changes one field and checks what initValues returns and what the getters give.
 */
package com.tornedor.amagicbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AXPPropertyTest
{
	/**
	 * All eight button colours get the same six-digit hex string, which the getters return as that
	 * colour with a leading '#'.
	 */
	private static JSONObject answer() throws Exception
	{
		JSONObject obj = new JSONObject();
		obj.put("wURL", "market://details?id=game").put("imageURL", "http://127.0.0.1/img.png")
				.put("urlButtonText", "Install").put("closeButtonText", "Close").put("text", "Try it");
		for (String key : new String[] {"urlBtnNormalColorStart", "urlBtnNormalColorEnd", "urlBtnHoverColorStart",
				"urlBtnHoverColorEnd", "closeBtnNormalColorStart", "closeBtnNormalColorEnd",
				"closeBtnHoverColorStart", "closeBtnHoverColorEnd"}) {
			obj.put(key, "112233");
		}
		return obj;
	}

	@Test
	public void goodAnswerFillsThePopup() throws Exception
	{
		JSONObject obj = answer();
		// An unparsable colour does not make the answer fail; its getter returns a fixed fallback
		// colour instead.
		obj.put("urlBtnNormalColorStart", "zz");
		assertTrue(AXPProperty.initValues(obj));
		assertEquals("market://details?id=game", AXPProperty.getwURL());
		assertEquals(Color.parseColor("#11A400"), AXPProperty.getUrlBtnNormalColorStart());
		assertEquals(Color.parseColor("#112233"), AXPProperty.getCloseBtnHoverColorEnd());
	}

	@Test
	public void badAnswersAreRefused() throws Exception
	{
		JSONObject missing = answer();
		// A missing field and an empty button text each make initValues return false.
		missing.remove("imageURL");
		assertFalse(AXPProperty.initValues(missing));
		assertFalse(AXPProperty.initValues(answer().put("closeButtonText", "")));
	}
}

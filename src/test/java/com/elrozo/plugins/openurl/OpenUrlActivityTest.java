/*
 * Robolectric tests launch OpenUrlActivity with a VIEW intent and check that it finishes in both
 * cases: as task root it starts the Unity player activity, otherwise it keeps the URL as a static
 * pending value until cleared.
 */
package com.elrozo.plugins.openurl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OpenUrlActivityTest {
	OpenUrlActivity open(String url, boolean root) {
		var c = Robolectric.buildActivity(OpenUrlActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		// The task-root flag is set before create() so it is already in place while the activity
		// is being created.
		shadowOf(c.get()).setIsTaskRoot(root);
		return c.create().get();
	}

	@Test
	public void rootStartsGame() {
		var a = open("openurl://x", true);
		assertTrue(a.isFinishing());
		assertEquals("com.unity3d.player.UnityPlayerActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void notRootFinishes() {
		var a = open("openurl://y", false);
		assertTrue(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("openurl://y", OpenUrlActivity.GetPendingUrl());
		// The pending URL is held statically, so clearing it stops it from leaking into later
		// tests.
		OpenUrlActivity.ClearPendingUrl();
		assertNull(OpenUrlActivity.GetPendingUrl());
	}
}

/*
 * Checks screens reached through the router. WebContainerActivity shows a WebContainerFragment
 * whose arguments are the intent's string extras plus defaults, and it has a close control only
 * when enable_close is set. ArchiveManagerActivity shows a save's description, time and path.
 * Router.build rejects an unknown path with IllegalArgumentException.
 */
package com.gs.webcontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.router.launcher.Router;
import com.gs.android.base.SdkTestBase;
import com.gs.cloudstorage.archive.ArchiveManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class RoutedScreensTest extends SdkTestBase {

    @Test
    public void webContainerShowsTheRoutedFragmentAndClosesWithIt() {
        // Every extra is a string, even the width. container_height and web_size are not given, so
        // the expected 300 and 3 are defaults added on the way to the fragment.
        Intent intent = new Intent().putExtra("url", "https://web.example/page").putExtra("toolbar", "1")
                .putExtra("enable_close", "true").putExtra("container_width", "320");
        Activity activity = Robolectric.buildActivity(WebContainerActivity.class, intent).setup().get();
        WebContainerFragment fragment = (WebContainerFragment) activity.getFragmentManager().findFragmentByTag("WebContainerFragment");
        Bundle args = fragment.getArguments();
        assertEquals("1", args.getString("toolbar"));
        assertEquals("320", args.getString("container_width"));
        assertEquals("300", args.getString("container_height"));
        assertEquals("3", args.getString("web_size"));
        ViewGroup root = (ViewGroup) fragment.getView();
        // The WebView is the root's first child; with enable_close set, the close control is the
        // second.
        assertEquals("https://web.example/page", shadowOf((WebView) root.getChildAt(0)).getLastLoadedUrl());

        List<String> closed = new ArrayList<>();
        // A click on the close control calls the attached callback and finishes the activity.
        fragment.attachLifeCycle(() -> closed.add("closed"));
        root.getChildAt(1).performClick();
        assertEquals("[closed]", closed.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webContainerWithoutEnableCloseHasNoCloseControl() {
        Activity activity = Robolectric.buildActivity(WebContainerActivity.class, new Intent().putExtra("url", "u")).setup().get();
        WebContainerFragment fragment = (WebContainerFragment) activity.getFragmentManager().findFragmentByTag("WebContainerFragment");
        // Without enable_close, only the WebView is added. A toolbar extra that is not given stays
        // null rather than getting a default.
        assertEquals(1, ((ViewGroup) fragment.getView()).getChildCount());
        assertNull(fragment.getArguments().getString("toolbar"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void routerRejectsAPathThatNoTableHolds() {
        // An unknown path throws already at build.
        Router.getInstance().build("/gs_web/NoSuchFragment");
    }

    @Test
    public void archiveManagerShowsTheInjectedArchiveAndCloses() {
        Intent intent = new Intent().putExtra("localFilePath", "/data/save1.bin")
                .putExtra("localArchiveDesc", "Chapter 3").putExtra("localArchiveTime", 1700000000000L);
        Activity activity = Robolectric.buildActivity(ArchiveManagerActivity.class, intent).setup().get();
        ViewGroup view = (ViewGroup) activity.getFragmentManager().findFragmentByTag("ArchiveManagerFragment").getView();
        assertEquals("Chapter 3", ((TextView) view.getChildAt(0)).getText().toString());
        assertTrue(((TextView) view.getChildAt(1)).getText().toString().contains("2023"));
        assertEquals("/data/save1.bin", ((TextView) view.getChildAt(2)).getText().toString());
        // Back is ignored here. Only the fourth child finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        view.getChildAt(3).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks MainActivity's home buttons and its back-press exit dialog, on an activity started with
 * no extras. The back-press tests set the static trending app list and the showpopup preference
 * themselves instead of loading them. They expect the exit dialog both offline and online with the
 * popup off, and check what each of its buttons does.
 */
package com.renlato.nature.Photo.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.network.Constant;
import com.renlato.nature.Photo.editor.trandingapp.Apps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs work the click posted before the started screen is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeButtonsOpenCameraGalleryAndCreations() {
        MainActivity activity = start();
        click(activity, R.id.camera);
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.gallary);
        assertEquals(MyImages.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.creation);
        assertEquals(MyCollection.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backPressOfflineShowsExitDialogWhoseButtonsContinueRateAndExit() {
        MainActivity activity = start();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A static list with one entry and the popup on; offline, the test still expects the exit
        // dialog and no started screen.
        Constant.trandingAppArrayList = new ArrayList<>(Collections.singletonList(new Apps()));
        activity.preferenc.putInt(Constant.showpopup, 1);

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.closeApp));
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Continue only closes the dialog; the activity keeps running.
        dialog.findViewById(R.id.btnContinue).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        // Rate opens the store's market URI for this package.
        dialog.findViewById(R.id.btnRate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        // closeApp on the same dialog finishes the activity.
        dialog.findViewById(R.id.closeApp).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressOnlineWithPopupOffShowsExitDialog() {
        MainActivity activity = start();
        // With the network left as Robolectric sets it and the popup at 0, the exit dialog is
        // still shown and nothing starts.
        Constant.trandingAppArrayList = new ArrayList<>(Collections.singletonList(new Apps()));
        activity.preferenc.putInt(Constant.showpopup, 0);

        activity.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.closeApp));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}

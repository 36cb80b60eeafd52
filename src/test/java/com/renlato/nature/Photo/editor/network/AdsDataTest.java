/*
 * Robolectric tests of the ads data flow that MainActivity runs when started with getAdsData set
 * to adsDialog, under a StubServerRule. They cover the settings it stores in Preferenc, the three
 * apps put in the static Constant.trandingAppArrayList, and the ad and rate dialogs. They also
 * cover the case where home finishes before the answers arrive, and the back-press path to
 * TradingAppActivity, the store link and the exit dialog. Each test first nulls the static app
 * list, because the waits and the size asserts depend on it. Waits call StubServerRule.idle at
 * most 1000 times.
 */
package com.renlato.nature.Photo.editor.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.StubServerRule;
import com.renlato.nature.Photo.editor.activity.MainActivity;
import com.renlato.nature.Photo.editor.trandingapp.TradingAppActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsDataTest {

    /**
     * A static class rule, so one StubServerRule spans every test in the class.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /** Home as started with getAdsData=adsDialog, once the ads data flow has shown its dialogs. */
    private MainActivity startWithAdsData() throws InterruptedException {
        // Without this reset, a list left by an earlier test would end the waits early.
        Constant.trandingAppArrayList = null;
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("getAdsData", "adsDialog")).setup().get();
        // Waits for two dialogs: the ad first, then the rate dialog.
        for (int i = 0; i < 1000 && ShadowDialog.getShownDialogs().size() < 2; i++) {
            StubServerRule.idle();
        }
        return home;
    }

    @Test
    public void adsDataStoresTheSettingsLoadsTheAppsAndShowsAdsAndRateDialogs() throws Exception {
        // Each read defaults to -1, so a missing key fails the assert; extraparameter, for
        // example, must really be stored as 0, not just absent.
        Preferenc settings = startWithAdsData().preferenc;
        assertEquals(1, settings.getInt(Constant.showrate, -1));
        assertEquals(2, settings.getInt(Constant.Priority, -1));
        assertEquals(1, settings.getInt(Constant.forcetotap, -1));
        assertEquals(1, settings.getInt(Constant.showpopup, -1));
        assertEquals(0, settings.getInt(Constant.extraparameter, -1));
        assertEquals(3, Constant.trandingAppArrayList.size());

        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The ad dialog may show any one of the three apps, so the title is matched against all
        // three names.
        TextView title = (TextView) dialogs.get(0).findViewById(R.id.txtTitle);
        assertTrue(title.getText().toString().matches("Leaf Notes|Sky Clock|Pebble Paint"));
        // forcetotap 1: the ad cannot be dismissed.
        assertEquals(View.GONE, dialogs.get(0).findViewById(R.id.btnNoThanks).getVisibility());
        // The second dialog is the rate dialog and must still be open.
        assertTrue(dialogs.get(1).isShowing());
        assertNotNull(dialogs.get(1).findViewById(R.id.btn5StareRate));
    }

    @Test
    public void adsDataArrivingAfterHomeIsFinishedShowsNoDialog() throws Exception {
        Constant.trandingAppArrayList = null;
        // Only create() runs, so the activity is never started or resumed.
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("getAdsData", "adsDialog")).create().get();
        // Closed before the answers arrive: they are handled only when the main looper idles.
        home.finish();
        // Waits on the app list, which still arrives after finish.
        for (int i = 0; i < 1000 && Constant.trandingAppArrayList == null; i++) {
            StubServerRule.idle();
        }
        assertEquals(3, Constant.trandingAppArrayList.size());
        // The list arrived, but no dialog may have been shown for the finished activity.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void backPressOpensTrendingAppsWhoseTapOpensTheStoreAndBackOffersExit() throws Exception {
        MainActivity home = startWithAdsData();
        home.onBackPressed();
        // Robolectric records the intent without launching it, so the test builds the next
        // activity from it by hand.
        Intent trending = shadowOf(home).getNextStartedActivity();
        assertEquals(TradingAppActivity.class.getName(), trending.getComponent().getClassName());

        // visible() lets the ListView lay out its rows, so getChildAt returns views.
        TradingAppActivity apps = Robolectric.buildActivity(TradingAppActivity.class, trending).setup().visible().get();
        ListView list = (ListView) apps.findViewById(R.id.appList);
        // Child 1 is the second app, Sky Clock.
        ImageView thumbnail = (ImageView) list.getChildAt(1).findViewById(R.id.appThumbnail);
        // The thumbnail fills in later than the row, so the test waits for a drawable.
        for (int i = 0; i < 1000 && thumbnail.getDrawable() == null; i++) {
            StubServerRule.idle();
        }
        assertNotNull(thumbnail.getDrawable());
        assertEquals("Sky Clock", ((TextView) list.getChildAt(1).findViewById(R.id.appTitle)).getText().toString());
        shadowOf(list).performItemClick(1);
        // A tap opens a market link built from the app's package name.
        assertEquals("market://details?id=com.example.skyclock", shadowOf(apps).getNextStartedActivity().getDataString());

        apps.onBackPressed();
        // Back on the apps screen shows the dialog that holds the closeApp view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.closeApp));
    }
}

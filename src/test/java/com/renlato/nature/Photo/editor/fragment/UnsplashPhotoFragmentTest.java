/*
 * Robolectric tests of the online photo picker that UnsplashPhotoFragment shows inside
 * EditorPhoto, run under a StubServerRule: the feed filling the grid, the second page on scroll,
 * search and clear, the empty-result toast, and download then tap to set the background. Each test
 * calls startFeed, which seeds the static Constants fields, builds the activity and puts the
 * fragment in place. Waits call StubServerRule.idle at most 1000 times, stopping once a condition
 * holds, so a stall ends as a failed assert and not as a hang. The asserts read shared static
 * state: Constants.data, EditorPhoto.backgroundImg, layBackground, tempbackGroundBmp and
 * UnsplashPhotoFragment.progress_bar.
 */
package com.renlato.nature.Photo.editor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.StubServerRule;
import com.renlato.nature.Photo.editor.activity.EditorPhoto;
import com.renlato.nature.Photo.editor.model.UnSplashImage;
import com.renlato.nature.Photo.editor.utils.Constants;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class UnsplashPhotoFragmentTest {

    /**
     * A static class rule, so one StubServerRule spans every test in the class.
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    private ActivityController<EditorPhoto> controller;
    private EditorPhoto editor;
    private RecyclerView grid;

    /** The editor as CutPhoto's save opens it, with the online photos shown: page 1 of the feed. */
    private void startFeed() throws InterruptedException {
        // Set before the activity is built, so anything EditorPhoto reads from it during setup
        // sees this 40x40 bitmap.
        Constants.bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Constants.data is static and the waits compare its size, so it must start empty in each
        // test.
        Constants.data = new ArrayList<>();
        // visible() attaches the window so that the grid lays out its rows, which
        // findViewHolderForAdapterPosition later needs.
        controller = Robolectric.buildActivity(EditorPhoto.class).setup().visible();
        editor = controller.get();
        editor.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameContainerBackground, new UnsplashPhotoFragment(1, 0)).commitNow();
        grid = (RecyclerView) editor.findViewById(R.id.backgroundtrading);
        // 32 is the two leading None and Gallery entries plus 30 feed photos.
        for (int i = 0; i < 1000 && Constants.data.size() < 32; i++) {
            StubServerRule.idle();
        }
    }

    /**
     * Assumes the background view holds a BitmapDrawable; the cast fails otherwise.
     */
    private Bitmap background() {
        return ((BitmapDrawable) EditorPhoto.backgroundImg.getDrawable()).getBitmap();
    }

    @Test
    public void feedFillsTheGridAndScrollToTheEndLoadsPage2WithoutRepeats() throws Exception {
        startFeed();
        assertEquals(32, grid.getAdapter().getItemCount());

        // Scrolls far past the last row so that the end of the list is reached.
        grid.scrollBy(0, 10000);
        for (int i = 0; i < 1000 && Constants.data.size() < 42; i++) {
            StubServerRule.idle();
        }
        // A set of ids after the two leading entries: 40 entries giving 40 distinct ids means page
        // 2 added 10 photos and repeated none of the first 30.
        Set<String> ids = new HashSet<>();
        for (UnSplashImage image : Constants.data.subList(2, Constants.data.size())) {
            ids.add(image.getId());
        }
        assertEquals(42, grid.getAdapter().getItemCount());
        assertEquals(40, ids.size());
    }

    /** The ids shown after the two leading None and Gallery entries, which are checked to be there. */
    private static String idsAfterLeadingEntries() {
        // Both leading entries are one object, and its full url is empty.
        assertSame(Constants.data.get(0), Constants.data.get(1));
        assertEquals("", Constants.data.get(0).getFull());
        StringBuilder ids = new StringBuilder();
        for (UnSplashImage image : Constants.data.subList(2, Constants.data.size())) {
            ids.append(image.getId()).append(' ');
        }
        // trim drops the space after the last id; an empty list gives an empty string.
        return ids.toString().trim();
    }

    @Test
    public void searchShowsItsResultsAfterTheLeadingEntriesClearBringsTheFeedBackAndNoResultShowsAToastWhileOpen() throws Exception {
        startFeed();
        String feed = idsAfterLeadingEntries();
        assertTrue(feed.startsWith("beach-1 beach-2 "));
        EditText input = (EditText) editor.findViewById(R.id.etInputText);
        input.setText("forest");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for exactly 6 entries, 2 leading plus 4 results; the check is != because the list
        // shrinks from 32.
        for (int i = 0; i < 1000 && Constants.data.size() != 6; i++) {
            StubServerRule.idle();
        }
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("forest-1 forest-2 forest-3 forest-4", idsAfterLeadingEntries());

        // There is no idle between the click and the asserts, so the feed has to come back at
        // once, with the same ids in the same order.
        editor.findViewById(R.id.imgClearText).performClick();
        assertEquals(32, grid.getAdapter().getItemCount());
        assertEquals(feed, idsAfterLeadingEntries());

        ((SearchView) editor.findViewById(R.id.searchView)).setQuery("glacier", true);
        // setQuery with submit true runs the search; the wait ends when any toast appears.
        for (int i = 0; i < 1000 && ShadowToast.getTextOfLatestToast() == null; i++) {
            StubServerRule.idle();
        }
        assertEquals("No Result Found!!!.", ShadowToast.getTextOfLatestToast());

        // Leaving the editor before the next empty answer arrives
        ((SearchView) editor.findViewById(R.id.searchView)).setQuery("glacier", true);
        // The second search is still pending when the activity is torn down; progress_bar is
        // static, so it can be read after destroy.
        controller.pause().stop().destroy();
        for (int i = 0; i < 1000 && UnsplashPhotoFragment.progress_bar.getVisibility() == View.VISIBLE; i++) {
            StubServerRule.idle();
        }
        // GONE is required, not just anything other than VISIBLE.
        assertEquals(View.GONE, UnsplashPhotoFragment.progress_bar.getVisibility());
    }

    @Test
    public void downloadThenTapSetsTheBackgroundAndPosition0RestoresTheOriginal() throws Exception {
        startFeed();
        // Position 2 is the first photo after the two leading entries.
        View row = grid.findViewHolderForAdapterPosition(2).itemView;
        row.findViewById(R.id.imgDownload).performClick();
        // The download counts as finished once its row's progress view stops being visible.
        for (int i = 0; i < 1000 && row.findViewById(R.id.downloadProgress).getVisibility() == View.VISIBLE; i++) {
            StubServerRule.idle();
        }
        row.performClick();
        assertEquals(View.GONE, EditorPhoto.layBackground.getVisibility());
        assertNotSame(EditorPhoto.tempbackGroundBmp, background());
        // 320 wide, so it cannot be the 40x40 bitmap that startFeed seeds.
        assertEquals(320, background().getWidth());

        // Position 0 is the None entry; tapping it must bring back the saved bitmap object itself,
        // not a copy.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail_image).performClick();
        assertSame(EditorPhoto.tempbackGroundBmp, background());
    }
}

/*
 * Drives EditorPhoto as CutPhoto's save leaves it, then checks results by drawing views into
 * bitmaps and reading pixels, or by reading the editor's static views and StickerView.stickers
 * directly. Each test starts from a red 100 x 60 cut-out in Constants.bitmap with Constants.data
 * cleared, since both are static and outlive an activity. Clicks, list taps and touches idle the
 * main looper afterwards so posted work finishes. The save tests instead advance the looper clock
 * by two seconds so delayed work runs.
 */
package com.renlato.nature.Photo.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.fragment.ImageStickerFragment;
import com.renlato.nature.Photo.editor.fragment.IndependenceDayBgFragment;
import com.renlato.nature.Photo.editor.fragment.UnsplashPhotoFragment;
import com.renlato.nature.Photo.editor.utils.Constants;
import com.renlato.nature.Photo.editor.utils.Glob;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EditorPhotoTest {
    /**
     * Kept so a test can recreate the activity; recreate gives a new instance, which then replaces
     * activity.
     */
    private ActivityController<EditorPhoto> controller;
    private EditorPhoto activity;

    /**
     * Starts the editor as CutPhoto's save does, on a red 100 x 60 cut-out.
     */
    @Before
    public void start() {
        Bitmap cut = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.RED);
        Constants.bitmap = cut;
        // Static, so it is cleared to keep earlier tests' entries out.
        Constants.data.clear();
        controller = Robolectric.buildActivity(EditorPhoto.class).setup().visible();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void clickItem(int list, int position) {
        ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // One pointer at (x, y) with down and event time both now and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    /**
     * Taps at one instant, as idling the looper moves its clock on.
     */
    private static void tap(View view, float x, float y, int times) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < times; i++) {
            // All downs and ups share one timestamp and the looper is idled only after the last
            // one, so two taps fall within one double-tap interval.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle();
    }

    private static int pixel(View view, int x, int y) {
        // Draws the whole view into a bitmap of its size; the view must be laid out, as
        // createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private static int cutOut() {
        // The centre pixel of riv, where the red cut-out is expected, so filters and opacity show
        // up in this one pixel.
        return pixel(EditorPhoto.riv, EditorPhoto.riv.getWidth() / 2, EditorPhoto.riv.getHeight() / 2);
    }

    private int colourOf(int drawable) {
        // Top-left pixel of a drawable resource, to compare with the same pixel of what the editor
        // shows.
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
    }

    private static void assertNear(int expected, int actual) {
        // Sums the absolute red, green and blue differences and needs under 24, which allows for
        // JPEG loss; alpha is ignored and the failure message shows actual in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual))
                + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void builtInBackgroundsFromSquareAndLandscapeTabs() {
        // Item 1 of the first tab is expected to set nature_2 as the background and close the
        // background panel.
        clickItem(R.id.BgImg_Rv, 1);
        Bitmap square = ((BitmapDrawable) EditorPhoto.backgroundImg.getDrawable()).getBitmap();
        assertEquals(colourOf(R.drawable.nature_2), square.getPixel(0, 0));
        assertEquals(View.GONE, EditorPhoto.layBackground.getVisibility());

        // After reopening the panel and switching to the txtNewYear tab, item 0 gives a landscape
        // picture.
        click(R.id.background);
        click(R.id.txtNewYear);
        clickItem(R.id.BgImg_Rv, 0);
        Bitmap landscape = ((BitmapDrawable) EditorPhoto.backgroundImg.getDrawable()).getBitmap();
        assertEquals(colourOf(R.drawable.nature2_1), landscape.getPixel(0, 0));
        assertTrue(landscape.getWidth() > landscape.getHeight());
    }

    @Test
    public void filtersGoToBackgroundForegroundAllAndNone() {
        // The filter panel targets the background first: filter 2 goes to it while the cut-out
        // stays red.
        click(R.id.textFilter);
        clickItem(R.id.filterView, 2);
        assertEquals(Glob.filterList[2], EditorPhoto.backgroundImg.getColorFilter());
        assertEquals(Color.RED, cutOut());

        // With forground chosen, filter 3 turns the red cut-out cyan and leaves the background on
        // filter 2.
        click(R.id.forground);
        clickItem(R.id.filterView, 3);
        assertEquals(Color.CYAN, cutOut());
        assertEquals(Glob.filterList[2], EditorPhoto.backgroundImg.getColorFilter());

        // all applies filter 1 to both, making the cut-out's red and blue equal; noneFilter then
        // puts filterList[0] on the background and the cut-out is red again.
        click(R.id.all);
        clickItem(R.id.filterView, 1);
        assertEquals(Glob.filterList[1], EditorPhoto.backgroundImg.getColorFilter());
        assertEquals(Color.red(cutOut()), Color.blue(cutOut()));

        click(R.id.noneFilter);
        assertEquals(Glob.filterList[0], EditorPhoto.backgroundImg.getColorFilter());
        assertEquals(Color.RED, cutOut());
    }

    @Test
    public void opacitySeekbarFadesTheSelectedCutOut() {
        click(R.id.forground);
        click(R.id.txtOpecity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llOpecity).getVisibility());
        ((SeekBar) activity.findViewById(R.id.sizeSeekbar)).setProgress(40);
        // 255 * 40 / 100 is 102 in integer arithmetic; the test expects setProgress alone to
        // change the alpha.
        assertEquals(255 * 40 / 100, Color.alpha(cutOut()));
    }

    @Test
    public void emojiFromTheStickerPanelIsDrawnOverThePictureZoomedAndDeleted() throws Exception {
        click(R.id.imageSticker);
        clickItem(R.id.imageSticker_Rv, 0);
        StickerView view = EditorPhoto.stickerView;
        // Decoded from the same asset the panel lists first, so its pixels can be compared one to
        // one with the sticker drawn at natural size in the view's centre.
        Bitmap emoji = BitmapFactory.decodeStream(activity.getAssets().open("emojis/" + ImageStickerFragment.emoji.get(0)));
        // half serves both axes, so the emoji is taken as square.
        int cx = view.getWidth() / 2, cy = view.getHeight() / 2, half = emoji.getWidth() / 2;
        assertEquals(emoji.getPixel(half, half), pixel(view, cx, cy));
        assertEquals(View.GONE, EditorPhoto.layBackground.getVisibility());

        // The zoom icon on the bottom-right corner, dragged twice as far from the centre.
        touch(view, MotionEvent.ACTION_DOWN, cx + half, cy + half);
        touch(view, MotionEvent.ACTION_MOVE, cx + 2 * half, cy + 2 * half);
        touch(view, MotionEvent.ACTION_UP, cx + 2 * half, cy + 2 * half);
        // At double size, a point half - 8 below the emoji's centre appears 2 * (half - 8) = 2 *
        // half - 16 below the view's centre.
        assertEquals(emoji.getPixel(half, 2 * half - 8), pixel(view, cx, cy + 2 * half - 16));

        // The delete icon, now on the top-left corner of the doubled sticker.
        tap(view, cx - 2 * half, cy - 2 * half, 1);
        // stickers is a static list, so it is empty only if the delete icon removed the one
        // sticker.
        assertTrue(StickerView.stickers.isEmpty());
    }

    @Test
    public void textStickerEditedByDoubleTapRecolouredAndRestyled() {
        click(R.id.txtSticker);
        StickerView view = EditorPhoto.stickerView;
        // txtSticker adds a TextSticker showing addTxt, which becomes the current sticker.
        assertEquals(EditorPhoto.addTxt, ((TextSticker) view.getCurrentSticker()).getText());

        // A double tap near the top centre opens the edit dialog prefilled with the sticker's
        // text; empty text gives a toast and keeps the dialog open, while Hello closes it.
        tap(view, view.getWidth() / 2f, 24, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.add_txt);
        assertEquals(EditorPhoto.addTxt, text.getText().toString());
        text.setText("");
        dialog.findViewById(R.id.add_btn).performClick();
        assertEquals("Enter text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        text.setText("Hello");
        dialog.findViewById(R.id.add_btn).performClick();
        assertTrue(!dialog.isShowing());

        // Colour item 2 makes the text red and style item 3 sets a typeface; the one sticker is
        // edited in place, not duplicated.
        click(R.id.txtColor);
        clickItem(R.id.txtSticker_Rv, 2);
        click(R.id.txtStyle);
        clickItem(R.id.txtSticker_Rv, 3);
        TextSticker sticker = (TextSticker) view.getCurrentSticker();
        assertEquals("Hello", sticker.getText());
        assertEquals(Color.RED, sticker.getTextColor());
        assertNotNull(sticker.getTypeface());
        assertEquals(1, StickerView.stickers.size());
    }

    @Test
    public void panelsAreBackAfterTheEditorIsRecreated() {
        // Three panels are opened so the back stack holds several fragments before recreation.
        click(R.id.imageSticker);
        click(R.id.txtunsplash);
        click(R.id.txtSticker);
        // Every panel on the back stack is made again, and the new editor opens on its first panel.
        activity = controller.recreate().get();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameContainerBackground)
                instanceof IndependenceDayBgFragment);
        // The first panel's list is found again, so its views were rebuilt as well.
        assertNotNull(activity.findViewById(R.id.BgImg_Rv));
    }

    @Test
    public void saveWritesTheEditedPictureAndOpensShare() throws Exception {
        click(R.id.txtSticker);
        // Save is expected to clear the stickers at once; two seconds of looper time let the rest
        // of the save run before ShareImage starts.
        click(R.id.btnSave);
        assertTrue(StickerView.stickers.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShareImage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        File file = new File(EditorPhoto.filePath);
        // The picture goes into app_name under external storage at main_rel's width; its centre is
        // the red cut-out and (4, 4) the default nature_1 background, within JPEG tolerance.
        assertEquals(new File(Environment.getExternalStorageDirectory(), Constants.app_name), file.getParentFile());
        byte[] jpeg = Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(EditorPhoto.main_rel.getWidth(), saved.getWidth());
        assertNear(Color.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertNear(colourOf(R.drawable.nature_1), saved.getPixel(4, 4));

        // Back from sharing, the editor saves and edits again: a new text opens its dialog.
        assertTrue(activity.findViewById(R.id.btnSave).isClickable());
        // A new text sticker still opens its dialog on double tap, so editing works after saving.
        click(R.id.txtSticker);
        tap(EditorPhoto.stickerView, EditorPhoto.stickerView.getWidth() / 2f, 24, 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void saveThatCannotWriteTheFileStaysInTheEditorAndSaysSo() throws Exception {
        // A file where the pictures' folder goes, so the folder cannot be made
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        // A plain file with the folder's name makes the folder impossible to create.
        new File(storage, Constants.app_name).createNewFile();
        click(R.id.btnSave);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No screen starts, a toast says why, and save can be pressed again.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btnSave).isClickable());
    }

    @Test
    public void backgroundTabShowsOnlinePhotos() {
        // txtunsplash puts UnsplashPhotoFragment into the background container.
        click(R.id.txtunsplash);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameContainerBackground)
                instanceof UnsplashPhotoFragment);
    }
}

/*
 * Drives CutPhoto through its tools with synthetic touch events and slider stops, then checks
 * which picture pixels of the drawing view's final bitmap became transparent. Each test starts
 * from the same picture placed in Constants.bitmap. Every point is turned into screen space with
 * the scale s and the view's own matrix, so assertions stay in picture pixels whatever the display
 * size or zoom. After each click, slide or drag the main looper is idled so posted work finishes
 * before the next check, and steps followed by a dialog are awaited with waitForDialog.
 */
package com.renlato.nature.Photo.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.utils.Constants;
import com.renlato.nature.Photo.editor.utils.DrawingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives CutPhoto on a 160 x 120 picture: a red square (40..120 x 30..90) on green, whose
 * right half (x >= 80) is 40 greener than the left. Points are given in picture pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class CutPhotoTest {
    private CutPhoto activity;
    /**
     * Display pixels per picture pixel: the final bitmap's width over 160. If that bitmap is 320
     * wide, s is 2 and alpha(10, 10) reads pixel (20, 20).
     */
    private float s;

    @Before
    public void start() {
        Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.rgb(0, 200, 0));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(0, 240, 0));
        canvas.drawRect(80, 0, 160, 120, paint);
        paint.setColor(Color.RED);
        canvas.drawRect(40, 30, 120, 90, paint);
        // CutPhoto starts from this static bitmap, so it has to be set before the activity is
        // built.
        Constants.bitmap = picture;
        activity = Robolectric.buildActivity(CutPhoto.class).setup().visible().get();
        // Runs work posted during startup before s is read from the final bitmap.
        idle();
        s = activity.drawingView.getFinalBitmap().getWidth() / 160f;
    }

    @Test
    public void autoSelectClearsTheTappedRegionAndThresholdShownAgainAfterEraserRedoesIt() {
        // A tap at (10, 10) with the default threshold is expected to clear the left green area
        // (both checked points have x < 80) but neither the right half, 40 greener, nor the red
        // square.
        drag(0, 10, 10);
        assertEquals(0, alpha(10, 10));
        assertEquals(0, alpha(70, 110));
        assertEquals(255, alpha(150, 10));
        assertEquals(255, alpha(80, 60));
        // The eraser hides the threshold slider and auto-select shows it again; at 40 the test
        // expects the right half, which differs by exactly 40 in green, to be cleared too, while
        // red stays.
        click(R.id.eraser);
        assertFalse(activity.findViewById(R.id.threshold_seekbar).isShown());
        click(R.id.autoSelect);
        assertTrue(activity.findViewById(R.id.threshold_seekbar).isShown());
        slide(R.id.threshold_seekbar, 40);
        assertEquals(0, alpha(150, 10));
        assertEquals(255, alpha(80, 60));
    }

    @Test
    public void extractClearsOutsideThenInsideThePathDrawnAtTheOffset() {
        // With cutInSide the test expects everything outside the traced rectangle 30..130 x
        // 20..100 cleared; the finger runs 20 pixels below the outline and, with the slider at
        // 320, the path is expected on the outline itself, so (35, 25) just inside it stays.
        click(R.id.extractSelect);
        click(R.id.cutInSide);
        slide(R.id.extract_seekbar, 320);
        drag(20, 30, 20, 130, 20, 130, 100, 30, 100);
        assertEquals(0, alpha(10, 60));
        assertEquals(255, alpha(35, 25));
        assertEquals(255, alpha(80, 60));
        // cutOutSide then clears inside the smaller rectangle 60..100 x 40..80: its centre (80,
        // 60) goes, while (50, 35) and the area kept before stay.
        click(R.id.cutOutSide);
        drag(20, 60, 40, 100, 40, 100, 80, 60, 80);
        assertEquals(0, alpha(80, 60));
        assertEquals(255, alpha(50, 35));
        assertEquals(255, alpha(35, 25));
    }

    @Test
    public void eraserClearsARoundThenASquareBrushAtTheOffset() {
        // With radius 0 the round brush clears the point 20 pixels above the finger but not one 8
        // display pixels away on both axes (about 11 pixels diagonally); dividing by s turns
        // display pixels into picture pixels for alpha.
        click(R.id.eraser);
        slide(R.id.offset_seekbar, 320);
        slide(R.id.radius_seekbar, 0);
        drag(20, 60, 50);
        assertEquals(0, alpha(60, 50));
        assertEquals(255, alpha(60 + 8 / s, 50 + 8 / s));
        // The square brush dragged from (100, 50) to (100, 70) does clear that diagonal offset, so
        // its half-side is at least 8 display pixels, yet not a point 12 pixels to the side.
        click(R.id.eraserCut);
        drag(20, 100, 50, 100, 70);
        assertEquals(0, alpha(100 + 8 / s, 50 - 8 / s));
        assertEquals(0, alpha(100, 60));
        assertEquals(255, alpha(100 + 12 / s, 60));
    }

    @Test
    public void smoothSoftensTheCutEdgeLessWhenLoweredAndZeroTakesTheSharpCutBack() throws Exception {
        // Threshold 40 first, so the tap clears both green halves and only the red square's edges
        // are left to soften.
        slide(R.id.threshold_seekbar, 40);
        drag(0, 10, 10);
        click(R.id.smooth);
        slide(R.id.smooth_seekbar, 10);
        // After smoothing at 10, one display pixel inside the square's left edge is partly
        // transparent and five pixels in is still below 255, while the centre and the cleared area
        // are unchanged.
        waitForDialog();
        int edge = alpha(40 + 1 / s, 60);
        assertTrue(edge > 0 && edge < 255);
        assertEquals(255, alpha(80, 60));
        assertEquals(0, alpha(10, 10));
        assertTrue(alpha(40 + 5 / s, 60) < 255);
        // Lowering to 2 narrows the softened band so five pixels in is opaque again; 0 needs no
        // dialog wait, and the test expects the sharp edge back at once.
        slide(R.id.smooth_seekbar, 2);
        waitForDialog();
        assertEquals(255, alpha(40 + 5 / s, 60));
        slide(R.id.smooth_seekbar, 0);
        assertEquals(255, alpha(40 + 1 / s, 60));
        assertEquals(0, alpha(10, 10));
    }

    @Test
    public void undoAndRedoStepThroughTheEdits() throws Exception {
        // Two taps at the default threshold: the first clears the left green area, the second the
        // right half. Each undo takes back the latest edit, and one redo reapplies only the first,
        // leaving (150, 10) opaque.
        drag(0, 10, 10);
        drag(0, 150, 10);
        click(R.id.undo);
        waitForDialog();
        assertEquals(255, alpha(150, 10));
        assertEquals(0, alpha(10, 10));
        click(R.id.undo);
        waitForDialog();
        assertEquals(255, alpha(10, 10));
        click(R.id.redo);
        waitForDialog();
        assertEquals(0, alpha(10, 10));
        assertEquals(255, alpha(150, 10));
    }

    @Test
    public void restoreOkStartsAgainFromThePicture() {
        drag(0, 10, 10);
        DrawingView before = activity.drawingView;
        // Restore asks for confirmation; OK is expected to build a new DrawingView from the
        // picture, and the last drag checks that the new view takes edits.
        click(R.id.restore);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        idle();
        assertNotSame(before, activity.drawingView);
        assertEquals(255, alpha(10, 10));
        drag(0, 10, 10);
        assertEquals(0, alpha(10, 10));
    }

    @Test
    public void zoomMovesAndScalesWithoutEditsThenTheEraserEditsAgain() {
        // In zoom mode a drag of (20, 10) picture pixels moves the view by that many display
        // pixels; the pinch from 100 to 200 pixels apart doubles its scale, and no pixel is
        // cleared.
        click(R.id.zoom);
        drag(0, 40, 40, 60, 50);
        assertEquals(20 * s, activity.drawingView.getTranslationX(), 1);
        assertEquals(10 * s, activity.drawingView.getTranslationY(), 1);
        pinch();
        assertEquals(2, activity.drawingView.getScaleX(), 0.01);
        assertEquals(255, alpha(40, 40));
        // onScreen maps points through the zoomed view's matrix, so the erased point is still (60,
        // 50) in picture pixels.
        click(R.id.eraser);
        slide(R.id.offset_seekbar, 300);
        drag(0, 60, 50);
        assertEquals(0, alpha(60, 50));
    }

    @Test
    public void changeBgAppliesEachOfTheSixBackgroundsInTurn() {
        // Six clicks step through the backgrounds; the test checks the colours the page and the
        // button's icon end on.
        for (int i = 0; i < 6; i++) {
            click(R.id.changeBg);
        }
        assertEquals(Color.rgb(33, 33, 33), colorOf(activity.mainRel.getBackground()));
        assertEquals(Color.rgb(189, 189, 189), colorOf(((ImageView) activity.findViewById(R.id.changeBg)).getDrawable()));
    }

    @Test
    public void saveStartsTheEditorWithTheCut() {
        // Save hands the cut to EditorPhoto through Constants.bitmap at display size, so its
        // pixels are read at the picture point times s.
        slide(R.id.threshold_seekbar, 40);
        drag(0, 10, 10);
        click(R.id.btnSave);
        assertEquals(EditorPhoto.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, Color.alpha(Constants.bitmap.getPixel((int) (150 * s), (int) (10 * s))));
        assertEquals(Color.RED, Constants.bitmap.getPixel((int) (80 * s), (int) (60 * s)));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    // Sets the slider and ends the drag, as a finger does
    private void slide(int id, int progress) {
        // setProgress alone does not call onStopTrackingTouch, so the helper calls the listener
        // itself as a lifted finger would, then idles.
        SeekBar bar = (SeekBar) activity.findViewById(id);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
    }

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), while the latest dialog shows; the sleeps
     * let other threads work, each idle runs what they posted, and the last idle runs work posted
     * after the dialog closed.
     */
    private static void waitForDialog() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            idle();
        }
        idle();
    }

    // Where picture pixel (x, y) is on mainRel, dy pixels lower
    private float[] onScreen(float x, float y, float dy) {
        // The picture is centred in the view at scale s, so (x, y) lies at the centring margin
        // plus x * s; the view's matrix then adds any translation and scale from zooming, and
        // since dy is added first it is scaled with the view.
        DrawingView view = activity.drawingView;
        float[] point = {(view.getWidth() - 160 * s) / 2 + x * s, (view.getHeight() - 120 * s) / 2 + y * s + dy};
        view.getMatrix().mapPoints(point);
        return point;
    }

    // One finger down on the first point, through the others, and up, dy screen pixels below them
    private void drag(float dy, float... xy) {
        // Steps i = 0, 2, ..., xy.length: the first is DOWN, the last UP and the rest MOVE, and
        // the index is clamped so UP repeats the last point. For drag(0, 10, 10) that is DOWN then
        // UP at (10, 10); four numbers give DOWN, MOVE, UP.
        for (int i = 0; i <= xy.length; i += 2) {
            float[] p = onScreen(xy[Math.min(i, xy.length - 2)], xy[Math.min(i + 1, xy.length - 1)], dy);
            send(i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, p[0], p[1]);
        }
        idle();
    }

    // Two fingers on mainRel spread from 100 to 200 pixels apart
    private void pinch() {
        // The pointer index sits in the action's upper bits; this value marks index 1 as the
        // finger going down or up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        send(MotionEvent.ACTION_DOWN, 100, 100);
        send(MotionEvent.ACTION_POINTER_DOWN | second, 100, 100, 200, 100);
        send(MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        send(MotionEvent.ACTION_POINTER_UP | second, 50, 100, 250, 100);
        send(MotionEvent.ACTION_UP, 50, 100);
        idle();
    }

    // A touch event on mainRel's parent (under the magnifier) with a finger at each (x, y)
    private void send(int action, float... xy) {
        // One PointerProperties and PointerCoords per (x, y) pair, with pointer ids 0, 1, and so
        // on; the event has down and event time 0 and precision 1.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < coords.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i * 2];
            coords[i].y = xy[i * 2 + 1];
        }
        activity.mainRelParent.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, coords.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Draws the drawable into a 1 x 1 bitmap and reads that pixel, which gives the colour of a
     * single-colour drawable.
     */
    private static int colorOf(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 1, 1);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(0, 0);
    }

    private int alpha(float x, float y) {
        // Coordinates are truncated after scaling, so 40 + 1 / s lands one display pixel right of
        // 40 * s when that product is whole.
        return Color.alpha(activity.drawingView.getFinalBitmap().getPixel((int) (x * s), (int) (y * s)));
    }
}

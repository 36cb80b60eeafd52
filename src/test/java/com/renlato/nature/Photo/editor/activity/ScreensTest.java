/*
 * Walks the screens around the editor (camera, gallery, creations and share), each built from the
 * intent the previous screen started so extras pass along. Pictures are written as JPEGs into the
 * app's folder under external storage, and the Media provider stands in for the media store.
 * Constants.bitmap and EditorPhoto.filePath carry pictures between screens, as the app does.
 * Background loading is awaited by polling a condition with the looper idled in between.
 */
package com.renlato.nature.Photo.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.GridView;

import com.google.android.cameraview.CameraView;
import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.model.ImageInfo;
import com.renlato.nature.Photo.editor.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** The media store as the test lays it out: one row of column DATA per path. */
    public static class Media extends ContentProvider {
        /**
         * Empty by default, so query returns no rows.
         */
        String[] paths = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's columns, and addRow needs one value per column, so
            // callers must ask for exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Each test has its own external storage; FileProvider keeps the first one it saw. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Clearing the static map makes FileProvider read its roots again from the current storage
        // on next use; the field is private, hence reflection.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 polls 10 ms apart (about 5 s); sleeping lets other threads progress and idle
        // runs what they posted, and the final assert fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent started(Class<?> screen, Activity from) {
        // Returns the intent so the next screen can be built from it with its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks a button of from and opens the screen it starts. */
    private static <T extends Activity> T open(Class<T> screen, Activity from, int button) {
        click(from, button);
        // Building from the started intent hands the new screen the extras the old one set.
        return Robolectric.buildActivity(screen, started(screen, from)).setup().get();
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static File jpeg(String name, int width) throws Exception {
        // Pictures go into app_name under external storage, where the creations screen and save
        // look; the width tells each picture apart later, while the height is fixed at 20.
        File folder = new File(Environment.getExternalStorageDirectory(), Constants.app_name);
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void cameraPictureBecomesTheBitmapCutPhotoStartsWith() {
        // Cleared so the assertion below shows the picture came from take_picture.
        Constants.bitmap = null;
        CameraActivity camera = open(CameraActivity.class, home(), R.id.camera);
        click(camera, R.id.switch_flash);
        click(camera, R.id.switch_camera);
        assertEquals(CameraView.FACING_FRONT, camera.camera.getFacing());

        click(camera, R.id.take_picture);
        // The bitmap handed on has the camera view's width.
        assertTrue(camera.camera.getWidth() > 1);
        assertEquals(camera.camera.getWidth(), Constants.bitmap.getWidth());
        started(CutPhoto.class, camera);
        click(camera, R.id.gallary);
        started(MyImages.class, camera);
    }

    @Test
    public void galleryListsMediaStoreImagesAndATapCutsOne() throws Exception {
        // Registered under the authority media, so media store queries reach Media; its two files
        // differ only in width.
        Robolectric.buildContentProvider(Media.class).create("media").get().paths =
                new String[]{jpeg("a.jpg", 40).getPath(), jpeg("b.jpg", 60).getPath()};
        final MyImages gallery = open(MyImages.class, home(), R.id.gallary);
        await(() -> gallery.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, gallery.errorDisplay.getVisibility());
        assertEquals(2, gallery.gridView.getAdapter().getCount());

        // Item 1 is b.jpg, 60 wide; a tap decodes it into Constants.bitmap and starts CutPhoto.
        gallery.gridView.performItemClick(gallery.gridView.getChildAt(1), 1, 1);
        assertEquals(60, Constants.bitmap.getWidth());
        started(CutPhoto.class, gallery);
        click(gallery, R.id.Camera);
        started(CameraActivity.class, gallery);
    }

    @Test
    public void galleryShowsErrorWithNoImagesOrNoMediaStore() throws Exception {
        // First with no provider, then with an empty one, the gallery is expected to show its
        // error and hide the progress bar.
        final MyImages noStore = open(MyImages.class, home(), R.id.gallary);
        await(() -> noStore.errorDisplay.getVisibility() == View.VISIBLE);

        Robolectric.buildContentProvider(Media.class).create("media");
        final MyImages empty = open(MyImages.class, home(), R.id.gallary);
        await(() -> empty.errorDisplay.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.progressBar.getVisibility());
    }

    @Test
    public void shareSendsTheSavedImageToTheAppOrToastsItIsMissing() throws Exception {
        // ShareImage shares EditorPhoto.filePath and is started with the keyEditor extra.
        EditorPhoto.filePath = jpeg("saved.jpeg", 50).getPath();
        ShareImage share = Robolectric.buildActivity(ShareImage.class, new Intent(RuntimeEnvironment.getApplication(),
                ShareImage.class).putExtra("keyEditor", "Editor")).setup().get();

        click(share, R.id.whatsappimg);
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI, which the test reads back through the resolver.
        assertEquals("content", stream.getScheme());
        // Read through the provider as the other app would (left open: closing it needs java.io opened).
        assertEquals(50, BitmapFactory.decodeStream(share.getContentResolver().openInputStream(stream)).getWidth());

        // From here, startActivity with no matching app fails, which ShareImage reports as not
        // installed; the WhatsApp share above ran before this check was on.
        shadowOf(share.getApplication()).checkActivities(true);
        click(share, R.id.facebookimg);
        assertEquals(share.getString(R.string.app_not_installed), ShadowToast.getTextOfLatestToast());
        // dwld reports the saved path in a toast, and btnHome goes back to MainActivity.
        click(share, R.id.dwld);
        assertEquals(share.getString(R.string.saved_in, EditorPhoto.filePath), ShadowToast.getTextOfLatestToast());
        click(share, R.id.btnHome);
        started(MainActivity.class, share);
    }

    @Test
    public void creationsListSavedJpegsNewestFirstAndOpenOneInShareImage() throws Exception {
        MainActivity home = home();
        // With no saved JPEGs, the empty-state view shows.
        MyCollection none = open(MyCollection.class, home, R.id.creation);
        assertEquals(View.VISIBLE, none.findViewById(R.id.noCreations).getVisibility());

        // An earlier modification time than the file written next, so newer.jpeg must come first.
        jpeg("older.jpeg", 20).setLastModified(1000000000000L);
        File newer = jpeg("newer.jpeg", 30);
        MyCollection creations = open(MyCollection.class, home, R.id.creation);
        GridView grid = creations.findViewById(R.id.collectionGrid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer.getPath(), ((ImageInfo) grid.getAdapter().getItem(0)).path);

        // Tapping the first item opens ShareImage, whose Twitter share sends newer.jpeg.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShareImage share = Robolectric.buildActivity(ShareImage.class, started(ShareImage.class, creations)).setup().get();
        click(share, R.id.twitter);
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals("com.twitter.android", send.getPackage());
        assertEquals("newer.jpeg", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }
}

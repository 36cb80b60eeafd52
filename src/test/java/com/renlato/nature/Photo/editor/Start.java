package com.renlato.nature.Photo.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renlato.nature.Photo.editor.activity.MainActivity;
import com.renlato.nature.Photo.editor.network.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, not a test: plays the host's part. It launches MainActivity under Robolectric with
 * the ads data extra, as its caller does, and writes its screen to target/start/home.png. Run by
 * the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("getAdsData", "adsDialog")).setup().visible().get();
        // With the stand-in server running, the ads settings and then the app list load; up to 10 s.
        for (int i = 0; i < 500 && Constant.trandingAppArrayList == null; i++) {
            StubServerRule.idle();
        }
        System.out.println(Constant.trandingAppArrayList == null ? "Ads data not loaded (is the stand-in server running?)"
                : "Ads data loaded: showpopup " + activity.preferenc.getInt(Constant.showpopup, 0) + ", "
                + Constant.trandingAppArrayList.size() + " trending apps");
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/start/home.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Home screen written to " + out.getAbsolutePath());
    }
}

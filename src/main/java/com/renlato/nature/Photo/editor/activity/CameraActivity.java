/*
 * Shows a live camera preview that runs only between onResume and onPause, and turns a shutter tap
 * into a bitmap for the cut-out screen. The picture travels through the static Constants.bitmap,
 * not through the Intent, so CutPhoto must read it from there. The toolbar cycles the flash, flips
 * between front and back lenses, and opens the gallery screen.
 */
package com.renlato.nature.Photo.editor.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.cameraview.CameraView;
import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.utils.Constants;

public class CameraActivity extends BaseActivity {
    /**
     * Cycle order of the flash button. currentFlash indexes this array, so a mode added here joins
     * the cycle with no other change.
     */
    private static final int[] FLASH_OPTIONS = {CameraView.FLASH_AUTO, CameraView.FLASH_OFF, CameraView.FLASH_ON};

    @BindView(R.id.camera)
    CameraView camera;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.switch_flash)
    ImageView switchFlash;
    @BindView(R.id.take_picture)
    ImageView takePicture;
    @BindView(R.id.switch_camera)
    ImageView switchCamera;
    @BindView(R.id.rllayout)
    RelativeLayout rllayout;
    @BindView(R.id.mainrl)
    RelativeLayout mainrl;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.gallary)
    ImageView gallary;
    /**
     * Starts at 0 and is advanced before use, so the first tap selects FLASH_OFF, the second
     * FLASH_ON, and the third wraps back to FLASH_AUTO, since (2 + 1) % 3 = 0.
     */
    private int currentFlash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);

        camera.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                // The picture is handed to CutPhoto through Constants.bitmap.
                Constants.bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                startActivity(new Intent(CameraActivity.this, CutPhoto.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stop in onPause, so the camera is held only while this screen is in front.
        camera.start();
    }

    @Override
    protected void onPause() {
        camera.stop();
        super.onPause();
    }

    @OnClick({R.id.backimg, R.id.switch_flash, R.id.take_picture, R.id.switch_camera, R.id.gallary})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                finish();
                break;
            case R.id.switch_flash:
                currentFlash = (currentFlash + 1) % FLASH_OPTIONS.length;
                camera.setFlash(FLASH_OPTIONS[currentFlash]);
                break;
            case R.id.take_picture:
                // Returns at once; the picture arrives later in onPictureTaken.
                camera.takePicture();
                break;
            case R.id.switch_camera:
                camera.setFacing(camera.getFacing() == CameraView.FACING_FRONT
                        ? CameraView.FACING_BACK : CameraView.FACING_FRONT);
                break;
            case R.id.gallary:
                startActivity(new Intent(this, MyImages.class));
                break;
        }
    }
}

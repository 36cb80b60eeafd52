// Stand-in for a device: the camera preview of com.google.android.cameraview. Called members
// only until issue 5 (screens) lands.
package com.google.android.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.renlato.nature.Photo.editor.view;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.renlato.nature.Photo.editor.model.ComponentInfo;

// Called members only until issue 4 (editor) lands.
public class ResizableStickerView extends RelativeLayout {

    public interface TouchEventListener {
        void onTouchDown(View v);

        void onTouchUp(View v);

        void onTouchMove(View v);

        void onEdit(View v, Uri imageUri);

        void onDelete();

        void onScaleUp(View v);

        void onScaleDown(View v);

        void onScaleMove(View v);

        void onRotateUp(View v);

        void onRotateDown(View v);

        void onRotateMove(View v);
    }

    private boolean borderVisible;

    public ResizableStickerView(Context context) {
        super(context);
    }

    public void optimizeScreen(float screenWidth, float screenHeight) {
    }

    public void setMainLayoutWH(int width, int height) {
    }

    public void setCutComponentInfo(ComponentInfo componentInfo) {
    }

    public void setOnTouchCallbackListener(TouchEventListener listener) {
    }

    public void setBorderVisibility(boolean visible) {
        borderVisible = visible;
    }

    public boolean getBorderVisbilty() {
        return borderVisible;
    }

    public void setStickerFilter(ColorMatrixColorFilter filter) {
    }

    public void setAlphaProg(int progress) {
    }
}

package com.renlato.nature.Photo.editor.view;

import android.content.Context;
import android.view.View;

// Called members only until issue 3 (cut out) lands.
public class ShaderView extends View {

    public ShaderView(Context context) {
        super(context);
    }
}

/*
 * One-method callback handing over one image of the chosen type T.
 */
package com.renlato.nature.Photo.editor.listioner;

public interface OnClickCallbackBackgroundImg<T> {
    void onClickCallbackBackgroundImg(T image);
}

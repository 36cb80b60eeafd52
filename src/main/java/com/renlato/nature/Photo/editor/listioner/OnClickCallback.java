/*
 * One-method callback passing a position and a path, both typed by the user.
 */
package com.renlato.nature.Photo.editor.listioner;

public interface OnClickCallback<T, U> {
    void onClickCallBack(T position, U path);
}

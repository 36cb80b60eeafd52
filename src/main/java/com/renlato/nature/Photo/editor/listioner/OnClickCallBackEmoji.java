/*
 * One-method callback passing four values whose types the implementer chooses.
 */
package com.renlato.nature.Photo.editor.listioner;

public interface OnClickCallBackEmoji<A, B, C, D> {
    void onClickCallBackEmoji(A list, B position, C category, D context);
}

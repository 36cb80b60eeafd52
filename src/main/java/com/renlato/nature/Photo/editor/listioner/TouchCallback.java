package com.renlato.nature.Photo.editor.listioner;

/**
 * Told when a finger goes down on the drawing view and when it lifts.
 */
public interface TouchCallback {
    void toTouchEvent();

    void toTouchUpEvent();
}

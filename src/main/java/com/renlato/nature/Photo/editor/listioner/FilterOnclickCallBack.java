/*
 * One-method callback; the implementer picks T for the value passed back.
 */
package com.renlato.nature.Photo.editor.listioner;

public interface FilterOnclickCallBack<T> {
    void FilterOnclickCallBack(T position);
}

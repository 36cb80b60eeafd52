/*
 * Reads and writes ints in the private "preferenc" store. putInt saves with apply, so the disk
 * write happens in the background, but later reads see the value at once.
 */
package com.renlato.nature.Photo.editor.network;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferenc {

    private final SharedPreferences preferences;

    public Preferenc(Context context) {
        preferences = context.getSharedPreferences("preferenc", Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }
}

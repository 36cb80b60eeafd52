/*
 * A plain holder filled through setters. Each setter stores its string as given, with no parsing
 * or checking of the addresses.
 */
package com.renlato.nature.Photo.editor.model;

/**
 * An online photo: its id and the addresses of its sizes.
 */
public class UnSplashImage {

    /**
     * Of the six strings, only id, full and thumb have getters to read them back.
     */
    private String id;
    private String raw;
    private String full;
    private String regular;
    private String small;
    private String thumb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}

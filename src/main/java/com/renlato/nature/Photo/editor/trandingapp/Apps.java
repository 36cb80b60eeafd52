/*
 * Holds one entry of the trending list, with plain setters that store values unchanged. Of its
 * seven fields, only message, package name, thumbnail and title can be read back. Nothing here
 * orders entries by sort or acts on is_popup_app.
 */
package com.renlato.nature.Photo.editor.trandingapp;

/**
 * An app of the trending list that the ads service sends.
 */
public class Apps {

    /**
     * Kept as the string sent, with no parsing.
     */
    private String free_tag;
    private int is_popup_app;
    private String message;
    private String package_name;
    private int sort;
    private String thumbnail;
    private String title;

    public void setFree_tag(String free_tag) {
        this.free_tag = free_tag;
    }

    public void setIs_popup_app(int is_popup_app) {
        this.is_popup_app = is_popup_app;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

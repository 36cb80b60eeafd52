package com.renlato.nature.Photo.editor.model;

/**
 * An image file shown in a grid.
 */
public class ImageInfo {

    public String path;
}

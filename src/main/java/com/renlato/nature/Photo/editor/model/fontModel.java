package com.renlato.nature.Photo.editor.model;

/**
 * A font of the text panel: its asset path and the name shown for it.
 */
public class fontModel {

    private String fontStyle;
    private String text;

    public String getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

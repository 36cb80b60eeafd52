package com.renlato.nature.Photo.editor.activity;

// Called members only until issue 5 (screens) lands.
public class MyCollection extends BaseActivity {
}

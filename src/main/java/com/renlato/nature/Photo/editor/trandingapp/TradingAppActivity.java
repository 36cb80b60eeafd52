package com.renlato.nature.Photo.editor.trandingapp;

import com.renlato.nature.Photo.editor.activity.BaseActivity;

// Called members only until issue 6 (network and ads) lands.
public class TradingAppActivity extends BaseActivity {
}

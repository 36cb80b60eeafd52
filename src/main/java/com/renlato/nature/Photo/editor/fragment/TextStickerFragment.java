/*
 * Shows a panel in the photo editor with one RecyclerView that switches between a vertical list of
 * eleven bundled fonts and a horizontal color picker. Picking an entry rebuilds the selected text
 * sticker on EditorPhoto's sticker view. A new TextSticker copies the old one's text and its other
 * style attribute, takes the new font or color, and replaces the selected sticker. State is shared
 * through static fields of EditorPhoto and of this class. The views found in findView must be
 * bound before either picker setup runs.
 */
package com.renlato.nature.Photo.editor.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.activity.EditorPhoto;
import com.renlato.nature.Photo.editor.adapter.ColorPickerAdapter;
import com.renlato.nature.Photo.editor.adapter.FontAdapter;
import com.renlato.nature.Photo.editor.model.fontModel;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.ArrayList;

public class TextStickerFragment extends Fragment {
    /**
     * Copied from EditorPhoto.addTxt each time the view is created.
     */
    public static String enterTxt;
    public static EditText add_txt;
    public static Button add_btn, cancel_btn;
    public static RecyclerView txtSticker_Rv;
    /**
     * Last color applied from the picker. It is reset to white on every view creation and written
     * only when a text sticker is actually recolored.
     */
    public static int color;
    String customFontStyle;
    /**
     * Typeface last loaded from assets by the font picker.
     */
    public static Typeface customTypeface;
    LinearLayoutManager layoutManager;
    String[] fontName;
    fontModel[] fontModels;
    String[] text;
    ArrayList<fontModel> fonts;
    private static final String TAG = "TextStickerFragment";
    private ImageView closeTxtFragment;
    private int orientation;
    private int category;
    // The system re-creates the fragment with this one when the editor is restored.
    public TextStickerFragment() {
    }

    /**
     * Keeps orientation and category on the instance; the no-argument constructor leaves both at
     * zero.
     */
    public TextStickerFragment(int orientation, int category) {
        this.orientation = orientation;
        this.category = category;
    }

    private ImageView txtColor;
    private ImageView txtStyle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_sticker, container, false);


        // findView must run before setRvFont, because setRvFont sets images on txtColor and
        // txtStyle, which are null until findView assigns them.
        enterTxt = EditorPhoto.addTxt;
        color = Color.WHITE;
        findView(view);
        setRvFont(view);

        return view;
    }



    private void findView(View view) {

        closeTxtFragment = view.findViewById(R.id.closeTxtFragment);

        txtSticker_Rv = view.findViewById(R.id.txtSticker_Rv);

        txtColor = view.findViewById(R.id.txtColor);
        txtStyle = view.findViewById(R.id.txtStyle);

        closeTxtFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the editor's background layout and resets the editor's txtSticker text to
                // white.
                EditorPhoto.layBackground.setVisibility(View.GONE);
                EditorPhoto.txtSticker.setTextColor(getResources().getColor(R.color.white));
            }
        });

        txtStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setRvFont ignores its argument, so passing the clicked icon only satisfies the
                // signature.
                setRvFont(v);
            }
        });
        txtColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRvColorPicker();
            }
        });

    }

    public void setRvColorPicker() {
        // The black icon marks the active tab and the white one the inactive tab; setRvFont swaps
        // them back.
        txtColor.setImageResource(R.drawable.ic_color_lens_black_24dp);
        txtStyle.setImageResource(R.drawable.ic_text_format_white_24dp);

        txtSticker_Rv.setHasFixedSize(true);

        // Every call installs a fresh horizontal layout manager and adapter, replacing the
        // vertical font list on the same RecyclerView.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        txtSticker_Rv.setLayoutManager(layoutManager);
        ColorPickerAdapter adapterColorPicker = new ColorPickerAdapter(getActivity());
        txtSticker_Rv.setAdapter(adapterColorPicker);
        adapterColorPicker.setOnColorPickerClickListener(new ColorPickerAdapter.OnColorPickerClickListener() {
            @Override
            public void onColorPickerClickListener(int mColor) {

                // A click with no selected sticker does nothing, since instanceof is false for
                // null; a click on a non-text sticker is also ignored.
                if (EditorPhoto.stickerView.getCurrentSticker() instanceof TextSticker)
                {
                    TextStickerFragment.color = mColor;

                    TextSticker lastSticker = ((TextSticker) (EditorPhoto.stickerView.getCurrentSticker()));
                    String oldText = lastSticker.getText();


                    // A new sticker is built instead of changing the current one. It keeps the old
                    // typeface and text but is always centered, whatever the previous alignment
                    // was, and resizeText runs after the text is set so the size fits it.
                    EditorPhoto.sticker = new TextSticker(getActivity());
                    EditorPhoto.sticker.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sticker_transparent_background));
                    EditorPhoto.sticker.setTextColor(TextStickerFragment.color);
                    EditorPhoto.sticker.setTypeface(lastSticker.getTypeface());
                    // Concatenating with an empty string turns a null text into the string "null".
                    EditorPhoto.sticker.setText(oldText + "");

                    EditorPhoto.sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    EditorPhoto.sticker.resizeText();


                    // replace swaps the new sticker in for the selected one, and invalidate
                    // redraws the view with it.
                    EditorPhoto.stickerView.replace(EditorPhoto.sticker);
                    EditorPhoto.stickerView.invalidate();
                }


            }
        });
    }

    public void  setRvFont(View v) {
        txtColor.setImageResource(R.drawable.ic_color_lens_white_24dp);
        txtStyle.setImageResource(R.drawable.ic_text_format_black_24dp);

        // The font list and its arrays are rebuilt on every call. fontName and text are paired by
        // index: entry 6 loads "fonts/Pacifico.ttf" and is labelled "Pacifico".
        fonts = new ArrayList<>();

        fontName = new String[11];
        fontModels = new fontModel[11];
        text = new String[11];

        fontName[0] = "fonts/Antonio-Regular.ttf";
        fontName[1] = "fonts/Bebas-Regular.otf";
        fontName[2] = "fonts/CaviarDreams.ttf";
        fontName[3] = "fonts/FFF_Tusj.ttf";
        fontName[4] = "fonts/JosefinSans-SemiBold.ttf";
        fontName[5] = "fonts/OstrichSansRounded-Medium.otf";
        fontName[6] = "fonts/Pacifico.ttf";
        fontName[7] = "fonts/PlayfairDisplay-Regular.otf";
        fontName[8] = "fonts/PlayfairDisplaySC-Regular.otf";
        fontName[9] = "fonts/Sansation-Regular.ttf";
        fontName[10] = "fonts/Walkway_SemiBold.ttf";

        text[0] = "Antonio-Regular";
        text[1] = "Bebas-Regular";
        text[2] = "CaviarDreams";
        text[3] = "FFF_Tusj";
        text[4] = "JosefinSans-SemiBold";
        text[5] = "OstrichSansRounded-Medium";
        text[6] = "Pacifico";
        text[7] = "PlayfairDisplay-Regular";
        text[8] = "PlayfairDisplaySC-Regular";
        text[9] = "Sansation-Regular";
        text[10] = "Walkway_SemiBold";



        // The inclusive bound of 10 covers all eleven slots. Adding a font means growing both
        // arrays and raising this bound together.
        for (int i = 0; i <= 10; i++) {

            fontModels[i] = new fontModel();

            fontModels[i].setFontStyle(fontName[i]);
            fontModels[i].setText(text[i]);
            fonts.add(fontModels[i]);
        }
        txtSticker_Rv.setHasFixedSize(true);

        // A vertical layout manager replaces any horizontal one left by the color picker.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        txtSticker_Rv.setLayoutManager(layoutManager);

        FontAdapter fontAdapter = new FontAdapter(getActivity(), fonts);
        txtSticker_Rv.setAdapter(fontAdapter);


        fontAdapter.setOnFontClickListener(new FontAdapter.OnFontClickListener() {
            @Override
            public void onFontClickListener(String fontStyle) {
                if (EditorPhoto.stickerView.getCurrentSticker() instanceof TextSticker)
                {
                    // fontStyle is the asset path from fontName, which is what createFromAsset
                    // expects.
                    customFontStyle = fontStyle;

                    TextSticker lastSticker = ((TextSticker) (EditorPhoto.stickerView.getCurrentSticker()));
                    String oldText = lastSticker.getText();


                    // Typeface.createFromAsset throws a RuntimeException if the path names no
                    // asset.
                    customTypeface = Typeface.createFromAsset(getActivity().getAssets(), customFontStyle);

                    EditorPhoto.sticker = new TextSticker(getActivity());
                    EditorPhoto.sticker.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sticker_transparent_background));
                    EditorPhoto.sticker.setTypeface(customTypeface);
                    // The color comes from the previous sticker rather than from the static color,
                    // so a color chosen earlier survives a font change.
                    EditorPhoto.sticker.setTextColor(lastSticker.getTextColor());
                    EditorPhoto.sticker.setText(oldText + "");
                    EditorPhoto.sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                    EditorPhoto.sticker.resizeText();

                    EditorPhoto.stickerView.replace(EditorPhoto.sticker);
                    EditorPhoto.stickerView.invalidate();


                }


            }
        });

    }

}

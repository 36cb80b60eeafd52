/*
 * Shared base activity that fetches remote ad settings, keeps them in preferences, preloads
 * fullscreen ads and shows promotion, rating and exit dialogs. getPrivateAdsData reads a JSON
 * array, stores five integer flags through preferenc, picks which fullscreen ads to load, then
 * calls getTrandingAppList. That method fills the static Constant.trandingAppArrayList and, on the
 * UI thread, may show adsDialog for one random app and rateDialog, both driven by the stored
 * flags. preferenc is created in onCreate, so every method that reads it needs super.onCreate to
 * have run first; screenWidth is a static helper that needs no instance.
 */
package com.renlato.nature.Photo.editor.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.renlato.nature.Photo.editor.R;
import com.renlato.nature.Photo.editor.network.Constant;
import com.renlato.nature.Photo.editor.network.MobileAdsclass;
import com.renlato.nature.Photo.editor.network.Preferenc;
import com.renlato.nature.Photo.editor.trandingapp.Apps;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Shared with subclasses for reading and writing the ad flags; it stays null until onCreate
     * runs.
     */
    public Preferenc preferenc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenc = new Preferenc(this);
    }

    public void getPrivateAdsData() {
        // Without a connection no request is made, so flags stored on an earlier run, or the read
        // defaults, stay in effect.
        if (MobileAdsclass.isConnected(BaseActivity.this)) {
            AsyncHttpClient client = new AsyncHttpClient();
            client.get("http://ads.example/MoreApp/ManageAds/Services/ManageAds.php?appid=com.renlato.naturephotoeditor.nature.photography", new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    // called before request is started
                    Log.e(TAG, "onStart: ");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    // called when response HTTP status is "200 OK"
                    Log.e(TAG, "onSuccess: ");
                    // The body is decoded with the platform default charset before JSON parsing.
                    String s = new String(response);
                    try {
                        JSONArray jsonArray = new JSONArray(s);
                        // Only the first object of the array is read, and its keys are stored in
                        // this order; a missing key throws JSONException, which leaves earlier
                        // puts saved, skips later ones and never fetches the app list.
                        preferenc.putInt(Constant.showrate, jsonArray.getJSONObject(0).getInt("showrate"));
                        preferenc.putInt(Constant.Priority, jsonArray.getJSONObject(0).getInt("adspriority"));
                        preferenc.putInt(Constant.forcetotap, jsonArray.getJSONObject(0).getInt("forcetotap"));
                        preferenc.putInt(Constant.showpopup, jsonArray.getJSONObject(0).getInt("showpopup"));
                        preferenc.putInt(Constant.extraparameter, jsonArray.getJSONObject(0).getInt("extraparameter"));

                        Log.e(TAG, "getAdsManageData: Priority: " + preferenc.getInt(Constant.Priority, 0) + "  showrate: " + preferenc.getInt(Constant.showrate, 0));

                        // extraparameter selects ad networks: 0 loads both Facebook and Google, 1
                        // only Google, 2 only Facebook, and any other value loads none.
                        if (preferenc.getInt(Constant.extraparameter, 2) == 0) {
                            MobileAdsclass.loadFacebookFullscreenAds(BaseActivity.this);
                            MobileAdsclass.loadGoogleFullscreenAds(BaseActivity.this);
                        } else if (preferenc.getInt(Constant.extraparameter, 2) == 1) {
                            MobileAdsclass.loadGoogleFullscreenAds(BaseActivity.this);
                        } else if (preferenc.getInt(Constant.extraparameter, 2) == 2) {
                            MobileAdsclass.loadFacebookFullscreenAds(BaseActivity.this);
                        }

                        // Chained after the puts so the popup and rate checks in the next request
                        // see the flags just saved.
                        getTrandingAppList();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    // On failure nothing is stored and the app list request is not made.
                    Log.e(TAG, "onFailure: ");
                }

                @Override
                public void onRetry(int retryNo) {
                    // called when request is retried
                    Log.e(TAG, "onRetry: ");
                }
            });
        }
    }

    //APPLICATION LIST
    public void getTrandingAppList() {
        if (MobileAdsclass.isConnected(BaseActivity.this)) {
            AsyncHttpClient client = new AsyncHttpClient();
            client.get(Constant.tradingAppUrl, new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    // called before request is started
                    Log.e(TAG, "onStart: ");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    // called when response HTTP status is "200 OK"
                    Constant.trandingAppArrayList = new ArrayList<>();
                    Log.e(TAG, "onSuccess: ");
                    String s = new String(response);
                    JSONObject mainObject;
                    try {
                        // The static list was just replaced with an empty one, so a parse error
                        // leaves it empty or holding only the entries read before the failure.
                        mainObject = new JSONObject(s);
                        // Each entry needs all seven keys; the first entry lacking one stops the
                        // loop with JSONException, and no dialog is shown.
                        JSONArray jsonArray = mainObject.getJSONArray("apps");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Apps appsdata = new Apps();
                            appsdata.setFree_tag(jsonArray.getJSONObject(i).getString("free_tag"));
                            appsdata.setIs_popup_app(jsonArray.getJSONObject(i).getInt("is_popup_app"));
                            appsdata.setMessage(jsonArray.getJSONObject(i).getString("message"));
                            appsdata.setPackage_name(jsonArray.getJSONObject(i).getString("package_name"));
                            appsdata.setSort(jsonArray.getJSONObject(i).getInt("sort"));
                            appsdata.setThumbnail(jsonArray.getJSONObject(i).getString("thumbnail"));
                            appsdata.setTitle(jsonArray.getJSONObject(i).getString("title"));
                            Constant.trandingAppArrayList.add(appsdata);
                        }

                        // Dialogs must be created and shown on the UI thread, so the popup
                        // decisions are posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A finished or destroyed activity has no window for the dialogs.
                                if (isFinishing() || isDestroyed()) {
                                    return;
                                }
                                // A showpopup value of 1 shows exactly one promoted app, picked at
                                // random from the list; the size check keeps the random pick off
                                // an empty list.
                                if (preferenc.getInt(Constant.showpopup, 0) == 1) {
                                    if (Constant.trandingAppArrayList != null && Constant.trandingAppArrayList.size() > 0) {
                                        int random = MobileAdsclass.getRandomNumber(Constant.trandingAppArrayList.size());
                                        adsDialog(Constant.trandingAppArrayList.get(random));
                                    }
                                }

                                // The rate prompt needs the server flag and a user who has not yet
                                // pressed rate; when both checks pass, it can appear right after
                                // the promotion dialog.
                                if (preferenc.getInt(Constant.showrate, 0) == 1) {
                                    if (preferenc.getInt(Constant.isRated, 0) == 0) {
                                        rateDialog();
                                    }
                                }
                            }
                        });
                        Log.e(TAG, "onSuccess: ");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                    Log.e(TAG, "onFailure: ");
                }

                @Override
                public void onRetry(int retryNo) {
                    // called when request is retried
                    Log.e(TAG, "onRetry: ");
                }
            });
        }
    }

    //ALL APP BROWSER OTHER APP DIALOG
    public void adsDialog(final Apps app) {
        // Not cancelable and ignoring outside touches, so only the dialog's own click handlers
        // close it.
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCornersTranspret);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.ads_dialog);

        LinearLayout onClick = dialog.findViewById(R.id.main);
        Button btnFree = dialog.findViewById(R.id.btnFree);
        ImageView imgLogo = dialog.findViewById(R.id.imgLogo);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        RatingBar rating = dialog.findViewById(R.id.ratingbar);
        TextView txtDescription = dialog.findViewById(R.id.txtDescription);
        final TextView btnInstall = dialog.findViewById(R.id.btnInstall);
        TextView btnNoThanks = dialog.findViewById(R.id.btnNoThanks);
        LinearLayout mainView = dialog.findViewById(R.id.mainView);

        // When forcetotap is 1 the No Thanks button is hidden, leaving a tap on btnFree or
        // mainView, which opens the store, as the only way out.
        if (preferenc.getInt(Constant.forcetotap, 0) == 1) {
            btnNoThanks.setVisibility(View.GONE);
        } else {
            btnNoThanks.setVisibility(View.VISIBLE);
        }

        // The thumbnail field is a relative path joined to Constant.halfUrl before Glide loads it
        // into the logo.
        String str = Constant.halfUrl + app.getThumbnail();
        Glide.with(BaseActivity.this).load(str).into(imgLogo);
        txtTitle.setText(app.getTitle());
        txtDescription.setText(app.getMessage());

        btnFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.toGooglePlay(app.getPackage_name(), BaseActivity.this);
                dialog.dismiss();
            }
        });

        // A tap anywhere on mainView behaves like btnFree: open the app's store page, then
        // dismiss.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.toGooglePlay(app.getPackage_name(), BaseActivity.this);
                dialog.dismiss();
            }
        });

        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    //RATE PLAY STORE DIALOG METHOD
    public void rateDialog() {
        // Unlike adsDialog, this dialog keeps default cancel behaviour, so back or an outside tap
        // closes it without marking the app rated.
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCornersTranspret);
        dialog.setContentView(R.layout.rateapp_dialog);
        Button btn5StareRate = dialog.findViewById(R.id.btn5StareRate);
        Button btnNoThanks = dialog.findViewById(R.id.btnNoThanks);
        btn5StareRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.toGooglePlay(getPackageName(), BaseActivity.this);
                // Setting isRated to 1 stops the check in getTrandingAppList from offering this
                // dialog again; No Thanks leaves it at 0, so the prompt returns on the next load.
                preferenc.putInt(Constant.isRated, 1);
                dialog.dismiss();
            }
        });

        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //EXIT FROM APP METHOD
    public void exitApp() {
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCornersTranspret);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_app_dialog);

        LinearLayout linearLayout = dialog.findViewById(R.id.main);
        TextView rate = dialog.findViewById(R.id.btnRate);
        TextView exit = dialog.findViewById(R.id.closeApp);
        TextView msg = dialog.findViewById(R.id.txtmsg);
        ImageView btnContinue = dialog.findViewById(R.id.btnContinue);


        NativeAdLayout nativeAdLayout = dialog.findViewById(R.id.native_ad_container);
        // A Facebook native ad is requested into the container each time the exit dialog is built.
        MobileAdsclass.loadFacebookNativeAds(BaseActivity.this, nativeAdLayout);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Finishes this activity and, when the static MainActivity reference is set, that
                // activity too, closing both screens.
                finish();
                if (MainActivity.mainActivity != null) {
                    MainActivity.mainActivity.finish();
                }
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rate opens the store page but neither dismisses the dialog nor sets isRated.
                Constant.toGooglePlay(getPackageName(), BaseActivity.this);
            }
        });
        dialog.show();
    }

    /**
     * Returns a third of the display width in pixels, truncated by integer division: 1080 gives
     * 360, 1000 gives 333.
     */
    public static int screenWidth(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(display);
        return (display.widthPixels / 3);
    }
}

/*
 * Serves as a start screen. When online it loads a banner and a native ad, and it offers a store
 * rating link, a popup menu, and a start button that shows a loading dialog and loads an
 * interstitial handled by ThirdSplashInterstitialListener. On four listed manufacturers, until a
 * flag is saved, it shows a dialog that tries to open that vendor's auto-start settings. It also
 * requests external storage write permission and, when that is already granted, makes a folder
 * named after the app. Back opens ExitActivity and finishes this screen, and onDestroy releases
 * the ads and clears the statics only if this instance is the latest.
 */
package com.galdenix.electricdrum.kit.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdenix.electricdrum.kit.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;

import androidx.appcompat.widget.PopupMenu;

import app.preferences.AppPreferences;
import app.ui.listeners.BaseAdActivity;
import app.ui.listeners.ThirdSplashNativeAdListener;
import app.ui.listeners.BackKeyBlockListener;
import app.ui.listeners.ThirdSplashInterstitialListener;

import java.io.File;
import java.util.List;

public class ThirdSplashActivity extends BaseAdActivity implements View.OnClickListener {
    /**
     * Static reference to the latest instance, reassigned in onCreate and cleared, with
     * startDialog, when that instance is destroyed.
     */
    public static Activity activity;
    public Animation blinkAnimation;
    public ImageView imageView, menuButton, rateUsButton, startButton;
    /**
     * Full-screen translucent dialog built in onCreate, with a key listener that receives this
     * activity.
     */
    public Dialog loadingDialog;

    public AdView bannerAd;
    public RelativeLayout adLayout;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    /**
     * Static and replaced on each tap of the start button. onDestroy clears it together with
     * activity.
     */
    public static Dialog startDialog;
    public LinearLayout bannerContainer;
    public LinearLayout adContainer;

    /**
     * Package and class of the vendor's auto-start settings screen, chosen in onCreate by
     * manufacturer and read when the permission dialog's OK is tapped. They stay null on other
     * devices, where that dialog is never shown.
     */
    public String autoStartPackage, autoStartActivity;
    public TextView permissionTextView;
    public Animation zoomInAnimation;
    public Animation zoomOutAnimation;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the start button is routed here; the other buttons have their own listeners.
        if (id == R.id.ad_start) {
            // Uses the same dialog and ad load sequence as MainActivity, except that the listener
            // receives this activity.
            startDialog = new Dialog(this);
            startDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            startDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            startDialog.setContentView(R.layout.ads_dialog_layout);
            startDialog.setCancelable(false);
            startDialog.setCanceledOnTouchOutside(false);
            startDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            startDialog.show();

            // Each tap replaces interstitialAd with a new object, and onDestroy releases whichever
            // one it holds last.
            interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inter));
            InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(new ThirdSplashInterstitialListener(this)).build();
            interstitialAd.loadAd(interstitialLoadAdConfig);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_third_splash);
        activity = this;
        imageView = findViewById(R.id.img);

        // Ad setup errors are printed and swallowed, so the rest of onCreate still runs and every
        // button is wired.
        if (isNetworkAvailable()) {
            try {
                loadAds();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        blinkAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.blin);
        menuButton = findViewById(R.id.ivmenu);
        rateUsButton = findViewById(R.id.rateus);
        rateUsButton.setAnimation(blinkAnimation);

        rateUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market scheme URI targets this app's store page. If no installed app handles
                // it, startActivity throws ActivityNotFoundException and a toast is shown instead.
                String url = "market://details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ThirdSplashActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Installs a VM policy built with no detections, replacing any earlier VM policy for
            // the process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        startButton = findViewById(R.id.ad_start);
        startButton.setOnClickListener(this);
        // The translucent full-screen theme plus a MATCH_PARENT layout make this dialog cover the
        // whole screen.
        loadingDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        loadingDialog.setContentView(R.layout.ad_loding_dailog);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        loadingDialog.setOnKeyListener(new BackKeyBlockListener(this));

        // The flag is read from preferences named after the app. The OK button in
        // showPermissionDialog writes the same key through AppPreferences.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        boolean isPermission = sharedPreferences.getBoolean("isPermission", false);

        // Until answered once, point known vendors to their auto-start settings screen
        if (isPermission == false) {
            // Matching ignores case. Each branch sets the package and activity before the dialog
            // so its OK handler can use them. A manufacturer not listed gets no dialog, and the
            // flag stays false.
            if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                autoStartPackage = "com.miui.securitycenter";
                autoStartActivity = "com.miui.permcenter.autostart.AutoStartManagementActivity";
                showPermissionDialog(ThirdSplashActivity.this);

            } else if (Build.MANUFACTURER.equalsIgnoreCase("oppo")) {

                autoStartPackage = "com.coloros.safecenter";
                autoStartActivity = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
                showPermissionDialog(ThirdSplashActivity.this);

            } else if (Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                autoStartPackage = "com.vivo.permissionmanager";
                autoStartActivity = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
                showPermissionDialog(ThirdSplashActivity.this);

            } else if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                autoStartPackage = "com.huawei.systemmanager";
                autoStartActivity = "com.huawei.systemmanager.optimize.process.ProtectActivity";
                showPermissionDialog(ThirdSplashActivity.this);
            }
        }

        // The request uses code 1. The folder below is created only on a run where the permission
        // is already granted at this point.
        boolean hasPermission = (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            File dir;
            String folderName = getResources().getString(R.string.app_name);
            // File's parent and child constructor joins the child to the storage root, which
            // yields a folder named after the app directly under shared storage.
            dir = new File(Environment.getExternalStorageDirectory(), "/" + folderName);
            if (!dir.exists()) {
                dir.mkdir();
                dir.mkdirs();
            } else {
                System.out.println("Can't create folder");
            }

        }

    }

    /**
     * Adds a banner only while its container is empty, so a repeated call does not stack banners.
     * It then starts a native ad load whose listener receives this activity.
     */
    public final void loadAds() {
        if (isNetworkAvailable()) {
            bannerContainer = findViewById(R.id.banner_containerthird);
            if (isNetworkAvailable()
                    && bannerContainer.getChildCount() <= 0) {
                bannerAd = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
                bannerContainer.addView(bannerAd);
                bannerAd.loadAd();
            }

            adLayout = findViewById(R.id.ads);
            this.nativeAd = new com.facebook.ads.NativeAd(this, getResources().getString(R.string.fb_native));
            NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(new ThirdSplashNativeAdListener(this)).build();

            this.nativeAd.loadAd(loadAdConfig);
        }
    }

    /**
     * Inflates the menu resource into a popup anchored to the tapped view. No item click listener
     * is set here.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);

        popup.getMenuInflater().inflate(R.menu.menu, popup.getMenu());
        popup.show();

    }

    /**
     * Finishing after starting ExitActivity removes this screen from the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(ThirdSplashActivity.this, ExitActivity.class));
        this.finish();
    }

    /**
     * Destroyed ads make no more callbacks, so nothing keeps this finished screen, nor its dialog,
     * reachable.
     */
    @Override
    protected void onDestroy() {
        destroyAds(bannerAd, nativeAd, interstitialAd);
        // The statics are cleared only when no newer instance has taken over, so an older screen
        // being destroyed leaves a newer one's reference and dialog in place.
        if (activity == this) {
            activity = null;
            startDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("Low_Memory", "SecondSplashActivity low memory jdoe");
    }


    /**
     * Builds a non-cancelable translucent dialog whose text zooms in, then zooms out once the
     * zoom-in ends. Tapping OK tries to open the stored vendor component, passing this package
     * name as an extra. Whatever happens, it then dismisses the dialog and saves the flag. Both
     * animations are stored in fields and are replaced on each call.
     */
    public final void showPermissionDialog(final Context context) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_permission);
        dialog.setCancelable(false);

        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.ad_zoomin);
        zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.ad_zoomout);

        permissionTextView = dialog.findViewById(R.id.textView);
        // The listener is attached right after startAnimation, which is still in time because the
        // animation ends on a later frame.
        permissionTextView.startAnimation(zoomInAnimation);

        zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                permissionTextView.startAnimation(zoomOutAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // The zoom-out chains nothing, so the text animates only once per dialog.
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        TextView descriptionTextView = dialog.findViewById(R.id.txtDescription2);
        // The description2 string is formatted with the app name as its placeholder value.
        descriptionTextView.setText(String.format(getString(R.string.description2), getString(R.string.app_name)));

        TextView txtOk = dialog.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Intents that will attempt to launch the AutoStart activity
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(autoStartPackage, autoStartActivity));
                    intent.putExtra("extra_pkgname", getPackageName());
                    // The intent names an explicit component, so an empty list means this device
                    // lacks that screen and nothing is launched.
                    List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent,
                            PackageManager.MATCH_DEFAULT_ONLY);
                    if (list.size() > 0) {
                        // Can generate a bit of a stack trace, catch it and log it
                        startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    Log.e(" ", "Failed to launch AutoStart Screen ", e);
                } catch (Exception e) {
                    Log.e(" ", "Failed to launch AutoStart Screen ", e);
                } finally {
                    // Runs on success, on failure and when the screen is absent, so an OK tap
                    // always closes the dialog and stores the flag, even if the settings screen
                    // never opened.
                    dialog.dismiss();
                    AppPreferences.putBoolean(ThirdSplashActivity.this, "isPermission", true);
                }
            }
        });
        dialog.show();
    }


    @SuppressLint("WrongConstant")
    public final boolean isNetworkAvailable() {
        boolean isAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            isAvailable = networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
        return isAvailable;
    }
}

/*
 * Robolectric tests of ThirdSplashActivity: start() takes it through its full lifecycle, then each
 * test checks ads, buttons, the vendor autostart prompt, the storage request, back handling or a
 * listener class. setUp fixes a non-vendor manufacturer and a granted storage permission, and
 * tests that need otherwise change these before start(). Every com.facebook.ads load shown here
 * fails with no fill, posted to the main looper. So the ad paths tested are failure paths unless a
 * test hands in its own ad.
 */
package com.galdenix.electricdrum.kit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.galdenix.electricdrum.kit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.ui.listeners.BackKeyBlockListener;
import app.ui.listeners.ThirdSplashInterstitialListener;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Build.MANUFACTURER is static, so it is reset before every test; this value draws no
        // autostart prompt, and the vendor tests overwrite it before start().
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "robolectric");
        // With the grant, start() makes the storage folder without asking;
        // storageIsRequestedWithoutTheGrant revokes it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private ThirdSplashActivity start() {
        // setup() drives create through visible, and Robolectric runs queued main-looper work
        // along the way, so no-fill answers posted during creation have arrived when it returns.
        return Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
    }

    @Test
    public void startScreenRequestsBannerAndNativeAdAndShowsFallbackWhenTheAdFails() {
        ThirdSplashActivity activity = start();
        // The AdView here loads nothing, so only its placement as the container's first child is
        // checked.
        assertTrue(activity.bannerContainer.getChildAt(0) instanceof AdView);
        assertNotNull(activity.nativeAd);
        // The layout hides the fallback image; the ad's error shows it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img).getVisibility());
    }

    @Test
    public void startButtonShowsLoadingDialogThenOpensHomeWhenTheAdFails() {
        ThirdSplashActivity activity = start();
        activity.findViewById(R.id.ad_start).performClick();
        assertTrue(ThirdSplashActivity.startDialog.isShowing());

        // Runs the queued no-fill answer; before it the dialog stays up and nothing starts, and
        // after it the dialog is gone and MainActivity opens.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ThirdSplashActivity.startDialog.isShowing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialListenerOpensHomeOnDismissalAndShowsOnlyALoadedAd() {
        ThirdSplashActivity activity = start();
        // startDialog is static and outlives each activity and test, so it gets a fresh dialog
        // rather than whatever another test left.
        ThirdSplashActivity.startDialog = new Dialog(activity);
        ThirdSplashInterstitialListener listener = new ThirdSplashInterstitialListener(activity);
        TestInterstitialAd ad = new TestInterstitialAd(activity);
        activity.interstitialAd = ad;

        // While isAdLoaded is false the load callback must not show the ad; once loaded is true
        // the same callback shows it exactly once.
        listener.onAdLoaded(ad);
        assertEquals(0, ad.shown);
        ad.loaded = true;
        listener.onAdLoaded(ad);
        assertEquals(1, ad.shown);
        // Showing starts nothing; MainActivity opens only on dismissal.
        assertNull(shadowOf(activity).getNextStartedActivity());

        listener.onInterstitialDismissed(activity.interstitialAd);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateButtonOpensTheStorePageOrToastsWithoutAStore() {
        ThirdSplashActivity activity = start();
        activity.findViewById(R.id.rateus).performClick();
        // Without resolution checks, Robolectric records the started intent although no store app
        // is installed.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.galdenix.electricdrum.kit", market.getDataString());

        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.rateus).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuButtonShowsThePopupMenu() {
        ThirdSplashActivity activity = start();
        activity.findViewById(R.id.ivmenu).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
    }

    @Test
    public void vendorPromptShowsUntilOkStoresTheFlag() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        ComponentName vendor = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
        // Registers the MIUI component so that an intent for it resolves and OK can open it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(vendor);
        ThirdSplashActivity activity = start();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // description2 is formatted with "Electro Drum", the same name the tests use for the
        // preferences file and the storage folder.
        assertEquals(String.format(activity.getString(R.string.description2), "Electro Drum"),
                ((TextView) prompt.findViewById(R.id.txtDescription2)).getText().toString());

        prompt.findViewById(R.id.txtOk).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(vendor, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(app.getSharedPreferences("Electro Drum", Context.MODE_PRIVATE)
                .getBoolean("isPermission", false));

        // A second start after OK shows no prompt; the shown-dialogs list spans the whole test, so
        // it still holds only the first prompt.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void vendorPromptOkStoresTheFlagEvenWhenTheVendorScreenIsMissing() {
        // The name is lowercase here and capitalised in the Xiaomi test, and the prompt shows for
        // both; no vendor screen is registered, so OK opens nothing yet still stores the flag.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "huawei");
        ThirdSplashActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOk).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(app.getSharedPreferences("Electro Drum", Context.MODE_PRIVATE)
                .getBoolean("isPermission", false));
    }

    @Test
    public void noVendorPromptForOtherManufacturers() {
        start();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void storageIsRequestedWithoutTheGrant() {
        // With the permission denied, start() asks with request code 1 and makes no folder.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ThirdSplashActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Electro Drum").exists());
    }

    @Test
    public void storageFolderIsMadeWithTheGrant() {
        ThirdSplashActivity activity = start();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Electro Drum").isDirectory());
    }

    @Test
    public void backOpensTheExitScreenAndFinishes() {
        ThirdSplashActivity activity = start();
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingDialogPassesOnlyTheBackKeysRelease() {
        ThirdSplashActivity activity = start();
        // onKey returns true to consume a key and false to leave it to the dialog, so only back's
        // ACTION_UP gets through; back's ACTION_DOWN and other keys such as volume up are
        // swallowed.
        BackKeyBlockListener listener = new BackKeyBlockListener(activity);
        Dialog dialog = activity.loadingDialog;
        assertFalse(listener.onKey(dialog, KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(listener.onKey(dialog, KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(listener.onKey(dialog, KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}

/*
 * Click handler that leads from the exit screen back to the splash screen. It starts
 * ThirdSplashActivity and then finishes the exit activity, so back navigation from the splash does
 * not return to the exit screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.galdenix.electricdrum.kit.activity.ExitActivity;
import com.galdenix.electricdrum.kit.activity.ThirdSplashActivity;

public class ExitToSplashClickListener implements View.OnClickListener {

    public final ExitActivity activity;

    public ExitToSplashClickListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        Intent mainScreen = new Intent(activity, ThirdSplashActivity.class);
        activity.startActivity(mainScreen);
        activity.finish();
    }
}

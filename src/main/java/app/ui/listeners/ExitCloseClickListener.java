/*
 * Click handler that closes the app from the exit screen by finishing the exit activity together
 * with every activity below it in the task that shares its affinity.
 */
package app.ui.listeners;

import android.view.View;

import com.galdenix.electricdrum.kit.activity.ExitActivity;

public class ExitCloseClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitCloseClickListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}

/*
 * Click handler that opens an installed store app on this app's own listing, and falls back to a
 * toast if nothing can handle the link.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.galdenix.electricdrum.kit.activity.ExitActivity;

public class RateAppClickListener implements View.OnClickListener {

    public final ExitActivity activity;

    public RateAppClickListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no installed app handles the market
        // scheme; the catch turns that into a long toast instead of a crash.
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}

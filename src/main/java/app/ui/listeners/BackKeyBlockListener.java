/*
 * Dialog key listener that consumes every key event except the release of the back key, which is
 * left to the dialog's own handling. Returning true from onKey marks an event as handled.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galdenix.electricdrum.kit.activity.ThirdSplashActivity;

public class BackKeyBlockListener implements DialogInterface.OnKeyListener {

    /**
     * The activity argument is not stored or used.
     */
    public BackKeyBlockListener(ThirdSplashActivity thirdSplashActivity) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Only the release of the back key is passed on.
            return event.getAction() != KeyEvent.ACTION_UP;
        }
        // Every other key is consumed, whatever its action.
        return true;
    }
}

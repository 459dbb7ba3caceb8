package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that show ads: the start, home and kit-picker screens, and the exit screen.
 */
public class BaseAdActivity extends AppCompatActivity {
}

/*
 * Each call returns a new Runnable that sets AppCompat's default night mode only when it runs.
 * Kinds 1 and 2 pick light and dark, and every other value, including 0 and negatives, follows the
 * system.
 */
package theme;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Tasks that apply the night mode for each app_theme entry: 0 follows the system, 1 is light,
 * 2 is dark.
 */
public final class ThemeTasks {
    private ThemeTasks() {
    }

    public static Runnable create(int kind) {
        switch (kind) {
            case 1:
                return () -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            case 2:
                return () -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            default:
                return () -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }
}

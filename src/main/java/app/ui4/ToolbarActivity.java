package app.ui4;

import androidx.core.view.WindowInsetsControllerCompat;

import app.icons.PlatformKt;


import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import gov.dorlelor.doitt.ThreeOneOne.R;

/**
 * Base activity that has a toolbar on the upper layout.
 */

public class ToolbarActivity extends AppCompatActivity {

    // Fields
    private Toolbar _Toolbar;

    // Private methods

    private void initContentView(int contentLayoutId) {
        // Get container
        ViewGroup content = findViewById(R.id.base_content);

        // Inflate given layout into the content
        getLayoutInflater().inflate(contentLayoutId, content);

        // Init toolbar
        initToolbar();
    }

    /**
     * Runs after base_layout_content is set, because the toolbar view lives in that layout.
     */
    private void initToolbar() {
        // Set support actionBar
        setSupportActionBar(_Toolbar = getToolbar());

        // Get actionBar
        ActionBar a = getSupportActionBar();

        a.setDisplayShowTitleEnabled(true);
        a.setDisplayHomeAsUpEnabled(true);
        a.setHomeButtonEnabled(true);
        a.show();
    }

    // Public accessors

    public Toolbar getToolbar() {
        // Cached once initToolbar runs. Before that it falls back to a lookup, which finds nothing
        // until the base layout is in place.
        Toolbar toolbar = _Toolbar;
        return (toolbar == null) ? findViewById(R.id.activity_toolbar) : toolbar;
    }

    // Public methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide overlay windows on API 31+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            ViewTranslationHelper.hideOverlayWindows(getWindow());


        // Get theme is light
        final boolean isLight = !PlatformKt.isDarkTheme(this);

        // Get window
        Window window = getWindow();

        // Get window insets controller compat
        // The platform insets controller exists only from API 30. Older versions use the
        // window-based implementation.
        WindowInsetsControllerCompat controllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());

        // Both bars follow the theme: light bars in a light theme, dark in a dark one.
        controllerCompat.setAppearanceLightStatusBars(isLight);

        controllerCompat.setAppearanceLightNavigationBars(isLight);
    }

    /**
     * Every subclass layout is wrapped in base_layout_content, so each screen gets the toolbar.
     * The given layout is inflated into base_content.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Set toolbar layout first
        super.setContentView(R.layout.base_layout_content);

        // Initialize user layout provided with parameter
        initContentView(layoutResID);
    }

}

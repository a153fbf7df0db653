package app.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity base that the generated activity parts share (GeneratedComponentActivity for the
 * menu, app.today.views.BaseActivity for the city calendar): one class both derive from, so that
 * ContextAvailableListener can hold either. An AppCompat activity, as the calendar's toolbar needs.
 */
public abstract class BaseComponentActivity extends AppCompatActivity {
}

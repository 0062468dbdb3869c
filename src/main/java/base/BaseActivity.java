package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base. Every screen is one, so the shared click listeners can take any screen
 * and cast it to the one their action names.
 */
public class BaseActivity extends AppCompatActivity {
}

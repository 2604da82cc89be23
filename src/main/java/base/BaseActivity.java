package base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrotra.sipcalc.common.SharedPrefManager;

import java.util.Locale;

/**
 * Base of the app's main screens: each one opens in the language chosen in the language dialog.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = SharedPrefManager.getInstance(newBase).getStringPref(SharedPrefManager.LANGUAGE_KEY);
        if (language.length() > 0) {
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }
}

package fenmetia.com.erecharge.appcontroller;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import fenmetia.com.erecharge.R;
import fenmetia.com.erecharge.interfaces.SOService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: holds the preferences, one Gson and the Retrofit service that every screen uses.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private SharedPreferences preferences;
    private Gson gson;
    private SOService service;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        preferences = getSharedPreferences("erecharge", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public static AppController getInstance() {
        return mInstance;
    }

    public static String getPreferences(String key, String defaultValue) {
        return mInstance.preferences.getString(key, defaultValue);
    }

    public SharedPreferences getPreference() {
        return preferences;
    }

    public SharedPreferences.Editor getPreferenceEditor() {
        return preferences.edit();
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * The backend's address is the base_url setting (res/values/settings.xml). Replies are
     * delivered on the main thread, where every screen handles them.
     */
    public SOService getRetrofitServices() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(SOService.class);
        }
        return service;
    }
}

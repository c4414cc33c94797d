package api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit client of the backend.
 */
public final class ApiClient {
    /** The backend's address: by default the stand-in server on this machine (stubs/). */
    public static String baseUrl = "http://127.0.0.1:8080/";
    /** The host that article video paths are appended to. */
    public static String videoHost = "https://vcdn.dantri.com.vn";

    private static ApiService service;
    private static String serviceUrl;

    /**
     * Synchronized so two threads cannot both build a service at the same time.
     */
    public static synchronized ApiService getService() {
        // Rebuilt whenever baseUrl was reassigned since the last build, so a new address takes
        // effect on the next call.
        if (service == null || !baseUrl.equals(serviceUrl)) {
            serviceUrl = baseUrl;
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    // Call callbacks run on the main thread, as on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}

package settings

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The app's saved settings, kept in the "TV" preferences that App sets at start.
 */
object PlayerSettings {
    /**
     * Must be assigned before any property is read, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    /** Fill mode (resize mode 3) of every player screen, one saved flag. */
    @JvmStatic
    var isFillMode: Boolean
        get() = preferences.getBoolean("fill_mode", false)
        set(value) = preferences.edit { putBoolean("fill_mode", value) }

    /**
     * This reads the same fill_mode flag as isFillMode; it has no setting of its own.
     */
    @JvmStatic
    val isFillScreen: Boolean
        get() = isFillMode

    /**
     * Another reading of fill_mode, so zoom turns on and off together with fill mode.
     */
    @JvmStatic
    fun isZoomEnabled(): Boolean = isFillMode

    /**
     * False until a purchase saves it.
     */
    @JvmStatic
    var isVip: Boolean
        get() = preferences.getBoolean("vip", false)
        set(value) = preferences.edit { putBoolean("vip", value) }

    /** Whether the swipe tip of the channel player was shown once already. */
    @JvmStatic
    val isPlayTipShown: Boolean
        get() = preferences.getBoolean("is_play", false)

    /** Ids of the favourite channels. */
    @JvmStatic
    var favorites: Set<String>
        get() = preferences.getStringSet("favorites", null)?.toSet() ?: emptySet()
        set(value) = preferences.edit { putStringSet("favorites", value) }
}

package util;

import com.sysabex.melvonia.DGLoginSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Texts of the login screens. They are taken from the session's config map on first use and
 * cached; clear() (called when the session is cleared) drops the cache so the next lookup reads
 * the new config. A key missing from the config falls back to the caller's default, then to a
 * built-in Turkish text, then to the key itself.
 */
public final class DgStrings {

    private static final Map<String, String> DEFAULTS = new HashMap<>();
    private static final Map<String, String> strings = new HashMap<>();
    private static boolean loaded;

    static {
        DEFAULTS.put("common.error", "\u0130\u015fleminizi \u015fu anda ger\u00e7ekle\u015ftiremiyoruz.");
        DEFAULTS.put("common.ok", "Tamam");
        DEFAULTS.put("common.cancel", "Vazge\u00e7");
        DEFAULTS.put("popup.error.title", "Hata");
        DEFAULTS.put("popup.info.title", "Bilgi");
    }

    private DgStrings() {
    }

    private static synchronized Map<String, String> strings() {
        if (!loaded) {
            Map<String, String> configMap = DGLoginSession.getInstance().getConfigMap();
            if (configMap != null) {
                strings.putAll(configMap);
            }
            loaded = true;
        }
        return strings;
    }

    /**
     * Returns defaultValue when the key has no non-empty text.
     */
    public static String get(String key, String defaultValue) {
        String value = strings().get(key);
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    public static String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public static String getOrDefault(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    /**
     * Never returns null: a missing key gives its built-in text or, failing that, the key.
     */
    public static String getString(String key) {
        String builtIn = DEFAULTS.get(key);
        return get(key, builtIn != null ? builtIn : key);
    }

    public static synchronized void clear() {
        strings.clear();
        loaded = false;
    }
}

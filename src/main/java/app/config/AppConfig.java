/*
 * Loads one per-package configuration and answers host, pin and theme queries from it. The
 * constructor reads config.txt through the app context, decrypts it and parses it with Gson into a
 * list of entries. It keeps the entry whose package matches the running app, and every getter
 * reads only that entry. Construction goes through Companion.getInstance, which builds the object
 * on first use and stores it in the shared instance field. If the decrypted text is empty, the
 * JSON does not parse or no entry matches, config stays null and each getter returns a fixed
 * default.
 */
package app.config;

import android.text.TextUtils;

import com.global.repository.config.local.LocalConfig;
import com.global.repository.config.local.LocalConfigData;

import app.core.AppContextHolder;
import app.core.Crypt;
import app.core.FileUtils;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppConfig {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check of
     * Companion.getInstance also sees the fields the constructor set.
     */
    public static volatile AppConfig instance;
    public static final Companion Companion = new Companion();
    /**
     * Null when no entry matched, so every getter checks it before reading.
     */
    @Nullable public LocalConfigData config;

    @NotNull public static final AppConfig getInstance() {
        return Companion.getInstance();
    }

    public static final void setInstance(@Nullable AppConfig appConfig) {
        instance = appConfig;
    }

    public AppConfig() {
        String configJson = Crypt.decrypt("", FileUtils.readFile(AppContextHolder.getContext(), "config.txt"));
        LocalConfig localConfig;
        // An empty decrypt result returns early with config null, which leaves the getters serving
        // their defaults.
        if(TextUtils.isEmpty(configJson)) return;
        try {
            localConfig = new Gson().fromJson(configJson, LocalConfig.class);
        } catch (Exception e) {
            // A parse failure is caught and treated like having no config, so Gson errors do not
            // escape construction.
            localConfig = null;
        }

        // Use the entry of the bundled config whose package matches this app.
        if(null != localConfig) {
            for (LocalConfigData localConfigData : localConfig.getConfig()) {
                // The first entry whose pkg equals the package name wins, and the break ignores
                // any later duplicates.
                if(TextUtils.equals(localConfigData.getPkg(), AppContextHolder.getContext().getPackageName())){
                    config = localConfigData;
                    break;
                }
            }
        }
    }

    @NotNull
    public final String getHostRoot() {
        String result;
        if (this.config != null) {
            String value = this.config.getHost_root();
            if (value != null) {
                result = value;
                return result;
            }
        }

        result = "";
        return result;
    }

    @NotNull
    public final String getHost(boolean forMainNet) {
        if (this.config != null) {
            // A true forMainNet picks the formal host and false picks the product host; the value
            // is returned as stored in the entry.
            return forMainNet ? this.config.getHost_formal() : this.config.getHost_product();
        } else {
            return "";
        }
    }

    @NotNull
    public final String getPin1() {
        String result;
        if (this.config != null) {
            String value = this.config.getPin_1();
            if (value != null) {
                result = value;
                return result;
            }
        }

        result = "";
        return result;
    }

    @NotNull
    public final String getPin2() {
        String result;
        if (this.config != null) {
            String value = this.config.getPin_2();
            if (value != null) {
                result = value;
                return result;
            }
        }

        result = "";
        return result;
    }

    @NotNull
    public final String getWebHost(boolean forMainNet) {
        if (this.config != null) {
            return forMainNet ? this.config.getWeb_host_formal() : this.config.getWeb_host_product();
        } else {
            return "";
        }
    }

    @NotNull
    public final String getWebSha() {
        String result;
        if (this.config != null) {
            String value = this.config.getWeb_sha();
            if (value != null) {
                result = value;
                return result;
            }
        }

        result = "";
        return result;
    }

    public final boolean isLightTheme() {
        // With no config the defaults are a light theme and a bar that is not transparent.
        return this.config != null ? this.config.getLight_theme() : true;
    }

    public final boolean isTransparentBar() {
        return this.config != null ? this.config.getTransparent_bar() : false;
    }

    public static final class Companion {
        @NotNull
        public final AppConfig getInstance() {
            AppConfig appConfig = AppConfig.instance;
            if (appConfig == null) {
                // Locks on the class object, then reads the field again, so two threads that both
                // pass the first check still build only one instance.
                synchronized(AppConfig.class) {
                    appConfig = AppConfig.instance;
                    if (appConfig == null) {
                        appConfig = new AppConfig();
                        AppConfig.setInstance(appConfig);
                    }
                }
            }

            return appConfig;
        }

        public Companion() {
        }
    }
}

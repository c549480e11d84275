/*
 * Static accessors for the shared default Settings instance and Config's default limit.
 */
package unnamed;

public abstract class Defaults {

    public static Settings getDefaultSettings() {
        return Settings.defaultInstance;
    }

    public static int getDefaultLimit() {
        return Config.defaultLimit;
    }

}

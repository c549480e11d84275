/*
 * Both values are read once, when the class loads, so setting the properties later has no effect
 * on them.
 */
package unnamed;

/**
 * Settings the app signs its NST header with (see AppUtils.initNstToken). Both come from system
 * properties; the defaults are for the shop server on this machine.
 */
public class AppConstants {

    public static final String NST_KEY = System.getProperty("shop.nst.key", "onestopkitchen");
    public static final String NST_SECRET = System.getProperty("shop.nst.secret", "local-nst-secret");
}

/*
 * Global holder: static addresses for the shop server and one shared instance that keeps the
 * latest cart response.
 */
package unnamed;

import android.content.Context;

import com.quarizo.onestopkitchen.networking.response.CartProductListResponse;

import java.io.File;

/**
 * Server addresses and the last cart the server sent.
 *
 * Every address is on the one shop server named by the system property "shop.base.url" (by
 * default a server on this machine).
 */
public class CartStore {

    /**
     * Read once, when the class loads; the three addresses below are this same string, so they all
     * change with the property.
     */
    public static final String BASE_URL_new = System.getProperty("shop.base.url", "http://127.0.0.1:8383/");
    public static final String IMAGE_URL = BASE_URL_new;
    public static final String PROFILE_URL = BASE_URL_new;
    public static final String NEAR_BY_URL = BASE_URL_new;

    // The app update: the file name it is saved under
    public static final String apkFileName = "onestopkitchen.apk";

    /**
     * The one shared instance; the stored cart is reachable only through it.
     */
    public static final CartStore instance = new CartStore();

    private CartProductListResponse mCartProduct;

    public void setmCartProduct(CartProductListResponse cartProduct) {
        this.mCartProduct = cartProduct;
    }

    /**
     * The folder the update is downloaded into, under the app's external files.
     */
    public static File getDownloadDirectory(Context context) {
        // getExternalFilesDir returns null when shared storage is not available, and internal
        // files are used then.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        // The folder is not created here, so it has to exist before the update is written into it.
        return new File(base, "update");
    }
}

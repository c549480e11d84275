/*
 * Maps a key to an asset file name and reads the whole file into a UTF-8 string. Only MCC_MNC and
 * NUMBER_VALIDATION have files, and the country list has its own method.
 */
package unnamed;

import android.content.Context;

import com.seltatra.paymentgateway.utils.CACHEDKEY;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the wallet module's data sets from the app's assets, as text. A set without an asset, or
 * an asset that cannot be read, gives null.
 */
public class CacheDataLoader {

    public Object loadData(CACHEDKEY key, Context context) {
        switch (key) {
            case MCC_MNC:
                return readAsset(context, "mcc_mnc.txt");
            case NUMBER_VALIDATION:
                return readAsset(context, "number_series.json");
            default:
                return null;
        }
    }

    public Object loadCountryOperator(Context context) {
        return readAsset(context, "country_list.json");
    }

    private String readAsset(Context context, String name) {
        // try-with-resources closes the asset stream on both success and error.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // With a non-empty buffer, read never returns 0, so the loop stops only at the end of
            // the file, when read gives -1.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decoding only after the whole file is read keeps a multi-byte character that spans
            // two buffers intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing file throws FileNotFoundException, which is an IOException, so it also
            // gives null.
            return null;
        }
    }
}

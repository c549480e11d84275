/*
 * Constant table, never instantiated.
 */
package unnamed;

import com.quarizo.onestopkitchen.R;

/**
 * The flag drawables of the country picker, in the order of the entries of county_list.json.
 */
public final class FlagResourceIds {

    /**
     * Position i is the flag for the i-th JSON entry. There are five, so adding a country means
     * changing both lists in the same order.
     */
    public static final int[] FLAG_RES_IDS = {
            R.drawable.myanmar_flag,
            R.drawable.thailand_flag,
            R.drawable.singapore_flag,
            R.drawable.india_flag,
            R.drawable.china_flag
    };

    private FlagResourceIds() {
    }
}

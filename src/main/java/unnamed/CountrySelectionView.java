/*
 * What the picker's adapter needs from its screen: click handling, a Context, and loaded results.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The country picker screen, as its list adapter sees it.
 */
public interface CountrySelectionView {
    void onCountryClicked(Country2 country);

    Context getAppContext();

    void onCountriesLoaded(List<Country2> countries);
}

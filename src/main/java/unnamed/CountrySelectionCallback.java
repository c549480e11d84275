/*
 * Single callback through which the picker hands back its result.
 */
package unnamed;

/**
 * Receives the country chosen in CountrySelectionFragment, or null when the picker is left
 * without a choice.
 */
public interface CountrySelectionCallback {
    void onCountrySelected(Country2 country);
}

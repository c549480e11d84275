/*
 * Immutable pair of a name and a number.
 */
package unnamed;

/**
 * A locale's name (language_COUNTRY_variant, e.g. "my_MM") and the ISO 3166 numeric code of its
 * country (0 when it has none).
 */
public class LocaleInfo {

    private final String regionName;
    private final int regionId;

    public LocaleInfo(String regionName, int regionId) {
        this.regionName = regionName;
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getRegionId() {
        return regionId;
    }

    @Override
    public String toString() {
        // Returns only the name, so anything that prints the object, such as a list of them, shows
        // the name.
        return regionName;
    }
}

/*
 * Plain data holder for one country of the picker. Every field has a getter and setter, and none
 * is checked. Until set, the strings stay null and flagResId stays 0.
 */
package unnamed;

/**
 * One entry of the country picker, read from the asset county_list.json.
 */
public class Country2 {

    /**
     * A drawable resource id, such as one of FlagResourceIds.FLAG_RES_IDS; 0 until set.
     */
    private int flagResId;
    private String countryCode;
    private String countryName;
    private String countryFlagCode;
    private String mcc;

    public int getFlagResId() {
        return flagResId;
    }

    public void setFlagResId(int flagResId) {
        this.flagResId = flagResId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryFlagCode() {
        return countryFlagCode;
    }

    public void setCountryFlagCode(String countryFlagCode) {
        this.countryFlagCode = countryFlagCode;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }
}

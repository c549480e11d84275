/*
 * Gson model holding the JSON "validations" array as ValidationRule objects, returned as is by the
 * getter.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidationHolder {

    @Expose
    @SerializedName("validations")
    public List<ValidationRule> validations;

    public List<ValidationRule> getValidations() {
        return validations;
    }
}

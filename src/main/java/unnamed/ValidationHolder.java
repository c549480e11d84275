package unnamed;

import java.util.List;

public class ValidationHolder {

    @ExposedField
    @FieldName("validations")
    public List<ValidationRule> validations;

    public List<ValidationRule> getValidations() {
        return validations;
    }
}

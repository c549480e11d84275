package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

/**
 * One option of a specification attribute in ProductFilterItem's "SpecificationAttributeOptions".
 */
public class FilterAttribute implements Serializable {
}

/*
 * Empty Serializable type, so Gson reads any JSON object under this key into an instance that
 * holds no data.
 */
package com.quarizo.onestopkitchen.model.featureproduct;

import java.io.Serializable;

public class CustomProperties implements Serializable {
}

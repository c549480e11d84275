/*
 * Empty serializable type that PictureModel uses for its CustomProperties value, so any JSON keys
 * inside that object are dropped.
 */
package com.quarizo.onestopkitchen.model.subCategoryModel;

import java.io.Serializable;

public class CustomProperties implements Serializable {
}

/*
 * Has no fields, so Gson skips any keys its JSON object holds.
 */
package com.quarizo.onestopkitchen.model.recentview;

import java.io.Serializable;

public class CustomProperties implements Serializable{
}

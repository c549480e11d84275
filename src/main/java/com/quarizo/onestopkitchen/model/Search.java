/*
 * Request body holding only the search text, which Gson writes under "q". The text is set once in
 * the constructor and there is no getter.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a catalog search. The text goes under "q", the key the map-based search calls use
 * for the same endpoint.
 */
public class Search {

    @SerializedName("q")
    private String query;

    public Search(String query) {
        this.query = query;
    }
}

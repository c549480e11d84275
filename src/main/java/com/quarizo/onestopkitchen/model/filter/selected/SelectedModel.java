/*
 * Wraps the filter options that were chosen, as a Serializable list that can be passed as an
 * extra.
 */
package com.quarizo.onestopkitchen.model.filter.selected;

import java.io.Serializable;
import java.util.List;

/**
 * What the old filter screen returns as its "category" extra: the chosen options, by category.
 */
public class SelectedModel implements Serializable {

	/**
	 * There is no JSON annotation here. The list is passed as it is, and callers replace it whole
	 * through setFilter.
	 */
	private List<FilterItem> filter;

	public List<FilterItem> getFilter() {
		return filter;
	}

	public void setFilter(List<FilterItem> filter) {
		this.filter = filter;
	}
}

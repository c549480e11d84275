/*
 * Wraps one public list of BreadcrumbModel entries, null until assigned.
 */
package com.quarizo.onestopkitchen.model;

import java.util.List;

public class Breadcrumb {

    public List<BreadcrumbModel> CategoryBreadcrumb;

}

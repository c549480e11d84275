/*
 * Adds the app's own generated mapper when it is constructed, so layout lookups through this
 * merged mapper reach it.
 */
package androidx.databinding;

/**
 * The data-binding compiler's per-app mapper, written by hand in its generated form.
 * DataBindingUtil creates it and asks the app's mapper for each layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quarizo.onestopkitchen.DataBinderMapperImpl());
  }
}

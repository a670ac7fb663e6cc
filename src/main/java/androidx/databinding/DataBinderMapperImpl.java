package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it merges the data-binding modules' mappers
 * (and, through their dependencies, the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ai.prinolix.gallery.DataBinderMapperImpl());
    addMapper(new ai.prinolix.gsearch.DataBinderMapperImpl());
  }
}

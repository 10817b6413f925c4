package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it merges the app's mapper, which in turn names the
 * mappers it depends on. The app's mapper is named, not referenced, so it is loaded when the
 * first binding is asked for (by its package: the runtime adds ".DataBinderMapperImpl").
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("valnevik.com");
  }
}

package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: the app module's mapper, which brings
 * in every package's mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valvolia.boya.recorder.DataBinderMapperImpl());
  }
}

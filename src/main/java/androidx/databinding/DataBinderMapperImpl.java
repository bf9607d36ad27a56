package androidx.databinding;

/**
 * The app's entry mapper, which DataBindingUtil looks up by this name; the data binding compiler
 * writes it per app. It merges the app module's mapper and, through that mapper's dependencies,
 * the base adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sysabex.bizce.DataBinderMapperImpl());
    }
}

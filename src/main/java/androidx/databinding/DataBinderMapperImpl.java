package androidx.databinding;

/**
 * The program's binder mapper, which data binding generates for the app module and DataBindingUtil loads by this
 * name: it merges the mappers of the modules that have data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solvovio.pelib.DataBinderMapperImpl());
        addMapper(new com.selrilia.shared_platform.DataBinderMapperImpl());
        addMapper(new com.selrilia.supersol.presentation.DataBinderMapperImpl());
    }
}

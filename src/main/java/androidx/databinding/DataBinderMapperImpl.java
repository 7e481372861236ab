package androidx.databinding;

/**
 * The program's binder mapper, which data binding generates for the app module and DataBindingUtil loads by this
 * name: it merges the mappers of the modules that have data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.solvovio.pelib.DataBinderMapperImpl());
        // The app module's own layouts, then (its collectDependencies) shared_platform's: the first mapper that binds
        // a layout answers, so a layout both hold (activity_pc_payment) gets the app module's binding
        addMapper(new com.selrilia.supersol.presentation.DataBinderMapperImpl());
    }
}

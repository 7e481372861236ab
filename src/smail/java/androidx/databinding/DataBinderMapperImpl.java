package androidx.databinding;

/**
 * The Smail program's binder mapper, which data binding generates for its app module and DataBindingUtil loads by this
 * name: it merges the mappers of the modules of the Smail program that have data-binding layouts, shared_platform
 * only (no supersol module, no pelib), so activity_pc_payment gets shared_platform's binding. The build puts it
 * ahead of target/classes in the Smail test run only (pom.xml, smail-test).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selrilia.shared_platform.DataBinderMapperImpl());
    }
}

/*
 * Registers the app's mapper in the package-private constructor, so lookups through this merged
 * mapper reach the app's layouts from the start.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name; the data binding Gradle plugin would generate
 * it. It joins the app's mapper, which adds the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new edy.app.xmlviewer.DataBinderMapperImpl());
    }
}

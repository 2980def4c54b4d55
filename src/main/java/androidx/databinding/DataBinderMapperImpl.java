package androidx.databinding;

/**
 * The root mapper DataBindingUtil instantiates by name; the data-binding compiler would generate
 * it. It merges the app's mapper, which brings in its dependencies (the base adapters and the
 * app-lock UI mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.antivirus.applock.clean.DataBinderMapperImpl());
    }
}

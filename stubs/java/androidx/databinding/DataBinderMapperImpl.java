// Cross-part stand-in (app lock): the root data-binding mapper, with only the app-lock mapper, until
// the shell part brings its own (which adds the app mapper, whose dependencies include this one).
// Delete this file then.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.example.applocker.DataBinderMapperImpl());
    }
}

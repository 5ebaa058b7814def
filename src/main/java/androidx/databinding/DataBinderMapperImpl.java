package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil creates. It merges the program's mapper, which in turn
 * lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zentetia.android.ibex.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's own, which lists the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weltevex.jc.DataBinderMapperImpl());
  }
}

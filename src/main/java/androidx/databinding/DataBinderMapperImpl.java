package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app's own mapper and the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, because DataBindingUtil in the same package is what creates it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.global.zawa.DataBinderMapperImpl());
    }
}

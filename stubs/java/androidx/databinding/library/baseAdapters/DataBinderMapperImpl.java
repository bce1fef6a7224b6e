// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}

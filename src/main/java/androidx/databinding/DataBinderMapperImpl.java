/*
 * Registers the app package's binding mapper, so DataBindingUtil resolves the app's layouts
 * through this merged mapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, which brings in the mappers of the modules it
 * depends on (twice, wings, the base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new kr.co.braterex.gachinet2.DataBinderMapperImpl());
    }
}

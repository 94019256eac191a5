package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil creates: it merges the mapper of cn.jalnotra.car, which
 * in turn names the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.jalnotra.car.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil loads by this name: it joins the mappers of
 * the modules (each adds the mappers of the libraries it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melvovan.picwish.module.main.DataBinderMapperImpl());
    addMapper(new com.melvovan.picwish.module.vip.DataBinderMapperImpl());
    addMapper(new com.melvovan.picwish.module.login.DataBinderMapperImpl());
  }
}

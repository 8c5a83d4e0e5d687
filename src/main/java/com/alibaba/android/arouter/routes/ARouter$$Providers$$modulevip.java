/*
 * Registers the vip module's service provider under the fully qualified name of its exported
 * interface, so a lookup by type resolves to the implementing class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.melvovan.picwish.module.vip.provider.VipService;

import java.util.Map;

public class ARouter$$Providers$$modulevip implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // This path matches the provider entry in the vip group.
    providers.put("com.melvovan.picwish.export.vip.router.provider.IVipService", RouteMeta.build(RouteType.PROVIDER, VipService.class, "/vip/vipService", "vip", null, -1, Integer.MIN_VALUE));
  }
}

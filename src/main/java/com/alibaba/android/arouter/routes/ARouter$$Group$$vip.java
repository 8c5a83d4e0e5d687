/*
 * Fills the route table for the "vip" group with two path-keyed entries, a screen and a service
 * provider, both without parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melvovan.picwish.module.vip.provider.VipService;
import com.melvovan.picwish.module.vip.ui.NewVipActivity;

import java.util.Map;

public class ARouter$$Group$$vip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key names VipActivity but the destination class is NewVipActivity, so callers using this
    // path reach NewVipActivity.
    atlas.put("/vip/VipActivity", RouteMeta.build(RouteType.ACTIVITY, NewVipActivity.class, "/vip/vipactivity", "vip", null, -1, Integer.MIN_VALUE));
    atlas.put("/vip/vipService", RouteMeta.build(RouteType.PROVIDER, VipService.class, "/vip/vipservice", "vip", null, -1, Integer.MIN_VALUE));
  }
}

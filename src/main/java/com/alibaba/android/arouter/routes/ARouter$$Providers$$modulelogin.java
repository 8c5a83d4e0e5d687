/*
 * Registers the login module's service provider under the fully qualified name of the interface it
 * serves, so a lookup by service type finds the implementing class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.melvovan.picwish.module.login.provider.LoginServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$modulelogin implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Its path matches the "/login/loginService" entry of the login group.
    providers.put("com.melvovan.picwish.module.login.export.provider.LoginService", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/login/loginService", "login", null, -1, Integer.MIN_VALUE));
  }
}

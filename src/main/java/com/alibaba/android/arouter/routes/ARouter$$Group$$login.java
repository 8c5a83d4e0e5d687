/*
 * Fills the router's route table for the "login" group with two entries keyed by path: one screen
 * and one service provider. Both have no parameter types and priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melvovan.picwish.module.login.provider.LoginServiceImpl;
import com.melvovan.picwish.module.login.ui.DeleteAccountActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case, while the path stored in the entry is all lower-case.
    atlas.put("/login/DeleteAccountActivity", RouteMeta.build(RouteType.ACTIVITY, DeleteAccountActivity.class, "/login/deleteaccountactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/loginService", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/login/loginservice", "login", null, -1, Integer.MIN_VALUE));
  }
}

/*
 * Adds a single entry to the main group's route table: the path /main/WebViewActivity maps to an
 * activity route that opens WebViewActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melvovan.picwish.module.main.ui.web.WebViewActivity;

import java.util.Map;

/**
 * Routes for the "main" group: the @Route of WebViewActivity.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path, while the RouteMeta records the path in lower case;
    // null means the route declares no parameter types.
    atlas.put("/main/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/main/webviewactivity", "main", null, -1, Integer.MIN_VALUE));
  }
}

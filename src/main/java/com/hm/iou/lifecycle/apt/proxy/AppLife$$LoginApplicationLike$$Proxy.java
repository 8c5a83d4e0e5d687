package com.hm.iou.lifecycle.apt.proxy;

import android.content.Context;

import com.melvovan.picwish.module.login.LoginApplicationLike;

import lifecycle.IApplicationLike;

/**
 * Generated proxy for LoginApplicationLike: BaseApplication registers it by name with AppLifeCycleManager, which
 * hands it the Application's lifecycle calls, in the order of its module's priority.
 */
public class AppLife$$LoginApplicationLike$$Proxy implements IApplicationLike {
  private final LoginApplicationLike mApplicationLike;

  public AppLife$$LoginApplicationLike$$Proxy() {
    mApplicationLike = new LoginApplicationLike();
  }

  @Override
  public int getPriority() {
    return mApplicationLike.getPriority();
  }

  @Override
  public void onCreate(Context context) {
    mApplicationLike.onCreate(context);
  }

  @Override
  public void onTerminate() {
    mApplicationLike.onTerminate();
  }

  @Override
  public void onLowMemory() {
    mApplicationLike.onLowMemory();
  }

  @Override
  public void onTrimMemory(int level) {
    mApplicationLike.onTrimMemory(level);
  }
}

package com.hm.iou.lifecycle.apt.proxy;

import android.content.Context;

import com.melvovan.picwish.module.main.base.MainApplicationLike;

import lifecycle.IApplicationLike;

/**
 * Generated proxy for MainApplicationLike: BaseApplication registers it by name with AppLifeCycleManager, which
 * hands it the Application's lifecycle calls, in the order of its module's priority.
 */
public class AppLife$$MainApplicationLike$$Proxy implements IApplicationLike {
  private final MainApplicationLike mApplicationLike;

  public AppLife$$MainApplicationLike$$Proxy() {
    mApplicationLike = new MainApplicationLike();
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

/*
 * Declares a BaseApp subclass with a static volatile instance field.
 */
package app.support;

import base.BaseApp;

public final class InstanceHolder extends BaseApp {

    public static volatile InstanceHolder instance;

}

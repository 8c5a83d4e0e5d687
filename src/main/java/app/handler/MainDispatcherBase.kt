/*
 * A sealed base that joins DispatcherBase with DelayScheduler; AndroidHandlerDispatcher is one of
 * its subclasses.
 */
package app.handler

import app.coroutine.DelayScheduler
import app.coroutine.DispatcherBase

sealed class MainDispatcherBase : DispatcherBase(), DelayScheduler

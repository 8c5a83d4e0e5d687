/*
 * A CommonApi subclass with no members of its own.
 */
package api

internal class HostApi : CommonApi() {
}

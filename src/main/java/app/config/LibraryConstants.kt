/*
 * Empty singleton object, restricted by annotation to the library group's own code.
 */
package app.config

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object LibraryConstants

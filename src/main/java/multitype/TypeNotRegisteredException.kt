/*
 * Unchecked exception for item classes with no registered delegate; one constructor names the
 * class.
 */
package multitype

import java.io.IOException

class TypeNotRegisteredException : RuntimeException {

    constructor(type: Class<*>) : super("Have you registered the ${type.name} type and its delegate or binder?")

    constructor(cause: IOException) : super(cause)

    constructor() : super()
}

/*
 * Declares an open, empty subclass of CollectionUtil to extend.
 */
package app.util.collect

import helpers.CollectionUtil

open class DefaultBase : CollectionUtil()

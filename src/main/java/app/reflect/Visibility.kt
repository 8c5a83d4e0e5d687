/*
 * Declaration visibility levels, as reported by Callable.visibility, which may be null.
 */
package app.reflect

enum class Visibility {
    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE
}

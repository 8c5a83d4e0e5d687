package app.reflect

/**
 * Declares no members of its own and only combines two supertypes.
 */
interface ReflectedMember<T> : di.d_2, di.a_2

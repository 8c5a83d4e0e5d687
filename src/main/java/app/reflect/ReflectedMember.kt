/*
 * Joins Kotlin's declaration-container and annotated-element reflection interfaces and adds no
 * members.
 */
package app.reflect

interface ReflectedMember<T> : kotlin.reflect.KDeclarationContainer, kotlin.reflect.KAnnotatedElement

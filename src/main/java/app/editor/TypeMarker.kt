/*
 * Declares a marker annotation for classes and type uses that is kept at runtime, so reflection
 * can see it.
 */
package app.editor

@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class TypeMarker

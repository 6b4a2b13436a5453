/*
 * Dagger qualifier annotation that separates one binding from others of its type.
 */
package uz.ecma.ussdc002.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CurrentOperatorNamed

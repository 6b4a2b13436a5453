/*
 * Dagger qualifier annotation, kept in class files, telling apart same-typed bindings.
 */
package uz.ecma.ussdc002.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ColorCompany

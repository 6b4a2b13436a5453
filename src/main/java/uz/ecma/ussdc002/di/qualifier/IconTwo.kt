/*
 * Dagger qualifier annotation that keys a separate binding of a shared type.
 */
package uz.ecma.ussdc002.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IconTwo

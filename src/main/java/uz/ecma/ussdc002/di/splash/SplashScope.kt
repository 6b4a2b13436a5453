/*
 * Dagger scope: bindings marked with it are cached once per splash component.
 */
package uz.ecma.ussdc002.di.splash

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention
annotation class SplashScope

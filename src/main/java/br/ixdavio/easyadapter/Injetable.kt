/*
 * Binds one item of type T to its views through an Injector.
 */
package br.ixdavio.easyadapter

interface Injetable<in T> {

    fun inject(data: T, injector: Injector)

}

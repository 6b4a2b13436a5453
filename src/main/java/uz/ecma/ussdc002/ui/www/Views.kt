/*
 * Single-method view interfaces, each generic in the value its callback receives.
 */
package uz.ecma.ussdc002.ui.www

interface ShowError<T> {
    fun showError(t: T)
}

interface ShowList<T> {
    fun showList(list: List<T>)
}

interface ShowProgress<T> {
    fun showProgress(t: T)
}

interface HideProgress<T> {
    fun hideProgress(t: T)
}

/*
 * A no-argument callback that does nothing, usable as a default.
 */
package app.ui.listener

/**
 * 空回调
 */
object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}

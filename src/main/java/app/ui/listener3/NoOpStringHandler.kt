/*
 * Shared callback for string input that accepts a value and does nothing.
 */
package app.ui.listener3

object NoOpStringHandler : Function1<String, Unit> {
    override fun invoke(value: String) = Unit
}

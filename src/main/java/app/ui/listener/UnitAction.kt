/*
 * A shared callback that does nothing, for a required () -> Unit.
 */
package app.ui.listener

object UnitAction : () -> Unit {
    override fun invoke() {}
}

/*
 * Reusable string callback that ignores its argument and does nothing.
 */
package app.delivery.adapter

object NoOpStringLambda : (String) -> Unit {
    override fun invoke(str: String) = Unit
}

package azul.ui.homei

// Callback that does nothing.
internal object UnitProvider : () -> Unit {
    /**
     * The body is empty, so calling this has no effect.
     */
    override fun invoke() {
    }
}

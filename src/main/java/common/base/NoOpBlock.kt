package common.base

/** Singleton empty block. */
object NoOpBlock : (ScopeReceiver) -> Unit {
    /**
     * Ignores scope, so one shared instance serves every empty block.
     */
    override fun invoke(scope: ScopeReceiver) {
    }
}

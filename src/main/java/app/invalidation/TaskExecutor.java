package app.invalidation;

/**
 * Runs tasks handed to it.
 */
public abstract class TaskExecutor {
	/**
	 * Executes the given task.
	 *
	 * @param runnable The runnable that needs to be executed.
	 */
	public abstract void execute(Runnable runnable);
}

/*
 * Abstract open helper that exposes its delegate and runs tasks through executeTask.
 */
package app.invalidation;

import sqlite.OpenHelper;

public abstract class ExecutorDelegate implements OpenHelper, DelegateProvider {
	/**
	 * Executes the given task.
	 */
	public abstract void executeTask(Task2 task);
}

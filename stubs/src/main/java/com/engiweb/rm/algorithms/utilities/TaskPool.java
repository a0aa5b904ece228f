package com.engiweb.rm.algorithms.utilities;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the algorithms' task pool: a fixed pool of one thread per available processor,
 * with a wait for every task queued so far.
 */
public class TaskPool {

	private final int threads;
	private final ExecutorService executor;
	private int pending;

	public TaskPool() {
		threads = Math.max(1, Runtime.getRuntime().availableProcessors());
		executor = Executors.newFixedThreadPool(threads);
	}

	public int threadCount() {
		return threads;
	}

	/** Queues a task; an exception it throws ends that task only (tasks catch their own). */
	public void execute(final Runnable task) {
		synchronized (this) {
			pending++;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					task.run();
				} finally {
					synchronized (TaskPool.this) {
						pending--;
						TaskPool.this.notifyAll();
					}
				}
			}
		});
	}

	/** Blocks until every queued task has finished. */
	public synchronized void waitForCompletion() throws InterruptedException {
		while (pending > 0)
			wait();
	}

	/** Stops the threads once the queued tasks have run. */
	public void shutdown() {
		executor.shutdown();
	}
}

/*
 * Supplies the RxJava Scheduler on which use-case results are delivered.
 */
package com.selviNor.selviNor.application.common.usecase;

import rx.Scheduler;

public interface PostExecutionThread {
	Scheduler getScheduler();
}

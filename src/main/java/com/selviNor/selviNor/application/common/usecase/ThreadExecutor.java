/*
 * Executor that use cases run their background work on.
 */
package com.selviNor.selviNor.application.common.usecase;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {}

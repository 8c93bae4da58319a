package app.executor;

import kotlinx.coroutines.CoroutineDispatcher;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread and on a serial executor.
 */
public interface TaskExecutor {
    /**
     * Executes the given {@code runnable}.
     * @param runnable The runnable to execute.
     */
    void executeOnMainThread(@NonNull Runnable runnable);

    /**
     * Returns an {@link Executor} that posts runnables to the main thread.
     * @return An {@link Executor}.
     */
    @NonNull
    Executor getMainExecutor();

    /**
     * Returns the {@link SerialExecutor} of this task executor.
     * @return A {@link SerialExecutor}.
     */
    @NonNull
    SerialExecutor getSerialExecutor();

    /**
     * Returns the dispatcher backed by the serial executor.
     *
     * @return The dispatcher.
     */
    @NonNull
    CoroutineDispatcher getBackgroundDispatcher();
}

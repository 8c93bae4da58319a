/*
 * Supplies the executors that tasks run on: a u_2 built around the executor given to the
 * constructor, a coroutine dispatcher built on that same u_2, and a main-thread Executor that
 * posts to a Handler on the main Looper. Each is created once per instance and handed out
 * unchanged by the getters, while executeOnMainThread is delegated to TaskExecutorDefaults with
 * this instance.
 */
package app.executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import c2.u_2;

import java.util.concurrent.Executor;

public class DefaultTaskExecutor implements TaskExecutor {

    @NonNull private final u_2 serialExecutor;
    @NonNull private final CoroutineDispatcher backgroundDispatcher;
    /**
     * Built on the main Looper, so runnables posted through mainExecutor run on the main thread
     * whichever thread posts them.
     */
    @NonNull final Handler mainHandler = new Handler(Looper.getMainLooper());
    @NonNull private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            mainHandler.post(command);
        }
    };

    /**
     * Creates a new instance of the task executor.
     *
     * @param executor The executor that backs the serial executor.
     */
    public DefaultTaskExecutor(@NonNull Executor executor) {
        serialExecutor = new u_2(executor);
        backgroundDispatcher = ExecutorsKt.from(serialExecutor);
    }

    @Override
    public void executeOnMainThread(@NonNull Runnable runnable) {
        TaskExecutorDefaults.executeOnMainThread(this, runnable);
    }

    @Override
    @NonNull
    public u_2 getSerialExecutor() {
        return serialExecutor;
    }

    @Override
    @NonNull
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @NonNull
    @Override
    public CoroutineDispatcher getBackgroundDispatcher() {
        return backgroundDispatcher;
    }
}

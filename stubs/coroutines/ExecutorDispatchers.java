// Stand-in for the coroutines executor bridge: a dispatcher that runs every block on the wrapped executor.
package coroutines;

import java.util.concurrent.Executor;

public final class ExecutorDispatchers implements Executor {
    private final Executor executor;

    private ExecutorDispatchers(Executor executor) {
        this.executor = executor;
    }

    public static Object from(Executor executor) {
        return new ExecutorDispatchers(executor);
    }

    @Override
    public void execute(Runnable block) {
        executor.execute(block);
    }
}

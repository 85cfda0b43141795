/*
 * Resolves one of four executors from a ComponentContainer, chosen by type, and wraps it in a new
 * ExecutorWrapper on each create call. Type 0 uses the blocking qualifier, 1 the light one, 2 the
 * background one, and every other value the UI one.
 */
package app.executors

import app.component.ComponentContainer
import app.mapper.Mapper
import app.mapper.Qualified
import app.qualifier.BackgroundQualifier
import app.qualifier.BlockingQualifier
import app.qualifier.LightQualifier
import app.qualifier.UiQualifier
import java.util.concurrent.Executor

/**
 * Оборачивает исполнитель, выбранный по [type], в [ExecutorWrapper].
 */
class ExecutorProvider(val type: Int) : Mapper {
    /**
     * Shared providers for types 0 to 3.
     */
    companion object {
        val blockingExecutor = ExecutorProvider(0)
        val lightExecutor = ExecutorProvider(1)
        val backgroundExecutor = ExecutorProvider(2)
        val uiExecutor = ExecutorProvider(3)
    }

    override fun create(container: ComponentContainer): Any {
        return when (type) {
            0 -> {
                // The lookup key pairs a qualifier class with Executor. The cast throws
                // ClassCastException if the container returns something else.
                val executor = container.get(Qualified(BlockingQualifier::class.java, Executor::class.java)) as Executor
                ExecutorWrapper(executor)
            }
            1 -> {
                val executor = container.get(Qualified(LightQualifier::class.java, Executor::class.java)) as Executor
                ExecutorWrapper(executor)
            }
            2 -> {
                val executor = container.get(Qualified(BackgroundQualifier::class.java, Executor::class.java)) as Executor
                ExecutorWrapper(executor)
            }

            else -> {
                // Negative or out-of-range types also land here and get the UI executor.
                val executor = container.get(Qualified(UiQualifier::class.java, Executor::class.java)) as Executor
                ExecutorWrapper(executor)
            }
        }
    }
}

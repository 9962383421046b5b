/*
 * Maps an integer kind to one of four qualified Executor bindings and wraps the looked-up executor
 * with ExecutorDispatchers.from. The companion holds one shared instance per kind. create asks the
 * container for the Executor registered under the matching qualifier.
 */
package app.executors

import app.iterators.ComponentContainer

import java.util.concurrent.Executor

import components.ComponentFactory
import components.Qualified

import coroutines.ExecutorDispatchers

import qualifiers.PrimaryExecutor
import qualifiers.QuaternaryExecutor
import qualifiers.SecondaryExecutor
import qualifiers.TertiaryExecutor

class ExecutorComponent(val kind: Int) : ComponentFactory {
    companion object {
        val PRIMARY_EXECUTOR = ExecutorComponent(kind = 0)
        val SECONDARY_EXECUTOR = ExecutorComponent(kind = 1)
        val TERTIARY_EXECUTOR = ExecutorComponent(kind = 2)
        val QUATERNARY_EXECUTOR: ExecutorComponent = ExecutorComponent(kind = 3)
    }

    /**
     * Kinds 0 to 2 select the primary, secondary and tertiary qualifiers. Any other value,
     * including 3, negatives and larger numbers, falls to the quaternary one. A binding of another
     * type fails the cast with ClassCastException.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (kind) {
            0 -> ExecutorDispatchers.from(container.get(Qualified(PrimaryExecutor::class.java, Executor::class.java)) as Executor)
            1 -> ExecutorDispatchers.from(container.get(Qualified(SecondaryExecutor::class.java, Executor::class.java)) as Executor)
            2 -> ExecutorDispatchers.from(container.get(Qualified(TertiaryExecutor::class.java, Executor::class.java)) as Executor)
            else -> ExecutorDispatchers.from(container.get(Qualified(QuaternaryExecutor::class.java, Executor::class.java)) as Executor)
        }
    }
}

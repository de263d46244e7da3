package app.executors

import java.util.concurrent.Executor
import Ag.h0_2
import app.callbacks.d_2
import app.callbacks.t_2
import ze.e_2

class ExecutorFactory(
    @JvmField val index: Int
) : d_2 {

    companion object {
        @JvmField
        val backgroundExecutorFactory = ExecutorFactory(0)

        @JvmField
        val blockingExecutorFactory = ExecutorFactory(1)

        @JvmField
        val lightweightExecutorFactory = ExecutorFactory(2)

        @JvmField
        val uiExecutorFactory = ExecutorFactory(3)
    }

    /**
     * Only 0, 1 and 2 have their own qualifier. Index 3 and every other value fall to Z5.d_2.
     */
    override fun f(container: e_2): Any {
        return when (index) {
            0 -> {
                // The cast fails if the container holds something other than an Executor under
                // this key.
                val o = container.f(t_2(Z5.a_2::class.java, Executor::class.java))
                h0_2(o as Executor)
            }
            1 -> {
                val o = container.f(t_2(Z5.c_2::class.java, Executor::class.java))
                h0_2(o as Executor)
            }
            2 -> {
                val o = container.f(t_2(Z5.b_2::class.java, Executor::class.java))
                h0_2(o as Executor)
            }
            else -> {
                val o = container.f(t_2(Z5.d_2::class.java, Executor::class.java))
                h0_2(o as Executor)
            }
        }
    }
}

package callbacks

import java.util.function.Consumer

/** Receives the new state of a switch or check box. */
fun interface CheckedConsumer : Consumer<Boolean>

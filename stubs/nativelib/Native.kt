// Stand-in for a renamed TensorFlow Lite glue internal: the native initialiser.
package nativelib

fun interface Native {
    fun initializeNative(value: Any?)
}

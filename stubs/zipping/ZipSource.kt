// Stand-in for a renamed RxJava internal: a zip operator's combining function.
package zipping

class ZipSource(@JvmField val zipper: Any?)

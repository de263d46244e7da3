// Stand-in for a renamed Compose text-input internal: a text builder bound to a range.
package input

class Sink(@JvmField val builder: text.Builder, @JvmField val range: Any?, @JvmField val owner: Any?)

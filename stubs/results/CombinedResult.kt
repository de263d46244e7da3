// Stand-in for a renamed library internal: a source item paired with its holder.
package results

class CombinedResult(@JvmField val item: items.SourceItem, @JvmField val holder: flow.PairHolder)

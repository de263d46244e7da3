// Stand-in for a renamed dependency-injection internal: the module a component's graph is built from.
package app.delegates

open class TypeDelegateSource

// Stand-in for a renamed Compose internal.
package position

interface PositionSource

// Stand-in for a renamed library internal: one source of a built result.
package app.sources

class ResultSource

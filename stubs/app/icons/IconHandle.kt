// Stand-in for a renamed library internal: a handle on an icon.
package app.icons

class IconHandle

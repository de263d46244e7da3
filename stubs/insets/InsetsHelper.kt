// Stand-in for a renamed library internal.
package insets

class InsetsHelper(@JvmField var view: android.view.View?)

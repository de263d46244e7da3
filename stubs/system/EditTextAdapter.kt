// Stand-in for a renamed library internal.
package system

class EditTextAdapter(@JvmField val text: android.widget.EditText)

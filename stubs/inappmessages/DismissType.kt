// Stand-in for Firebase in-app messaging's dismiss type.
package inappmessages

enum class DismissType { UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE }

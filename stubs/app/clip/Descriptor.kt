// Stand-in for a renamed support-library internal: a content description (content, description, link) on API 25+.
package app.clip

import android.content.ClipDescription
import android.net.Uri

class Descriptor(@JvmField val contentUri: Uri?, @JvmField val description: ClipDescription?, @JvmField val linkUri: Uri?)

package sections

/** The sections of a list, in order. */
class SectionList(@JvmField val entries: ArrayList<Any> = ArrayList())

/** A list model split into sections. */
open class SectionedModel(@JvmField val sectionList: SectionList = SectionList())

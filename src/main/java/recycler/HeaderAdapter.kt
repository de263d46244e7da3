package recycler

import androidx.recyclerview.widget.RecyclerView

/** What a sectioned list shows: its model (a SectionedModel) and how many items each section holds. */
interface SectionHost {
    val model: Any?

    fun sectionItemCount(section: Int): Int
}

/** An adapter of sectioned rows: each section is one header row followed by its items. */
abstract class HeaderAdapter(@JvmField val host: SectionHost) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** True when the row at this adapter position is a section's header. */
    fun isHeader(position: Int): Boolean {
        val sections = (host.model as sections.SectionedModel).sectionList.entries.size
        var headerPosition = 0
        for (section in 0 until sections) {
            if (position == headerPosition) {
                return true
            }
            headerPosition += 1 + host.sectionItemCount(section)
        }
        return false
    }
}

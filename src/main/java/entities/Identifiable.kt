package entities

/** Something with a numeric id, by which equal-ranked items are ordered. */
interface Identifiable {
    val id: Long
}

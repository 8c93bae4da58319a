package gardara

/** Specifies the selection mode  */
enum class GardaRaMode {
    Single,
    Multiple,
    Exclude
}

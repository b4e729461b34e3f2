package eos

/** The dashboard the journey options are shown on. */
enum class JourneyOptionsMode {
    XIXO,
}

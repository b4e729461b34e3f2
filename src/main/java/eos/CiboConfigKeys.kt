package eos

object CiboConfigKeys {
    /** The activation count from which the activation hint is shown; zero or less turns it off. */
    @JvmField
    val ACTIVATION_HINT_THRESHOLD = XixoConfig.ConfigKey("activationHintThreshold", 0)
}

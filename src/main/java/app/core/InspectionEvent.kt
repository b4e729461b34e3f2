package app.core

import javax.inject.Inject

/**
 * Injection target that hands out the stored product presets.
 */
class InspectionEvent {
    @Inject
    lateinit var productPresetRepository: ProductPresetRepository
}

package app.core

/**
 * The customer data form as the backend describes it: its layout blocks, in display order.
 */
class CustomerDataFieldsResponse(val layoutBlocks: List<FormSection>)

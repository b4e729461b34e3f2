/*
 * Marker type with no members, injected into BillingDetailViewModel through
 * BillingDetailModelCreator.
 */
package app.core

interface BillingModuleConfig

package app.core

/**
 * Receives the products a ProductRepositoryWrapper lookup found.
 */
typealias ProductsCallback = (List<BaseProduct>) -> Unit

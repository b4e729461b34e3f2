package app.core

// Supplies the element at index 2 of the captured list as an Int
private val IndexTwoSupplier = { list: List<Any> -> { list[2] as Int } }

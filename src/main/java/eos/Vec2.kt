package eos

/**
 * A point or offset in a local plane, in metres (x east, y north).
 */
data class Vec2(val x: Double, val y: Double) {
    operator fun plus(other: Vec2): Vec2 = Vec2(x + other.x, y + other.y)
}

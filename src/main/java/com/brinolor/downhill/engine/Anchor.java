/*
 * Twelve placement constants: a three-by-three grid, two bottom-middle slots and NONE.
 */
package com.brinolor.downhill.engine;

public enum Anchor {
    TOP_CENTER,
    TOP_LEFT,
    TOP_RIGHT,
    CENTER,
    CENTER_LEFT,
    CENTER_RIGHT,
    BOTTOM_CENTER,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    BOTTOM_MID_1,
    BOTTOM_MID_2,
    NONE
}

package com.mivorio.dev307571.app298102;

/**
 * Side values for swipes
 */
enum Side {
    /** Neither left nor right side */
    NONE,
    /** Left side */
    LEFT, 
    /** Right side */
    RIGHT
}

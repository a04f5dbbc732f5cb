package com.mivorio.dev307571.app298102;

/**
 * Direction for page events
 */
enum PageDirection {
    /** Towards the previous page. */
    TO_PREVIOUS, 
    /** Towards the next page. */
    TO_NEXT
}

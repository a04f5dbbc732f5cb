/*
 * Declares a public final class with no members and no behavior.
 */
package com.mivorio.dev307571.app298102;

public final class EmptyHolder {
}

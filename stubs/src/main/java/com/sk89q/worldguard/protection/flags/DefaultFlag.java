// WorldGuard stand-in.
package com.sk89q.worldguard.protection.flags;

/**
 * An enum here, whereas WorldGuard's DefaultFlag is a class.
 */
public enum DefaultFlag {
    LIGHTER
}

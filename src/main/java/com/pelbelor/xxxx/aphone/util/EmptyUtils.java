/*
 * Declares a final class with no members, so it offers nothing.
 */
package com.pelbelor.xxxx.aphone.util;

public final class EmptyUtils {
}

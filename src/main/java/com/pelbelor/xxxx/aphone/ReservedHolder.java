/*
 * Declares a final, empty class with no members or behavior.
 */
package com.pelbelor.xxxx.aphone;

public final class ReservedHolder {
}

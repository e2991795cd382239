// Stand-in for xUtils 2's database exception (com.lidroid.xutils), which no registry serves.
package com.lidroid.xutils.exception;

/**
 * A table could not be read or written. Checked, as callers catch it.
 */
public class DbException extends Exception {

    /**
     * Only the cause constructor exists here; xUtils 2's DbException also takes a message.
     */
    public DbException(Throwable cause) {
        super(cause);
    }
}

/*
 * IOException subtype that only passes its detail message to IOException.
 */
package com.galribex.exception;

import java.io.IOException;

public final class NetworkException extends IOException {
    public NetworkException(final String detailMessage) {
        super(detailMessage);
    }
}

/*
 * IOException subtype with no added members, built through the default constructor.
 */
package com.galribex.exception;

import java.io.IOException;

public final class StreamException extends IOException {

}

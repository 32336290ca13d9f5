// Stand-in for the Hyphenate chat service (not rebuilt; messages stay on this machine, no server).
// HyphenateException: thrown by the stand-in when a call cannot be served (nobody logged in, a
// message attribute that is not there), with an error code and a description.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public HyphenateException(String description) {
        this(1, description);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}

/*
 * Records how a method call was answered: success stores the result, error stores the code and
 * message, and notImplemented sets a flag.
 */
package com.peldadex.papernext;

import messaging.MethodResult;

/** Records the answer to a method call made from the Dart side's stand-in. */
public final class Answer implements MethodResult {

    public Object result;

    public String code;

    public String message;

    public boolean notImplemented;

    @Override
    public void success(Object result) {
        this.result = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void notImplemented() {
        notImplemented = true;
    }

    @Override
    public String toString() {
        // An error code takes priority over notImplemented, which in turn takes priority over the
        // result.
        return code != null ? "error " + code + ": " + message : notImplemented ? "not implemented" : String.valueOf(result);
    }
}

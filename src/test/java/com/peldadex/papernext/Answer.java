package com.peldadex.papernext;

/** Records the answer to a method call made from the Dart side's stand-in. */
public final class Answer implements f3.i_2 {

    public Object result;

    public String code;

    public String message;

    public boolean notImplemented;

    @Override
    public void a(Object result) {
        this.result = result;
    }

    @Override
    public void b(String code, String message, Object details) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void c() {
        notImplemented = true;
    }

    @Override
    public String toString() {
        return code != null ? "error " + code + ": " + message : notImplemented ? "not implemented" : String.valueOf(result);
    }
}

package com.norsalia.users.exception;

/**
 * A reply whose resultcode was not "0", as GeneralOnSubscribe hands it to onError: the message is
 * the reply's resultdesc and getErrorCode() its resultcode.
 */
public class InterfaceFailException extends Exception {

    private final String errorCode;

    /**
     * The code comes first, then the message; super makes the message what getMessage() returns.
     */
    public InterfaceFailException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

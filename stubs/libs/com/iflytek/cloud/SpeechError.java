/* Stand-in for com.iflytek.cloud's SpeechError (a speech service, not rebuilt and not served): why
 * speaking failed; written for this project from its callers. */
package com.iflytek.cloud;

public class SpeechError {

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    public String toString() {
        return description + " (" + errorCode + ")";
    }
}

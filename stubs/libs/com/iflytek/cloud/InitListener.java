/* Stand-in for com.iflytek.cloud's InitListener (a speech service, not rebuilt and not served):
 * told the engine's init code, 0 for ready; written for this project from its callers. */
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}

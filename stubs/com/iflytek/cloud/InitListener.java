/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud.InitListener), which no registry serves.
 */
package com.iflytek.cloud;

public interface InitListener {
    /** code 0 means the engine is ready. */
    void onInit(int code);
}

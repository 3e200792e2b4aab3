/*
 * Defines small event payload types: most are empty and carry meaning only through their class,
 * while NoticeEvent holds a settable text and VersionEvent holds a RemoteVersionInfo fixed at
 * construction.
 */
package com.jallero.qs.event;

import com.jallero.qs.data.remote.gson.response.version.RemoteVersionInfo;

/**
 * Event payload classes.
 */
public class AppEvents {

    public static class ExitEvent {
    }

    public static class NoticeEvent {
        /**
         * Starts null; the public field and setValue write the same value.
         */
        public String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class SyncEvent {
    }


    public static class RefreshEvent {
    }

    public static class LogoutEvent {
    }

    public static class UpdateEvent {

    }

    public static class VersionEvent {
        private RemoteVersionInfo versionInfo;

        public VersionEvent(RemoteVersionInfo versionInfo) {
            this.versionInfo = versionInfo;
        }

        public RemoteVersionInfo getVersionInfo() {
            return versionInfo;
        }
    }

}

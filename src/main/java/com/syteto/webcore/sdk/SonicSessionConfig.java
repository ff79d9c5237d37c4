/*
 * Holds the options of one session, set through the nested Builder; a session receives the built
 * config when it is created.
 */
package com.syteto.webcore.sdk;

/**
 * Options of one session, built with {@link Builder}.
 */
public class SonicSessionConfig {

    boolean supportLocalServer = false;

    private SonicSessionConfig() {
    }

    public boolean isSupportLocalServer() {
        return supportLocalServer;
    }

    public static class Builder {
        private final SonicSessionConfig target = new SonicSessionConfig();

        public Builder setSupportLocalServer(boolean supportLocalServer) {
            target.supportLocalServer = supportLocalServer;
            return this;
        }

        /**
         * Returns the builder's own instance, so setter calls made after build still change it.
         */
        public SonicSessionConfig build() {
            return target;
        }
    }
}

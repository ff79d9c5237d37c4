package com.syteto.personal_centerlibrary.rbean;

/**
 * Custom log settings returned by the server.
 */
public class RCustomLog {

}

package com.renvidor.webcore;

public final class R {
    private R() {
    }
}

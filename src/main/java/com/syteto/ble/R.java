package com.syteto.ble;

public final class R {
  private R() {
  }
}

package com.tornera.bellhopsredux;

public final class R {
  private R() {
  }
}
